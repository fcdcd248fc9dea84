/*
 * Shows a paged list of personal-training coaches that can be filtered by course type and star
 * level from two popup lists, and by name, distance, area and type passed in through
 * beginRefreshData. initData attaches an adapter over coachBeanList and loads page one. Scrolling
 * to the last row loads the next page, and any filter change resets pageNo to 1, empties the list
 * and reloads. The isRefresh flag stops further load-more requests while one is outstanding.
 * Tapping a coach opens its detail screen, and a matching result from it switches the host
 * activity's pager.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.callback.OnClickCallBack;
import elvalix.cc.entity.BuyPersonalCourseTypeBean;
import elvalix.cc.entity.PersonalCourseCoachBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.detail.CoachDetailActivity;
import elvalix.cc.offline.adapter.PersonalCourseRVAdapter;
import elvalix.cc.popupwindow.ScreenListPopupWindow;
import elvalix.cc.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程的私教课的fragment
 */
public class CoursePersonalCourseFragment extends BaseFragment implements OnClickCallBack {
    @BindView(R.id.rb_screenCoach)
    RadioButton rbScreenCoach;
    @BindView(R.id.rb_screenStar)
    RadioButton rbScreenStar;
    @BindView(R.id.rlv_personalCourse)
    RecyclerView rlv_personalCourse;

    /**
     * Pull-to-refresh is disabled in setListener, so this layout is only used to stop its
     * refreshing indicator when a request ends.
     */
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;
    /**
     * Shown in place of the list whenever the adapter has no rows after a load.
     */
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private NoScrollViewPager vp_viewGroup;  //ViewPager的引用，从该fragment跳转过去的时候点击某个tab需要

    /**
     * The adapter reads coachBeanList directly, so every change to that list must be followed by
     * notifyDataSetChanged to keep rows and positions in step.
     */
    private PersonalCourseRVAdapter coachRVAdapter;
    private String sjkCode = "";//左侧搜索列表筛选条件,默认全部
    private String coachLevel = "";//右侧级别筛选条件，默认全部
    /**
     * The 1-based page to request. It is incremented before a load-more and decremented when a
     * request fails or returns no rows, so the next scroll asks for the same page again.
     */
    private int pageNo = 1;

    private String localDistance = ""; //距离
    private String localName = ""; //搜索出来的名称
    private String localArea = "";
    private int typeClickPosition = -1;   // 死记录下用户点击item的位置，以便用户再次点击
    private int starClickPosition = -1;   // 死记录下用户点击item的位置，以便用户再次点击

    /**
     * Built from courseTypeList in the same order, so a position picked in the type popup also
     * indexes courseTypeList.
     */
    private List<String> screenTypeShowList = new ArrayList<>(); //弹出列表内要显示的私教分类的列表
    private List<BuyPersonalCourseTypeBean.DataBean> courseTypeList = new ArrayList<>();  //分类列表
    private List<PersonalCourseCoachBean.DataBean> coachBeanList = new ArrayList<>(); //首先的教练对应的列表
    private ClubMainActivity activity;

    /**
     * The index in this array is the star level that gets sent. Index 0 means no level filter.
     */
    private String[] coachLevers = {"全部", "一星", "二星", "三星", "四星", "五星"};
    /**
     * True while a load-more request is outstanding. Both callbacks of getCoachListData reset it.
     */
    private boolean isRefresh = false;

    /**
     * localPart is only compared in beginRefreshData to detect a change and is never sent to the
     * server.
     */
    private String localPart = "";
    private String localPartId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to ClubMainActivity, so attaching this fragment to any other
        // activity throws ClassCastException.
        vp_viewGroup = (NoScrollViewPager) ((ClubMainActivity) context).getViewPager();
        activity = (ClubMainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_personal_course, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        rlv_personalCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this fragment as the click callback routes row taps to onClickCallBack with a
        // position into coachBeanList.
        coachRVAdapter = new PersonalCourseRVAdapter(mContext, coachBeanList, this);
        rlv_personalCourse.setAdapter(coachRVAdapter);

        getCoachListData();
    }

    @Override
    protected void setListener() {
        rbScreenCoach.setOnClickListener(this);
        rbScreenStar.setOnClickListener(this);

        // 禁用下拉刷新
        layout_swipe_refresh.setEnabled(false);
        rlv_personalCourse.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当屏幕停止滚动，加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == coachRVAdapter.getItemCount() && !isRefresh) {
                    isRefresh = true;
                    pageNo += 1;
                    getCoachListData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recorded on every scroll event, so the idle check above sees the position at the
                // moment scrolling stopped.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_screenCoach:
                // The type list is fetched lazily on the first tap. getScreenTypeData then opens
                // the popup itself once the data arrives.
                if (screenTypeShowList.size() != 0) {
                    screennListPopupWindowLogic(1, "私教类型", typeClickPosition, screenTypeShowList);
                } else {
                    getScreenTypeData();
                }
                break;
            case R.id.rb_screenStar:
                screennListPopupWindowLogic(2, "星级排序", starClickPosition, Arrays.asList(coachLevers));
                break;
        }
    }

    /**
     * seatSign 1 means the type popup and any other value means the star popup. A pick stores its
     * position so the next popup can mark it, updates the matching filter, then resets paging and
     * reloads from page one.
     */
    private void screennListPopupWindowLogic(final int seatSign, String title, int clickPosition, List<String> showList) {    //筛选的弹窗
        final ScreenListPopupWindow typeListPopupWindow = new ScreenListPopupWindow(mContext, new ScreenListPopupWindow.PopupWindowClickObserver() {
            @Override
            public void popupWindowClickCallBack(int position) {
                if (seatSign == 1) {
                    typeClickPosition = position;
                    // The position indexes courseTypeList because screenTypeShowList was filled
                    // from it in the same order.
                    sjkCode = courseTypeList.get(position).getSjkName();
                } else {
                    starClickPosition = position;
                    // Example: position 3 sends coachLevel "3", while position 0 ("全部") sends an
                    // empty string, which means no level filter.
                    coachLevel = position == 0 ? "" : position + "";
                }
                pageNo = 1;
                // The list is cleared and redrawn before the request, so old rows are not shown
                // while page one loads.
                coachBeanList.clear();
                coachRVAdapter.notifyDataSetChanged();
                getCoachListData();
            }
        });

        typeListPopupWindow.initScreenListView(title, clickPosition, showList);
        // Both popups are anchored to rbScreenCoach with bottom gravity.
        typeListPopupWindow.showAtLocation(rbScreenCoach, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClickCallBack(int position) {
        Intent intent = new Intent(mContext, CoachDetailActivity.class);
        // The adapter position indexes coachBeanList, which holds every page loaded so far in
        // order.
        intent.putExtra("coachId", coachBeanList.get(position).getCoachId());
        intent.putExtra("flag", coachBeanList.get(position).getFlag());
        startActivityForResult(intent, 200);
    }

    /**
     * 从教练详情返回时，根据返回结果把ViewPager切换到对应页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used in onClickCallBack. Only that request, combined with this
        // result code, moves the pager to page index 3.
        if (requestCode == 200 && resultCode == 10003) {
            vp_viewGroup.setCurrentItem(3);
        }
    }

    private void getScreenTypeData() {
        showProgressDialog("");
        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        requestVoComplain.params.add(new MyHttpRequestVo.Param("flag", "101"));
        requestVoComplain.url = "/hosa/c/coach/type";
        requestVoComplain.aClass = BuyPersonalCourseTypeBean.class;

        getDataFromYiYunServer(1, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                BuyPersonalCourseTypeBean courseTypeBean = (BuyPersonalCourseTypeBean) entity;
                // A null or empty type list leaves the cached lists untouched and opens no popup.
                if (courseTypeBean.getData() != null && courseTypeBean.getData().size() != 0) {
                    screenTypeShowList.clear();
                    courseTypeList.clear();
                    courseTypeList.addAll(courseTypeBean.getData());
                    for (BuyPersonalCourseTypeBean.DataBean typeBean : courseTypeList) {
                        screenTypeShowList.add(typeBean.getSjkName());
                    }
                    screennListPopupWindowLogic(1, "私教类型", typeClickPosition, screenTypeShowList);
                }
            }
        });
    }

    private void getCoachListData() {
        // A partId of "0" is sent as an empty type, the same as no type filter.
        if (!TextUtils.isEmpty(localPartId) && localPartId.equals("0")) {
            localPartId = "";
        }

        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        // Each request asks for 10 rows. The load-more trigger fires only when the last loaded row
        // is visible.
        params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        params.add(new MyHttpRequestVo.Param("type", localPartId));
        params.add(new MyHttpRequestVo.Param("gymName", localName));
        params.add(new MyHttpRequestVo.Param("longitude", mLongtude));
        params.add(new MyHttpRequestVo.Param("latitude", mLatitude));
        params.add(new MyHttpRequestVo.Param("area", localArea));
        params.add(new MyHttpRequestVo.Param("distance", localDistance));
        params.add(new MyHttpRequestVo.Param("sjkCode", sjkCode));
        params.add(new MyHttpRequestVo.Param("coachLevel", coachLevel));
        requestVoComplain.params = params;
        requestVoComplain.url = "/hosa/c/coaches";
        requestVoComplain.aClass = PersonalCourseCoachBean.class;

        getDataFromYiYunServer(2, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                pageNo--;  //加载数据失败，重新把标记pageNo改回原来的值
                isRefresh = false;
                layout_swipe_refresh.setRefreshing(false);
                // After an error the no-data view and the list swap visibility according to
                // whether any rows remain from earlier pages.
                ll_noData.setVisibility(coachRVAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                rlv_personalCourse.setVisibility(coachRVAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object entity) {
                isRefresh = false;
                // A page-one response replaces the current rows, while later pages are appended.
                if (pageNo == 1) {
                    coachBeanList.clear();
                }

                layout_swipe_refresh.setRefreshing(false);
                // The entity is turned back into text with toString and parsed with Gson into
                // PersonalCourseCoachBean.
                PersonalCourseCoachBean coachBean = new Gson().fromJson(entity.toString(), PersonalCourseCoachBean.class);
                if (coachBean != null && coachBean.getData() != null && coachBean.getData().size() != 0) {
                    coachBeanList.addAll(coachBean.getData());
                    coachRVAdapter.notifyDataSetChanged();
                    ll_noData.setVisibility(coachRVAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    rlv_personalCourse.setVisibility(coachRVAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
                } else {
                    // An empty page adds nothing and steps pageNo back, so the next scroll to the
                    // end asks for the same page again.
                    pageNo--;  //加载数据失败，重新把标记pageNo改回原来的值
                }
            }
        });

    }

    /**
     * 刷新数据
     */
    public void beginRefreshData(String name, String distance, String pArea, String pPart, String partId) {
        // Skips the reload when the type is unchanged or not given and name, part, area and
        // distance all match the stored values. A non-empty partId that differs from the stored
        // one always reloads.
        if (TextUtils.isEmpty(partId) || localPartId.equals(partId)) {
            if (localName.equals(name) && localPart.equals(pPart) && localArea.equals(pArea) && localDistance.equals(distance)) {
                return;
            }
        }

        localName = name;
        localDistance = distance;
        localArea = pArea;
        localPart = pPart;

        // A null partId (no filter confirmed yet) keeps the stored type.
        if (partId != null) {
            localPartId = partId;
        }

        // Any accepted change restarts from page one with an empty list, like a popup pick does.
        pageNo = 1;
        coachBeanList.clear();
        coachRVAdapter.notifyDataSetChanged();
        getCoachListData();
    }

}
