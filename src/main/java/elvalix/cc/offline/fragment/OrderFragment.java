/*
 * Hosts three order-list tabs in a pager under a tab bar, built lazily. The fragment registers
 * with ClubMainActivity under key 2 when attached. The first onFragmentShiftyInform call creates
 * the child fragments and wires the pager, and later calls make each child reload by calling its
 * initData.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.callback.ToFragmentShiftyInform;
import elvalix.cc.utils.CommonUtil;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment implements ToFragmentShiftyInform {
    //标题
    private static final String[] TITLE = {"精品团课","训练营","私教课"};
    @BindView(R.id.tb_titleBar)
    TabLayout clubTitleBar;
    @BindView(R.id.club_viewPager)
    ViewPager clubViewPager;
    @BindView(R.id.rl_noBindCard) //还没有绑卡
            RelativeLayout rl_noBindCard;
    @BindView(R.id.rl_beData)//欠费停课
            RelativeLayout rl_beData;
    /**
     * Flips to false on the first notification, so the pager and the children are built once per
     * fragment instance.
     */
    private boolean ISFIRST = true; //是不是第一次

    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private OrderBasicCourseFragment mMyCourseBGCFragment; //精品团课
    private OrderTrainClubFragment mMyCourseSGCFragment; //训练营课程
    private OrderPrivateCourseFragment mMyCoursePCFragment; //私教课

    public OrderFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ClubMainActivity) context).bindFragmentShiftyInform("2", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_my_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onFragmentShiftyInform(String from, String isAl, String alContent) {

        // The first call needs onCreateView to have run, since it uses the bound pager and tab
        // bar.
        if (ISFIRST) {
            ISFIRST = false;
            mMyCourseBGCFragment = new OrderBasicCourseFragment();
            mMyCourseSGCFragment = new OrderTrainClubFragment();
            mMyCoursePCFragment = new OrderPrivateCourseFragment();
            fragmentList.clear();
            fragmentList.add(mMyCourseBGCFragment);
            fragmentList.add(mMyCourseSGCFragment);
            fragmentList.add(mMyCoursePCFragment);
            clubViewPager.setAdapter(new TabPageIndicatorAdapter(getChildFragmentManager(),  fragmentList, TITLE));
            clubTitleBar.setupWithViewPager(clubViewPager);
            // With three pages, a limit of 2 keeps every page alive from any position, so the
            // children keep their views and loaded lists while the user switches tabs.
            clubViewPager.setOffscreenPageLimit(2);
            // Posted so the indicator is adjusted after setupWithViewPager has added the tabs and
            // the bar has had a chance to lay them out.
            clubTitleBar.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.setIndicator(clubTitleBar, 30, 30);
                }
            });
        }else{
            // Later calls re-run each child's initData; for OrderBasicCourseFragment that sets a
            // new adapter over the same list and reloads with a progress dialog.
            if(mMyCourseBGCFragment!=null)
        		mMyCourseBGCFragment.initData();
            if(mMyCourseSGCFragment!=null) 
             	mMyCourseSGCFragment.initData();
             if(mMyCoursePCFragment!=null)
             	 mMyCoursePCFragment.initData();
        }
    }
}
