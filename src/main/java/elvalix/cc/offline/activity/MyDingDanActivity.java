/*
 * Hosts the order list screen: four fragments in a LazyViewPager, with a RadioGroup of four tabs
 * kept in step with the pager. initData builds the pages, opens the page given by the SEATSIGN
 * extra and checks the matching tab. After that, swiping calls setTabChange and checking a tab
 * moves the pager, so each side drives the other. Through DingdanCallBack, update(position) asks
 * the fragment at that page index to refresh. Going back returns to ClubMainActivity.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ViewPagerAdapter;
import elvalix.cc.callback.DingdanCallBack;
import elvalix.cc.offline.fragment.DingDanAllFragment;
import elvalix.cc.offline.fragment.DingDanCourseFragment;
import elvalix.cc.offline.fragment.DingDanOtherFragment;
import elvalix.cc.offline.fragment.DingDanVipFragment;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;

public class MyDingDanActivity extends BaseActivity implements DingdanCallBack {
    @BindView(R.id.vp_club_dingdan)
    LazyViewPager vp_club_dingdan;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.rb_group)
    RadioButton rb_group;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.rb_mcard_order)
    RadioButton rb_mcard_order;

    private DingDanAllFragment dingDanAllFragment;
    private DingDanVipFragment dingDanVipFragment;
    private DingDanCourseFragment dingDanCourseFragment;
    private DingDanOtherFragment dingDanOtherFragment;

    /**
     * Page order is All, Vip, Course, Other. update and the tab constants both index pages by this
     * order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The page index from the SEATSIGN extra, 0 when the extra is absent. A value outside 0 to 3
     * leaves every tab unchecked in setTabChange.
     */
    private int intExtra = 0;
    /**
     * These are page indices for the four tabs, used both when the pager moves and when a tab is
     * checked.
     */
    private final int VCSIGN = 0;
    private final int SCSIGN = 1;
    private final int PCSIGN = 2;
    private final int OTSIGN = 3;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_my_dingdan);
        setTitleBarView(null, R.drawable.ic_black_back, "我的订单"
                , null, null);
    }

    @Override
    protected void initData() {
        dingDanAllFragment = new DingDanAllFragment();
        dingDanVipFragment = new DingDanVipFragment();
        dingDanCourseFragment = new DingDanCourseFragment();
        dingDanOtherFragment = new DingDanOtherFragment();

        fragmentList.add(dingDanAllFragment);
        fragmentList.add(dingDanVipFragment);
        fragmentList.add(dingDanCourseFragment);
        fragmentList.add(dingDanOtherFragment);
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_club_dingdan.setAdapter(mViewPagerAdapter);
        vp_club_dingdan.setOffscreenPageLimit(3);

        //初始化进行
        intExtra = getIntent().getIntExtra("SEATSIGN", 0);
        vp_club_dingdan.setCurrentItem(intExtra);
        setTabChange(intExtra);
    }

    @Override
    protected void setListener() {
        vp_club_dingdan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position maps to the constant of the same value. The setChecked calls that
                // follow fire the group listener, which moves the pager to the page it already
                // shows, so the two listeners settle instead of looping.
                switch (position) {
                    case 0:
                        setTabChange(VCSIGN);
                        break;
                    case 1:
                        setTabChange(SCSIGN);
                        break;
                    case 2:
                        setTabChange(PCSIGN);
                        break;
                    case 3:
                        setTabChange(OTSIGN);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Tab to page: card 0, group 1, personal 2, other 3. setTabChange uses the
                    // same pairs in reverse.
                    case R.id.rb_mcard_order://会员卡
                        vp_club_dingdan.setCurrentItem(VCSIGN);
                        break;
                    case R.id.rb_group://团课
                        vp_club_dingdan.setCurrentItem(SCSIGN);
                        break;
                    case R.id.rb_personal://私教
                        vp_club_dingdan.setCurrentItem(PCSIGN);
                        break;
                    case R.id.rb_other://其他
                        vp_club_dingdan.setCurrentItem(OTSIGN);
                        break;
                }
            }
        });
    }

    /**
     * Checks exactly the tab for sign and unchecks the other three. Example: sign 2 checks
     * rb_personal only; a sign outside 0 to 3 leaves all four unchecked.
     */
    private void setTabChange(int sign) {
        rb_mcard_order.setChecked(sign == 0);
        rb_personal.setChecked(sign == 2);
        rb_group.setChecked(sign == 1);
        rb_other.setChecked(sign == 3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_title_left:
                onBackPressed();
                break;
        }
    }

    /**
     * super finishes this activity first and ClubMainActivity is started after it, so leaving by
     * back or by the title-bar button lands there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ClubMainActivity.class));
    }


    /**
     * Refreshes the fragment at the given page index, following fragmentList order. Any other
     * value is ignored.
     */
    @Override
    public void update(int position) {
        switch (position) {
            case 0:
                dingDanAllFragment.update();
                break;
            case 1:
                dingDanVipFragment.update();
                break;
            case 2:
                dingDanCourseFragment.update();
                break;
            case 3:
                dingDanOtherFragment.update();
                break;
        }
    }
}
