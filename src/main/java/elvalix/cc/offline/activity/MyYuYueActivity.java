/*
 * Shows one of three booking lists (OrderGroupLessFragment, OrderSGCFragment or OrderPCFragment)
 * in a single container, picked from a drop-down popup opened from the header. showOrHideFragment
 * does the swap by tag: it hides the last shown fragment and shows or creates the requested one.
 * The popup's radio group calls it and records the choice in RBswitch, so the next popup opens
 * with that option checked. The arrow image flips up when the popup opens and back down when an
 * option is chosen or the close icon is tapped.
 */
package elvalix.cc.offline.activity;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.fragment.mine.yuyue.OrderGroupLessFragment;
import elvalix.cc.fragment.mine.yuyue.OrderPCFragment;
import elvalix.cc.fragment.mine.yuyue.OrderSGCFragment;

/**
 * 我的预约界面
 */
public class MyYuYueActivity extends BaseActivity {
    @BindView(R.id.rb_select)
    RadioButton rbSelect;
    @BindView(R.id.fl_my_yuyue)
    FrameLayout flMyYuyue;
    @BindView(R.id.rl_headItem)
    RelativeLayout rlHeadItem;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_backImg)
    ImageView iv_backImg;
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;

    /**
     * Tag of the fragment shown last. Fragments are tagged with their class name, so this is also
     * that class name.
     */
    private String nowFragmentName;
    private Fragment nowFragment;
    private PopupWindow window;
    private View ppview;
    private RadioGroup rgSelect;
    private ImageView im;
    private FragmentManager supportFragmentManager;
    /**
     * Holds 0, 1 or 2 for the group, small-group or personal option last picked. Only these three
     * values are handled when the popup is rebuilt.
     */
    private int RBswitch = 0; //pop默认选的是团操

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_yuyue);

    }


    /**
     * Starts on the OrderGroupLessFragment list, which matches RBswitch's starting value of 0.
     */
    @Override
    protected void initData() {
        //向activity展示Fragment
        showOrHideFragment(OrderGroupLessFragment.class.getName());
    }

    @Override
    protected void setListener() {
        iv_backImg.setOnClickListener(this);


        ll_pop.setOnClickListener(this);
        // This listener replaces the one set just above, so a tap on the header area opens the
        // popup rather than reaching onClick.
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(); //showPopwindow方法是在点击右上角选项显示的 pop
            }
        });

    }

    private void showPopwindow() {
        //点击pop的时候 切换箭头图标
        ivArrow.setBackground(getResources().getDrawable(R.drawable.btn_small_up));

        // A fresh popup view and window are built on every opening, so the listeners and the
        // checked option are set up again each time.
        ppview = LayoutInflater.from(this).inflate(R.layout.ppwindow_my_yuyue_select, null);
        rgSelect = (RadioGroup) ppview.findViewById(R.id.rg_select);
        im = (ImageView) ppview.findViewById(R.id.im);
        RadioButton rbTuan = (RadioButton) ppview.findViewById(R.id.rb_tuan);
        RadioButton rbXiaoTuan = (RadioButton) ppview.findViewById(R.id.rb_xiaotuan);
        RadioButton rbSiJiao = (RadioButton) ppview.findViewById(R.id.rb_sijiao);
        rbTuan.setOnClickListener(this);
        rbXiaoTuan.setOnClickListener(this);
        rbSiJiao.setOnClickListener(this);
        //设置选择过的选项
        if (RBswitch == 0) {
            // RBswitch picks which button is passed first and is therefore checked. For example,
            // RBswitch 1 checks the small-group button and clears the other two.
            setPopRBColor(rbTuan, rbXiaoTuan, rbSiJiao);
        } else if (RBswitch == 1) {
            setPopRBColor(rbXiaoTuan, rbTuan, rbSiJiao);
        } else if (RBswitch == 2) {
            setPopRBColor(rbSiJiao, rbTuan, rbXiaoTuan);
        }


        //宽度占满，高度自适应
        window = new PopupWindow(ppview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(ppview);
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Anchored under the header row, with full screen width and a height fitted to its
        // content.
        window.showAsDropDown(rlHeadItem);

        // The change listener is attached only after the saved option has been checked above, so
        // restoring the earlier choice does not switch fragments by itself.
        setRbuttonClick(rgSelect);
        //点击关闭的图标可以关闭pop
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                //关闭pop的时候 切换箭头图标
                ivArrow.setBackground(getResources().getDrawable(R.drawable.btn_small_down));
            }
        });
    }

    //设置选择过的pop选项为选中状态
    private void setPopRBColor(RadioButton rbTuan, RadioButton rbXiaoTuan, RadioButton rbSiJiao) {
        // Called with the chosen button first; the other two are unchecked explicitly as well.
        rbTuan.setChecked(true);
        rbXiaoTuan.setChecked(false);
        rbSiJiao.setChecked(false);
    }

    private void setRbuttonClick(RadioGroup rgSelect) {
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case relabels the header, swaps the fragment, closes the popup, stores the
                // matching RBswitch value and turns the arrow back down. The fragment change is
                // committed inside showOrHideFragment with its own transaction.
                supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                switch (checkedId) {
                    case R.id.rb_tuan:
                        rbSelect.setText("团操预约");
                        showOrHideFragment(OrderGroupLessFragment.class.getName());//点击选项展示Fragment 然pop窗口消失
                        window.dismiss();
                        RBswitch = 0;//点击之后将选项设置为默认点击的
                        //切换完之后 切换箭头图标
                        ivArrow.setBackground(getResources().getDrawable(R.drawable.btn_small_down));
                        break;
                    case R.id.rb_xiaotuan:
                        rbSelect.setText("小团课预约");
                        showOrHideFragment(OrderSGCFragment.class.getName());//点击选项展示Fragment 然pop窗口消失
                        window.dismiss();
                        RBswitch = 1;
                        //切换完之后 切换箭头图标
                        ivArrow.setBackground(getResources().getDrawable(R.drawable.btn_small_down));
                        break;
                    case R.id.rb_sijiao:
                        rbSelect.setText("私教预约");
                        showOrHideFragment(OrderPCFragment.class.getName());//点击选项展示Fragment 然pop窗口消失
                        window.dismiss();
                        RBswitch = 2;
                        //切换完之后 切换箭头图标
                        ivArrow.setBackground(getResources().getDrawable(R.drawable.btn_small_down));
                        break;
                }
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * 展示Fragment
     *
     * @param name 通过Fragment的反射获取class名字选择展示Fragment
     */
    private void showOrHideFragment(String name) {
        // Both the outgoing and the incoming fragment are looked up by tag, so a fragment created
        // once is kept and only hidden; on later switches it is shown again rather than
        // re-created.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //获取 nowName的fragment
        nowFragment = fragmentManager.findFragmentByTag(nowFragmentName);
        if (nowFragment != null) {
            //获取已经存在的Fragment 隐藏
            fragmentTransaction.hide(nowFragment);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        // For example, switching back to OrderGroupLessFragment after OrderSGCFragment finds the
        // first by its class-name tag, still added, and just shows it while the other is hidden.
        if (fragment != null && fragment.isAdded()) {
            //Fragment 已经存在并已添加 则显示
            fragmentTransaction.show(fragment);

        } else {
            try {
                // Otherwise the fragment is made by reflection from its class name, which needs a
                // public no-argument constructor. It is added into fl_my_yuyue under that same
                // name as its tag, so later lookups find it.
                fragment = (Fragment) Class.forName(name).newInstance();
                //将Fragment添加到activity
                fragmentTransaction.add(R.id.fl_my_yuyue, fragment, name);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        //    提交时允许丢状态
        fragmentTransaction.commitAllowingStateLoss();
        // The name is recorded whatever happened above, so the next call hides the fragment with
        // this tag.
        nowFragmentName = name;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and here only the back image is acted on, which
        // finishes the activity. The popup's radio buttons also report here but have no case of
        // their own.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_backImg:
                finish();
                break;
        }
    }
}
