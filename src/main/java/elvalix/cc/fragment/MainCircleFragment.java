/*
 * Builds a three-page circle screen: a LazyViewPager of three child fragments under a RadioGroup
 * of tabs, where each tab has its own underline view. Picking a tab moves the pager. Selecting a
 * page checks the matching tab and shows only its underline, so tabs and pages stay in step
 * through indexes 0, 1 and 2. The views are bound in onCreateView, and every other method depends
 * on those fields. While the fragment is shown, it hides the activity's ll_title bar. Umeng page
 * tracking starts in onResume and ends in onPause.
 */
package elvalix.cc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.adapter.ViewPagerAdapter;
import elvalix.cc.fragment.circle.CircleDongTaiFragment;
import elvalix.cc.fragment.circle.CircleGuanZhuFragment;
import elvalix.cc.fragment.circle.CircleSmallVideoFragment;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;

public class MainCircleFragment extends BaseFragment {

    @BindView(R.id.rb_dong_tai)
    RadioButton rb_dong_tai;
    @BindView(R.id.rb_guan_zhu)
    RadioButton rb_guan_zhu;
    @BindView(R.id.rb_small_video)
    RadioButton rb_small_video;

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;

    @BindView(R.id.slid_dong_tai)
    View slid_dong_tai;
    @BindView(R.id.slid_guan_zhu)
    View slid_guan_zhu;
    @BindView(R.id.slid_small_video)
    View slid_small_video;

    @BindView(R.id.vp_main_circle)
    LazyViewPager vp_main_circle;

    /**
     * Holds the three page fragments in tab order. initData fills the list, and onResume reuses it
     * when it rebuilds the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_circle, container, false);
        // Binding fills the annotated fields from this layout, and all later methods dereference
        // them.
        ButterKnife.bind(this, view);
        ((RelativeLayout)getActivity().findViewById(R.id.ll_title)).setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void initData() {

        // List order fixes each page's index: 0 is CircleDongTaiFragment, 1 is
        // CircleGuanZhuFragment and 2 is CircleSmallVideoFragment, matching the tab cases below.
        fragmentList.add(new CircleDongTaiFragment());
        fragmentList.add(new CircleGuanZhuFragment());
        fragmentList.add(new CircleSmallVideoFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vp_main_circle.setAdapter(mViewPagerAdapter);
        vp_main_circle.setCurrentItem(0);

    }

    @Override
    protected void setListener() {


        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked tab id to a page index. Any other id leaves the pager where it
                // is.
                switch (checkedId) {
                    case R.id.rb_dong_tai:
                        vp_main_circle.setCurrentItem(0);
                        break;
                    case R.id.rb_guan_zhu:
                        vp_main_circle.setCurrentItem(1);
                        break;
                    case R.id.rb_small_video:
                        vp_main_circle.setCurrentItem(2);
                        break;
                }
            }
        });


        vp_main_circle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first argument of each helper is the tab and underline to show for the
                // selected page. The other two are both cleared, so their order does not matter. A
                // position outside 0 to 2 changes nothing.
                switch (position) {
                    case 0:
                        headRadioButtonChrckedLogic(rb_dong_tai, rb_guan_zhu, rb_small_video);
                        headLineShowOrHideLogic(slid_dong_tai, slid_guan_zhu, slid_small_video);

                        break;
                    case 1:
                        headRadioButtonChrckedLogic(rb_guan_zhu, rb_dong_tai, rb_small_video);
                        headLineShowOrHideLogic(slid_guan_zhu, slid_dong_tai, slid_small_video);

                        break;
                    case 2:
                        headRadioButtonChrckedLogic(rb_small_video, rb_guan_zhu, rb_dong_tai);
                        headLineShowOrHideLogic(slid_small_video, slid_guan_zhu, slid_dong_tai);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // When the stored MainCircleFragment flag is true, the screen resets to the first tab with
        // a new adapter over the same fragment list. The flag is then written back as false, so
        // the reset happens once each time the flag is set.
        if (readConfigBol("MainCircleFragment")) {

            headRadioButtonChrckedLogic(rb_dong_tai, rb_guan_zhu, rb_small_video);
            headLineShowOrHideLogic(slid_dong_tai, slid_guan_zhu, slid_small_video);

            ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
            vp_main_circle.setAdapter(mViewPagerAdapter);
            vp_main_circle.setCurrentItem(0);
            writeConfig("MainCircleFragment", false);
        }

        MobclickAgent.onPageStart("elvalix.cc.fragment.MainCircleFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("elvalix.cc.fragment.MainCircleFragment");
    }

    /**
     * Checks rb1 and unchecks the other two, so only the given tab appears selected.
     */
    private void headRadioButtonChrckedLogic(RadioButton rb1, RadioButton rb2, RadioButton rb3) {
        rb1.setChecked(true);
        rb2.setChecked(false);
        rb3.setChecked(false);
    }

    private void headLineShowOrHideLogic(View view1, View view2, View view3) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The title bar is hidden again only when the fragment becomes visible. Nothing here
        // restores it when the fragment is hidden.
        if (!hidden) {
            ((RelativeLayout) getActivity().findViewById(R.id.ll_title)).setVisibility(View.GONE);
        }
    }
}
