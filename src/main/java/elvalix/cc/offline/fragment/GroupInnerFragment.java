/*
 * Lists group courses of courseType "2" for the date passed in the fragment arguments, ten per
 * page, filtered by name, distance, type and area. initData sets up the list and loads page 1, and
 * the scroll listener asks for the next page when scrolling stops on the last row.
 * getGroupExercise's callback clears the list on page 1, appends on later pages, and switches
 * between the list and the no-data layout. mPageNo is raised before a page request and taken back
 * when that request fails or returns nothing; isRefresh stops a second page load while one is
 * running. Tapping a row opens the detail screen for a result with request code 200.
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
import elvalix.cc.adapter.TrainingCampInCourseAdapter;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.detail.TrainingCampDetailActivity;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.CourseBasicBean;

import java.util.ArrayList;
import java.util.List;

public class GroupInnerFragment extends BaseFragment implements TrainingCampInCourseAdapter.OnClickObsever {
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;
    @BindView(R.id.rlv_basicGroupCourse)
    RecyclerView rlv_basicGroupCourse;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private TrainingCampInCourseAdapter groupCourseAdapter;
    private List<CourseBasicBean.DataBean> groupDataBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Context mSelfContext;
    public String date = "";
    /**
     * The four filters start empty; beginRefreshData compares new values against them to decide
     * whether to reload.
     */
    private String localDistance = "";
    private String localName = "";
    private String localType = "";
    private String localArea = "";
    private int mPageSize = 10;
    private int mPageNo = 1;
    /**
     * Set only by the scroll listener and cleared by both callbacks, so a bottom-of-list load can
     * start only after the last one has finished.
     */
    private boolean isRefresh = false;  //判断是否为刷新状态，用于加载更多时保证数据请求不重复
    private ClubMainActivity activity;
    private IntentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_inner_layout, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment must be created with arguments; otherwise getArguments() returns null and
        // this line throws.
        date = getArguments().getString("date");
        mSelfContext = container.getContext();
        return rootView;
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(mContext);
        rlv_basicGroupCourse.setLayoutManager(layoutManager);
        // After this call the list is only changed in place and followed by notifyDataSetChanged;
        // it is never replaced by a new list.
        groupCourseAdapter = new TrainingCampInCourseAdapter(mContext, groupDataBeanList, this);
        rlv_basicGroupCourse.setAdapter(groupCourseAdapter);
        getGroupExercise();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The pull gesture is switched off, so the setRefreshing(false) calls in the callbacks
        // only make sure no spinner stays visible.
        layout_swipe_refresh.setEnabled(false);
        //recycleview滑到底部时加载更多数据
        rlv_basicGroupCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows and the last visible index at 9, 9 + 1 equals 10, so page
                // 2 is requested, unless a load is already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == groupCourseAdapter.getItemCount()
                        && groupDataBeanList != null
                        && !isRefresh) {
                    isRefresh = true;
                    showCancelProgressDialog("加载中");
                    // Raised before the request so the callbacks can take it back if this page
                    // fails or comes back empty.
                    mPageNo++;
                    getGroupExercise();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getGroupExercise() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();

        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("date", date));
        pairs.add(new MyHttpRequestVo.Param("type", localType));
        pairs.add(new MyHttpRequestVo.Param("gymName", localName));
        pairs.add(new MyHttpRequestVo.Param("longitude", mLongtude));
        pairs.add(new MyHttpRequestVo.Param("latitude", mLatitude));
        pairs.add(new MyHttpRequestVo.Param("area", localArea));
        pairs.add(new MyHttpRequestVo.Param("distance", localDistance));
        pairs.add(new MyHttpRequestVo.Param("courseType", "2"));
        pairs.add(new MyHttpRequestVo.Param("pageNo", mPageNo + ""));
        pairs.add(new MyHttpRequestVo.Param("pageSize", mPageSize + ""));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/courses";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CourseBasicBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the page number is taken back, e.g. a failed page 3 leaves mPageNo at
                // 2, so the next bottom scroll asks for page 3 again.
                closeProgressDialog();
                isRefresh = false;
                mPageNo--;
                layout_swipe_refresh.setRefreshing(false);
                // Shows the list when it has rows and the no-data layout when it has none; the two
                // are always opposite.
                rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(groupCourseAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onResponse(Object entity) {
                isRefresh = false;
                // A page-1 answer replaces the old rows, so reloads after a filter change or a
                // detail result don't mix old and new courses.
                if (mPageNo == 1) {
                    groupDataBeanList.clear();
                    groupCourseAdapter.notifyDataSetChanged();
                }
                layout_swipe_refresh.setRefreshing(false);
                CourseBasicBean groupCourseBean = new Gson().fromJson(entity.toString(), CourseBasicBean.class);
                // Other results, or an empty answer, undo the page increment as a failed load does
                // and leave the visibility states unchanged, apart from stopping the refresh.
                if (groupCourseBean != null && groupCourseBean.getResult() == 1) {
                    if (groupCourseBean == null || groupCourseBean.getData() == null || groupCourseBean.getData().size() == 0) {
                        // An empty page takes back the increment: if page 4 is empty, mPageNo
                        // returns to 3 and the next bottom scroll asks for 4 again.
                        mPageNo--;
                    } else {
                        groupDataBeanList.addAll(groupCourseBean.getData());
                        groupCourseAdapter.notifyDataSetChanged();
                    }
                    rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    ll_noData.setVisibility(groupCourseAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                } else {
                    mPageNo--;
                }
                // Closed on every response path, after the list and layouts have been updated.
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from the detail screen reloads the list from page 1; 10003 is
        // forwarded to the listener as 3.
        if (requestCode == 200 && resultCode == 200) {
            // Resetting to 1 makes the response clear the old rows before adding the new ones.
            mPageNo = 1;
            getGroupExercise();
        }
        if (requestCode == 200 && resultCode == 10003)
            listener.onReceivedIntent(3);
    }


    /**
     * Must be set before the detail screen can return 10003, or onActivityResult throws
     * NullPointerException on the null listener.
     */
    public void setIntentListener(IntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClickCallBack(int position) {
        Intent intent = new Intent(mContext, TrainingCampDetailActivity.class);
        // position comes from the adapter and indexes groupDataBeanList, so it matches only while
        // that list is in the order shown.
        intent.putExtra("courseId", groupDataBeanList.get(position).getCourseId());
        // The detail screen gets the course date and the coach start time joined by "*".
        intent.putExtra("courseDate", groupDataBeanList.get(position).getCourseDate() + "*" + groupDataBeanList.get(position).getCoachStartTime());
        intent.putExtra("courseName", groupDataBeanList.get(position).getCourseName());
        intent.putExtra("flag", groupDataBeanList.get(position).getFlag());
        intent.putExtra("storeId", groupDataBeanList.get(position).getGymId());
        intent.putExtra("IS_BASIC_GROUP_COURSE", true);
        // Request code 200 is the one onActivityResult checks before reloading or forwarding.
        startActivityForResult(intent, 200);
    }

    /**
     * Reloads only when at least one filter actually changed, from page 1, which clears the data.
     */
    public void beginRefreshData(String name, String distance, String type, String pArea) {
        //设置判断条件,判断是否需要进行刷新工作
        if (!localArea.equals(pArea) || !localName.equals(name) || !localDistance.equals(distance)
                || !localType.equals(type)) {
            localName = name;
            localDistance = distance;
            localType = type;
            localArea = pArea;
            // Starting again at page 1 makes the response replace the rows loaded under the old
            // filters.
            mPageNo = 1;
            getGroupExercise();
        }
    }
}
