/*
 * Hosts four booking-list pages in a view pager under a row of radio buttons and keeps the two in
 * step. initData fills the page list in a fixed order and attaches it through the child fragment
 * manager. setListener wires both directions: a checked button moves the pager, and a selected
 * page checks the matching button. Both mappings rely on the same index order, from 0 for all to 3
 * for over. Any change to the page list must update both switches.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.offline.adapter.TuanCaoViewPagerAdapter;

import java.util.ArrayList;

/**
 * Description:团操预约课程,Fragment列表
 */
public class OrderGroupLessFragment extends BaseFragment {
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_nostart)
    RadioButton rbNostart;
    @BindView(R.id.rb_ing)
    RadioButton rbIng;
    @BindView(R.id.rb_over)
    RadioButton rbOver;
    @BindView(R.id.rg_tuancao)
    RadioGroup rgTuancao;
    @BindView(R.id.vp_tuancao)
    ViewPager vpTuancao;
    /**
     * The position in this list is the page index used by both listeners below.
     */
    private ArrayList<Fragment> fragmentslist = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tuancao_yuyue, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        fragmentslist.add(new BgcOrderAllFragment());
        fragmentslist.add(new BgcOrderWkcFragment());
        fragmentslist.add(new BgcOrderJxzFragment());
        fragmentslist.add(new BgcOrderYjsFragment());
        // With four pages, a limit of 3 keeps every page's view alive, so switching tabs does not
        // recreate the pages. Pages still receive visibility hints as the user switches.
        vpTuancao.setOffscreenPageLimit(3);
        // Uses the child fragment manager, not the parent one, to host the pages.
        vpTuancao.setAdapter(new TuanCaoViewPagerAdapter(getChildFragmentManager(), fragmentslist));
        //默认显示第一页
        vpTuancao.setCurrentItem(0);
    }
    @Override
    protected void setListener() {
        rgTuancao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids not listed fall through without moving the pager.
                switch (i){
                    case R.id.rb_all:
                        vpTuancao.setCurrentItem(0);
                        break;
                    case R.id.rb_nostart:
                        vpTuancao.setCurrentItem(1);
                        break;
                    case R.id.rb_ing:
                        vpTuancao.setCurrentItem(2);
                        break;
                    case R.id.rb_over:
                        vpTuancao.setCurrentItem(3);
                        break;
                }
            }
        });
        vpTuancao.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Checking a button here fires the group listener, which calls setCurrentItem with
                // the page already selected. ViewPager does not report the same item again, so the
                // two listeners do not loop.
                switch (position){
                    case 0:
                        rbAll.setChecked(true);
                        rbNostart.setChecked(false);
                        rbIng.setChecked(false);
                        rbOver.setChecked(false);
                        break;
                    case 1:
                        rbAll.setChecked(false);
                        rbNostart.setChecked(true);
                        rbIng.setChecked(false);
                        rbOver.setChecked(false);
                        break;
                    case 2:
                        rbAll.setChecked(false);
                        rbNostart.setChecked(false);
                        rbIng.setChecked(true);
                        rbOver.setChecked(false);
                        break;
                    case 3:
                        rbAll.setChecked(false);
                        rbNostart.setChecked(false);
                        rbIng.setChecked(false);
                        rbOver.setChecked(true);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
