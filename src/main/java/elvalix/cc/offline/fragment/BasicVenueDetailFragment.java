/*
 * Loads one gym's courses for one date into a list on a ViewPager page, showing at most five until
 * the user expands them. onCreateView reads the date, gym id, flag and page position from the
 * arguments and inflates a footer view. initData attaches the adapter and calls getStoreClass. Its
 * response keeps the full result in temporaryList, fills groupDataBeanList with up to five items,
 * and reports this page's pixel height through the ViewPagerHeightCallback. Clicking the footer
 * switches between five and all courses and reports the new height with onResetHeight. The
 * callback must be set before either of these runs.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.ViewPagerHeightCallback;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.adapter.VenueCourseAdapter;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.CourseBasicBean;
import elvalix.cc.offline.entity.StoreClassBean;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class BasicVenueDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout layout_swipe_refresh;
    @BindView(R.id.rlv_basicGroupCourse)
    MyListView         rlv_basicGroupCourse;
    @BindView(R.id.ll_noData)
    LinearLayout       ll_noData;
    public String               date;
    public String               orgId;
    public String               flag;
    /**
     * Kept as a string from the arguments and parsed with Integer.parseInt when the height is
     * reported.
     */
    public String               position;//在viewpager当中的第几个位置
    private IntentListener      listener;
    private VenueCourseAdapter groupCourseAdapter;
    private List<StoreClassBean.DataBean> groupDataBeanList = new ArrayList<>();
    /**
     * Holds the full response. groupDataBeanList, which the adapter shows, is either its first
     * five items or a copy of all of them.
     */
    private List<StoreClassBean.DataBean> temporaryList = new ArrayList<>();
    private View footCourseView;//listview尾部View的更多课程，即适配器横线下面的更多课程
    private ViewPagerHeightCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_basic_venue_detail_layout, container, false);
        ButterKnife.bind(this, messageLayout);
        date = getArguments().getString("date");
        orgId = getArguments().getString("orgId");
        flag = getArguments().getString("flag");
        position = getArguments().getString("position");
        // Inflated without a parent; it is attached only while there are more than five courses.
        footCourseView = inflater.inflate(R.layout.layout_foot_course, null);
        footCourseView.setOnClickListener(new onMoreViewClick());
        return messageLayout;
    }

    //查看某一门课程的具体信息
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, TroupeClassDetailActivity.class);
        intent.putExtra("courseId", groupDataBeanList.get(position).getId());
        // courseDate joins this fragment's date and the item's start date with "*"; flag and
        // storeId come from the arguments, not the item.
        intent.putExtra("courseDate", date + "*" + groupDataBeanList.get(position).getStartDate());
        intent.putExtra("courseName", groupDataBeanList.get(position).getCourseName());
        intent.putExtra("flag", flag);
        intent.putExtra("storeId", orgId);
        intent.putExtra("IS_BASIC_GROUP_COURSE", true);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        groupCourseAdapter = new VenueCourseAdapter(mContext, groupDataBeanList);
        rlv_basicGroupCourse.setAdapter(groupCourseAdapter);
        rlv_basicGroupCourse.setOnItemClickListener(this);
        getStoreClass();
    }

    @Override
    protected void setListener() {
        super.setListener();
        layout_swipe_refresh.setEnabled(false);//不设置下拉刷新
    }

    /**
     * 获取场馆下指定日期的课程
     */
    private void getStoreClass() {
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("gymId", orgId));
        params.add(new MyHttpRequestVo.Param("date", date));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/gym/storeCourse";
        requestVo.params = params;
        requestVo.aClass = CourseBasicBean.class;
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                layout_swipe_refresh.setRefreshing(false);
                rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(groupCourseAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                // Clearing first makes each response replace the previous content, including when
                // the request returns no data.
                groupDataBeanList.clear();
                // 300dp is the height reported when no courses come back.
                int listviewHeight = DpUtils.dip2px(mContext, 300);//默认高度
                layout_swipe_refresh.setRefreshing(false);
                Gson gson = new Gson();
                StoreClassBean storeClassBean = gson.fromJson(response.toString(), StoreClassBean.class);
                if (storeClassBean != null && storeClassBean.getData() != null && storeClassBean.getData().size() > 0) {
                    temporaryList = storeClassBean.getData();
                    // Example: 8 courses show the first 5 at 5×70dp + 50dp for the footer, and the
                    // footer label shows the total 8. With 3 courses the height is 3×70dp and the
                    // footer is removed.
                    if (temporaryList.size() > 5) {
                        groupDataBeanList.addAll(temporaryList.subList(0, 5));
                    } else {
                        groupDataBeanList.addAll(temporaryList);
                    }
                    if (storeClassBean.getData().size() > 5) {
                        listviewHeight = DpUtils.dip2px(mContext, 70) * 5 + DpUtils.dip2px(mContext, 50);//显示5条高度
                        //显示全部课程入口
                        if (rlv_basicGroupCourse.getFooterViewsCount() < 1) {
                            rlv_basicGroupCourse.addFooterView(footCourseView);
                        }
                        TextView tv_course = (TextView) footCourseView.findViewById(R.id.all_course);
                        tv_course.setText("全部课程(" + storeClassBean.getData().size() + ")");
                    } else {//不显示更多课程
                        listviewHeight = DpUtils.dip2px(mContext, 70) * storeClassBean.getData().size();//显示全部条目的高度
                        if (rlv_basicGroupCourse.getFooterViewsCount() > 0) {
                            rlv_basicGroupCourse.removeFooterView(footCourseView);
                        }
                    }
                    groupCourseAdapter.notifyDataSetChanged();
                }else {
                    if (rlv_basicGroupCourse.getFooterViewsCount() > 0) {
                        rlv_basicGroupCourse.removeFooterView(footCourseView);
                    }
                }
                rlv_basicGroupCourse.setVisibility(groupCourseAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                ll_noData.setVisibility(groupCourseAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                // Reported after the visibility update, using this page's index so the pager can
                // size the right page.
                callback.onReceivedHeight(Integer.parseInt(position), listviewHeight);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void setIntentListener(IntentListener listener) {
        this.listener = listener;
    }

    public void setViewPagerHeghtListener(ViewPagerHeightCallback callback) {
        this.callback = callback;
    }

    //更多课程点击事件
    class onMoreViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The footer is attached only above five courses, so subList(0, 5) always has enough
            // items here. Example with 8: expanding reports 8×70dp + 50dp, and collapsing reports
            // 5×70dp + 50dp.
            int listviewHeight = 0;
            groupDataBeanList.clear();
            if (!isExpandCourse) {//未展开时展开全部
                //显示全部课程的高度
                listviewHeight = DpUtils.dip2px(mContext, 70) * temporaryList.size() + DpUtils.dip2px(mContext, 50);
                groupDataBeanList.addAll(temporaryList);
                isExpandCourse = true;
                TextView tv_course = (TextView) footCourseView.findViewById(R.id.all_course);
                tv_course.setText("收起");
            } else {
                listviewHeight = DpUtils.dip2px(mContext, 70) * 5 + DpUtils.dip2px(mContext, 50);
                groupDataBeanList.addAll(temporaryList.subList(0, 5));
                isExpandCourse = false;
                TextView tv_course = (TextView) footCourseView.findViewById(R.id.all_course);
                tv_course.setText("全部课程(" + temporaryList.size() + ")");
            }
            groupCourseAdapter.notifyDataSetChanged();
            callback.onResetHeight(listviewHeight);
        }
    }

    /**
     * Flipped only by the footer click; getStoreClass leaves it unchanged.
     */
    private boolean isExpandCourse = false;//主要是用来是否显示全部课程的标识，默认不显示
}
