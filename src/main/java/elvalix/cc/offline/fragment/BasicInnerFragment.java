/*
 * Shows a paged list of gym courses for one date in a RecyclerView and requests the next page when
 * the user scrolls to the last row. initData attaches the adapter to groupDataBeanList and loads
 * page 1. The scroll listener from setListener, beginRefreshData and onActivityResult all call
 * getGroupExercise, which sends the date, the filters, the location and the page number. Its
 * callbacks append, replace or roll back pages using the shared mPageNo, isRefresh and list.
 * Tapping a row opens a detail screen for a result that either reloads the list or is passed to
 * the IntentListener.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.detail.TrainingGroupDetailActivity;
import elvalix.cc.offline.adapter.CourseBasicAdapter;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.CourseBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 暨馆档位--课程分页内部类
 */
public class BasicInnerFragment extends BaseFragment implements CourseBasicAdapter.OnClickObsever {

    private LinearLayoutManager layoutManager;
    private CourseBasicAdapter  groupCourseAdapter;
    /**
     * The adapter is built over this same instance, so it is only changed in place with clear and
     * addAll, followed by notifyDataSetChanged.
     */
    private List<CourseBasicBean.DataBean>
            groupDataBeanList = new ArrayList<>();
    /**
     * Filters start non-null so the equals calls in beginRefreshData can run on them; they are
     * sent unchanged with every request.
     */
    private String localDistance = "";
    private String localName     = "";
    private String localType     = "";
    private String localArea     = "";
    private int    mPageSize     = 10;
    /**
     * Page numbers start at 1. A scroll load increments before requesting, and a failed or empty
     * page decrements it again. Example: with pages 1 and 2 loaded it is 2; scrolling sets 3, an
     * empty page 3 puts it back to 2, so the next scroll asks for page 3 again.
     */
    private int    mPageNo       = 1;
    /**
     * Blocks overlapping scroll loads; set before the request and cleared in both callbacks.
     */
    private boolean isRefresh = false;
    public String date;
    @BindView(R.id.rlv_basicGroupCourse)
    RecyclerView       rlv_basicGroupCourse;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;
    @BindView(R.id.ll_noData)
    LinearLayout       ll_noData;
    private IntentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_basic_inner_layout, container, false);
        ButterKnife.bind(this, messageLayout);
        // The fragment's arguments must carry a "date" string; it is sent with every request.
        date = getArguments().getString("date");
        return messageLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(mContext);
        rlv_basicGroupCourse.setLayoutManager(layoutManager);
        groupCourseAdapter = new CourseBasicAdapter(mContext, groupDataBeanList, this);
        rlv_basicGroupCourse.setAdapter(groupCourseAdapter);
        getGroupExercise();
    }

    @Override
    protected void setListener() {
        super.setListener();
        layout_swipe_refresh.setEnabled(false);//不设置下拉刷新
        rlv_basicGroupCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling stops on the final row. Example: with 10 items, a last
                // visible position of 9 gives 9 + 1 == 10, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == groupCourseAdapter.getItemCount() && groupDataBeanList != null) {
                    if (!isRefresh) {
                        isRefresh = true;
                        showCancelProgressDialog("加载中");
                        mPageNo++;
                        getGroupExercise();
                    }

                }
            }

            // Kept up to date by onScrolled; it stays 0 until the first scroll event.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见的ItemPosition
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }


    /**
     * 分页获取暨馆档位下课程信息
     */
    private void getGroupExercise() {
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("date", date));
        params.add(new MyHttpRequestVo.Param("type", localType));
        params.add(new MyHttpRequestVo.Param("gymName", localName));
        params.add(new MyHttpRequestVo.Param("longitude", mLongtude));
        params.add(new MyHttpRequestVo.Param("latitude", mLatitude));
        params.add(new MyHttpRequestVo.Param("area", localArea));
        params.add(new MyHttpRequestVo.Param("distance", localDistance));//距离
        params.add(new MyHttpRequestVo.Param("courseType", "1"));//课程类型
        // Page number and size go out as strings built by concatenation.
        params.add(new MyHttpRequestVo.Param("pageNo", "" + mPageNo));
        params.add(new MyHttpRequestVo.Param("pageSize", "" + mPageSize));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/gym/courses";
        requestVo.params = params;
        requestVo.aClass = CourseBasicBean.class;
        // The result comes back only through this callback, which both updates the list and
        // unlocks further loads.
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                isRefresh = false;
                // Undoes the page increment so the same page is requested on the next scroll;
                // visibility then follows whatever the adapter already holds.
                mPageNo--;
                layout_swipe_refresh.setRefreshing(false);
                rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                isRefresh = false;
                // A page 1 response replaces the list instead of appending. The empty view is
                // shown until the data below turns it off.
                if (mPageNo == 1) {
                    groupDataBeanList.clear();
                    groupCourseAdapter.notifyDataSetChanged();
                    rlv_basicGroupCourse.setVisibility(View.GONE);
                    ll_noData.setVisibility(View.VISIBLE);
                }
                layout_swipe_refresh.setRefreshing(false);
                Gson gson = new Gson();
                // The null check below also covers fromJson returning null for empty input.
                CourseBasicBean groupCourseBean = gson.fromJson(response.toString(), CourseBasicBean.class);
                // Besides the page 1 clear above, only result 1 updates the visibility of list and
                // empty view; any other result leaves both as they were and undoes the page
                // increment.
                if (groupCourseBean != null && groupCourseBean.getResult() == 1) {
                    if (groupCourseBean.getData() != null && groupCourseBean.getData().size() != 0) {
                        groupDataBeanList.addAll(groupCourseBean.getData());
                        groupCourseAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page means there is nothing further, so the page counter steps
                        // back.
                        mPageNo--;
                    }
                    rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    ll_noData.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    mPageNo--;
                }
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the detail screen started from onItemClickCallBack; result 200
        // reloads the list from page 1, while 10003 is passed to the listener
        // as 3.
        if (requestCode == 200 && resultCode == 200) {
            // Resetting to 1 makes the response clear the old items before adding new ones.
            mPageNo = 1;
            getGroupExercise();
        } else if (requestCode == 200 && resultCode == 10003) {
            listener.onReceivedIntent(3);
        }
    }

    /**
     * Must be set before the detail screen can return 10003, since onActivityResult calls it
     * without a null check.
     */
    public void setIntentListener(IntentListener listener) {
        this.listener = listener;
    }


    //点击课程信息的详情页面的回调
    @Override
    public void onItemClickCallBack(int position) {
        // position indexes groupDataBeanList directly, which matches the adapter rows because both
        // share the list. courseDate joins the course date and the coach start time with "*".
        Intent intent = new Intent(mContext, TrainingGroupDetailActivity.class);
        intent.putExtra("courseId", groupDataBeanList.get(position).getCourseId());
        intent.putExtra("courseDate", groupDataBeanList.get(position).getCourseDate() + "*" + groupDataBeanList.get(position).getCoachStartTime());
        intent.putExtra("courseName", groupDataBeanList.get(position).getCourseName());
        intent.putExtra("flag", groupDataBeanList.get(position).getFlag());
        intent.putExtra("storeId", groupDataBeanList.get(position).getGymId());
        intent.putExtra("IS_BASIC_GROUP_COURSE", true);
        // Request code 200 is the one onActivityResult checks for.
        startActivityForResult(intent, 200);
    }

    //刷新数据
    public void beginRefreshData(String gymName, String distance, String type, String area) {
        // A change in any of the four values reloads the list and stores all of them.
        if (!localName.equals(gymName) || !localDistance.equals(distance) || !localType.equals(type) || !localArea.equals(area)) {//有一个值不等便重刷列表
            localName = gymName;
            localDistance = distance;
            localType = type;
            localArea = area;
            // Restarting at page 1 makes the response replace the current list with results for
            // the new filters.
            mPageNo = 1;
            getGroupExercise();
        }
    }


}
