/*
 * Shows a week of group courses as seven day buttons, each paired with a BasicInnerFragment page
 * in vpBaseGroupCourse. Button clicks and swipes both move that pager, and its page-change
 * listener relabels the buttons. The selected button shows month.day and the others show weekday
 * names. Search filters are cached in the local* fields, and the inner pages are reloaded only
 * when a beginRefreshData call changes them or a course type is picked. Course types are fetched
 * once from the server and listed in a popup. initDateScreenView depends on the dateViews array
 * built in initData, so initData must run before any page change.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.adapter.BasicInnerVpAdapter;
import elvalix.cc.offline.adapter.CourseBasicAdapter;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.CourseBasicBean;
import elvalix.cc.offline.entity.ScreenGroupTypeBean;
import elvalix.cc.popupwindow.ScreenListPopupWindow;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CourseBasicGroupFragment extends BaseFragment implements CourseBasicAdapter.OnClickObsever, ScreenListPopupWindow.PopupWindowClickObserver, IntentListener {
    @BindView(R.id.rb_screenOne)
    RadioButton rb_screenOne;
    @BindView(R.id.rb_screenTwo)
    RadioButton rb_screenTwo;
    @BindView(R.id.rb_screenThree)
    RadioButton rb_screenThree;
    @BindView(R.id.rb_screenFour)
    RadioButton rb_screenFour;
    @BindView(R.id.rb_screenFive)
    RadioButton rb_screenFive;
    @BindView(R.id.rb_screenSix)
    RadioButton rb_screenSix;
    @BindView(R.id.rb_screenSeven)
    RadioButton rb_screenSeven;
    @BindView(R.id.tv_screenType)
    TextView tv_screenType;
    @BindView(R.id.vpBaseGroupCourse)
    ViewPager vpBaseGroupCourse;

    private List<CourseBasicBean.DataBean> groupDataBeanList = new ArrayList<>();
    private List<String> courseTypeList = new ArrayList<>();
    /**
     * Filled from the type-request response; courseTypeList holds the text of these nodes in the
     * same order.
     */
    private List<ScreenGroupTypeBean.DataBean.NodesBean> typeBeanList;
    private RadioButton[] dateViews;
    /**
     * Stays -1 until a row is picked, and is passed to initScreenListView every time the popup
     * opens.
     */
    private int clickPosition = -1;//记录点击第几个滤镜
    private ScreenListPopupWindow screennListPopupWindow;
    /**
     * The host activity's outer pager, taken in onAttach; onReceivedIntent changes its page when
     * an inner page asks.
     */
    private NoScrollViewPager vp_viewGroup;
    /**
     * One page per day, where index i matches dateViews[i] and pager position i.
     */
    private ArrayList<BasicInnerFragment> fragments = new ArrayList<>();
    private BasicInnerVpAdapter mVpAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is ClubMainActivity and its pager is a NoScrollViewPager; any other
        // host fails this cast.
        vp_viewGroup = (NoScrollViewPager) ((ClubMainActivity)context).getViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle 
savedInstanceState) {
        View inflatView = inflater.inflate(R.layout.fragment_basic_group_course,        
            container, false);

        // The Unbinder returned by bind is not kept, so the bound views are never cleared from
        // this class.
        ButterKnife.bind(this, inflatView);

        return inflatView;
    }

    @Override
    protected void initData() {
        // Array order fixes the index-to-day mapping used by onClick and initDateScreenView.
        dateViews = new RadioButton[]{rb_screenOne, rb_screenTwo, rb_screenThree, rb_screenFour, rb_screenFive, rb_screenSix, rb_screenSeven};
        //滤镜pupupwindow
        screennListPopupWindow = new ScreenListPopupWindow(mContext, this);
        // Entry i is the date for page i, and the loop reads seven entries, so this list must have
        // at least seven.
        List<String> dates = DateUtil.get7date();
        for (int i = 0; i < dateViews.length; i++) {
            BasicInnerFragment fragment = new BasicInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date", dates.get(i));
            fragment.setArguments(bundle);
            // Lets each day page ask this fragment to switch the outer pager.
            fragment.setIntentListener(this);
            fragments.add(fragment);
        }
        mVpAdapter = new BasicInnerVpAdapter(getChildFragmentManager(), fragments);
        // With seven pages, a limit of 6 keeps every page created from any position, so all of
        // them receive refresh calls and none are rebuilt on swipe.
        vpBaseGroupCourse.setOffscreenPageLimit(6);
        vpBaseGroupCourse.setAdapter(mVpAdapter);
        vpBaseGroupCourse.setCurrentItem(0);
        // The page-change listener is not attached yet, so page 0's labels are set here directly.
        initDateScreenView(0);
    }

    @Override
    protected void setListener() {
        rb_screenOne.setOnClickListener(this);
        rb_screenTwo.setOnClickListener(this);
        rb_screenThree.setOnClickListener(this);
        rb_screenFour.setOnClickListener(this);
        rb_screenFive.setOnClickListener(this);
        rb_screenSix.setOnClickListener(this);
        rb_screenSeven.setOnClickListener(this);
        tv_screenType.setOnClickListener(this);

        // Clicks only move the pager, so this callback is the single place that updates the button
        // labels and checked state.
        vpBaseGroupCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int 
positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initDateScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons map to pages 0 to 6; the checked look follows from onPageSelected, not from the
        // click itself.
        switch (v.getId()) {
            case R.id.rb_screenOne:
                setInnerVpCurrentItem(0);
                break;
            case R.id.rb_screenTwo:
                setInnerVpCurrentItem(1);
                break;
            case R.id.rb_screenThree:
                setInnerVpCurrentItem(2);

                break;
            case R.id.rb_screenFour:
                setInnerVpCurrentItem(3);
                break;
            case R.id.rb_screenFive:
                setInnerVpCurrentItem(4);
                break;
            case R.id.rb_screenSix:
                setInnerVpCurrentItem(5);
                break;
            case R.id.rb_screenSeven:
                setInnerVpCurrentItem(6);
                break;
            case R.id.tv_screenType:
                // The first tap only starts the fetch, and the response callback opens the popup.
                // If the request fails, the list stays empty, so the next tap tries again.
                if (courseTypeList.size() == 0) {
                    getGroupType();
                } else {
                    screennListPopupWindow.initScreenListView("类型", clickPosition, courseTypeList);
                    screennListPopupWindow.showAtLocation(tv_screenType, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    private void setInnerVpCurrentItem(int currentItem) {
        vpBaseGroupCourse.setCurrentItem(currentItem);
    }

    /**
     * All filters start empty, so a first call that passes only empty strings triggers no reload.
     */
    private String localDistance = "", localName="", localType = "", localArea = "",localTrainPart = "";

    public void beginRefreshData(String name,String distance,String pArea) {
        // Reloads only when name, distance or area differs from the cached value. For example,
        // ("yoga", "", "") on a fresh fragment refreshes all seven pages, and repeating the same
        // call does nothing.
        if (!localName.equals(name)||!localDistance.equals(distance)||!localArea.equals(pArea)) {
            localName = name;
            localDistance = distance;
            localArea = pArea;
            for (BasicInnerFragment fragment:fragments) {
                // Passes the popup-chosen type in the third slot, where the four-argument overload
                // passes the train part.
                fragment.beginRefreshData(localName,localDistance,localType,pArea);
            }
        }
    }

    /**
     * 初始化日期视图
     *
     * @param checkPosition
     */
    private void initDateScreenView(int checkPosition) {
        // Resets every button to its weekday label at size 14 before one is highlighted;
        // getSingleWeek must return at least seven entries.
        for (int i = 0; i < dateViews.length; i++) {
            dateViews[i].setTextSize(14);
            dateViews[i].setText(DateUtil.getSingleWeek().get(i));
            dateViews[i].setChecked(false);
        }
        dateViews[checkPosition].setTextSize(10);
        String date = DateUtil.get7date().get(checkPosition);
        // Assumes a dash-separated year-month-day string. Fields 1 and 2 become the label, so
        // "YYYY-MM-DD" shows as "MM.DD".
        String[] split = date.split("-");
        dateViews[checkPosition].setText(split[1] + "." + split[2]);

        dateViews[checkPosition].setChecked(true);
    }

    //跳转详情页
    @Override
    public void onItemClickCallBack(int position) {
        Intent intent = new Intent(mContext, TroupeClassDetailActivity.class);
        intent.putExtra("courseId", groupDataBeanList.get(position).getCourseId());
        // Date and coach start time are joined with "*" into one extra.
        intent.putExtra("courseDate", groupDataBeanList.get(position).getCourseDate() + "*" + groupDataBeanList.get(position).getCoachStartTime());
        intent.putExtra("courseName", groupDataBeanList.get(position).getCourseName());
        intent.putExtra("flag", groupDataBeanList.get(position).getFlag());
        intent.putExtra("storeId", groupDataBeanList.get(position).getGymId());

        intent.putExtra("IS_BASIC_GROUP_COURSE", true);

        // Any result comes back to onActivityResult with request code 200.
        startActivityForResult(intent, 200);
    }

    @Override
    public void popupWindowClickCallBack(int position) {
        // Remembered so the popup reopens with this row highlighted. All pages then reload with
        // the picked type and the current filters.
        clickPosition = position;
        localType = courseTypeList.get(position);
        // Unlike beginRefreshData, this reloads every page unconditionally, even when the same
        // type is picked again.
        for (BasicInnerFragment fragment:fragments) {
            fragment.beginRefreshData(localName,localDistance,localType,localArea);
        }
    }

    /**
     * 获取课程类型
     */
    private void getGroupType() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/type";
        // Asks the type endpoint with flag 101 and parses the reply into ScreenGroupTypeBean.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("flag", "101"));
        myHttpRequestVo.aClass = ScreenGroupTypeBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            // Errors are ignored, so no popup appears and courseTypeList stays empty.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object data) {
                ScreenGroupTypeBean screenGroupTypeBean = (ScreenGroupTypeBean) data;
                // Only the first data element's nodes are used; an empty data list would throw
                // here.
                typeBeanList = screenGroupTypeBean.getData().get(0).getNodes();
                for (ScreenGroupTypeBean.DataBean.NodesBean courseTypeBean : typeBeanList) {
                    courseTypeList.add(courseTypeBean.getText());
                }
                screennListPopupWindow.initScreenListView("类型", clickPosition, courseTypeList);
                screennListPopupWindow.showAtLocation(tv_screenType, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void onReceivedIntent(int currentPosition) {
        // Moves the activity-level pager to the page index the inner fragment reported.
        vp_viewGroup.setCurrentItem(currentPosition);
    }

    public void beginRefreshData(String name, String distance, String pArea, String trainPart) {
        // Also compares the train part, and it forwards localTrainPart instead of localType as the
        // third argument to each page.
        if (!localName.equals(name)||!localDistance.equals(distance)||!localArea.equals(pArea)||!localTrainPart.equals(trainPart)) {
            this.localName = name;
            this.localDistance = distance;
            this.localArea = pArea;
            this.localTrainPart = trainPart;
            for (BasicInnerFragment fragment:fragments) {
                fragment.beginRefreshData(localName,localDistance,localTrainPart,localArea);
            }
        }
    }
}
