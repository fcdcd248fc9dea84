/*
 * Shows the bookable class times of one course for a strip of seven date buttons and lets the user
 * tick times to book. initData reads the course id from the launching intent, builds the button
 * array, attaches the adapter over a shared list, selects the first day and fetches. Each tap on a
 * day restyles the strip, stores that day in the date field and fetches again. The fetch sends the
 * user id, course id, a fixed course type and the date. Its response refills the shared list,
 * clears the adapter's selection map and switches between the list and the no-data view. Tapping a
 * row flips its entry in the selection map, and submit gathers the checked positions and prompts
 * when none is checked.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderDateAdapter;
import elvalix.cc.offline.entity.OrderDateBean;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 预约时间
 */
public class OrderDateActivity extends BaseActivity {

    /**
     * Set by initDateScreenView to the chosen day's unsplit string from DateUtil.get7date and sent
     * as the date parameter, so it must be set before getOrderData runs.
     */
    private String date = "";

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
    @BindView(R.id.no_data)
    TextView mNodataView;
    @BindView(R.id.group_course)
    MyListView mGroupCourseListView;
    @BindView(R.id.tips)
    TextView mTipsView;
    /**
     * Index i here matches index i of DateUtil.get7date and DateUtil.getSingleWeek.
     */
    private RadioButton[] dateViews;// 日期按钮

    private OrderDateAdapter orderDateAdapter;
    /**
     * Passed to the adapter in initData and afterwards only refilled in place with clear and
     * addAll, never replaced.
     */
    private List<OrderDateBean.DataBean.ClassTimeListBean> groupDataBeanList = new ArrayList<>();
    /**
     * Becomes null if the intent lacks the extra, since getStringExtra returns null for a missing
     * key.
     */
    private String coureseId = "";//从上一个页面传过来的

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_date);
        setTitleBarView(null, R.drawable.ic_black_back, "预约时间", null,  null);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            coureseId = intent.getStringExtra("coureseId");
        }
        // Built after binding has filled the fields and before initDateScreenView, which indexes
        // this array.
        dateViews = new RadioButton[]{rb_screenOne, rb_screenTwo, rb_screenThree, rb_screenFour, rb_screenFive, rb_screenSix, rb_screenSeven};
        orderDateAdapter = new OrderDateAdapter(this, groupDataBeanList);
        mGroupCourseListView.setAdapter(orderDateAdapter);
        // Selects day 0 and sets date first, because getOrderData reads date.
        initDateScreenView(0);
        getOrderData();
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
        mGroupCourseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row has no map entry until it is first tapped, so a missing key counts as
                // unchecked; the first tap on row 2 stores true and the second stores false.
                boolean isChecked = orderDateAdapter.getSelectedMaps().get(position) == null ? false : orderDateAdapter.getSelectedMaps().get(position);
                orderDateAdapter.getSelectedMaps().put(position, !isChecked);
                orderDateAdapter.notifyDataSetChanged();
            }
        });
    }

    //界面的监听通过button的id来实现
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then reacts only to the seven date
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            // Each case passes its button's index in dateViews, restyling the strip and refetching
            // for that day.
            case R.id.rb_screenOne:
                initDateScreenView(0);
                getOrderData();
                break;
            case R.id.rb_screenTwo:
                initDateScreenView(1);
                getOrderData();
                break;
            case R.id.rb_screenThree:
                initDateScreenView(2);
                getOrderData();
                break;
            case R.id.rb_screenFour:
                initDateScreenView(3);
                getOrderData();
                break;
            case R.id.rb_screenFive:
                initDateScreenView(4);
                getOrderData();
                break;
            case R.id.rb_screenSix:
                initDateScreenView(5);
                getOrderData();
                break;
            case R.id.rb_screenSeven:
                initDateScreenView(6);
                getOrderData();
                break;
        }
    }

    //预约
    @OnClick(R.id.submit)
    public void onSubmitClick(View v) {
        // Collects the positions whose value is true, in HashMap iteration order rather than row
        // order.
        ArrayList<Integer> data = new ArrayList<>();
        HashMap<Integer, Boolean> selectedMaps = orderDateAdapter.getSelectedMaps();
        Iterator<Map.Entry<Integer, Boolean>> iterator1 = selectedMaps.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<Integer, Boolean> next = iterator1.next();
            if (next.getValue()) {
                data.add(next.getKey());
            }
        }
        // Rows ticked and then unticked leave false entries, so data stays empty and the prompt
        // appears.
        if (data.size() < 1) {
            showToast("请选择需要预约的时间");
            return;
        }
    }

    //初始化时间日历按钮样式
    private void initDateScreenView(int position) {
        // The chosen button shows month.day at text size 10, and every other button shows its
        // weekday label at size 14.
        for (int i = 0; i < dateViews.length; i++) {
            if (i == position) {
                dateViews[i].setTextSize(10);
                // For a value shaped year-month-day, parts 1 and 2 give the button text month.day.
                String[] sqile = DateUtil.get7date().get(i).split("-");
                dateViews[i].setText(sqile[1] + "." + sqile[2]);
                dateViews[i].setChecked(true);
                date = DateUtil.get7date().get(i);
            } else {
                dateViews[i].setTextSize(14);
                dateViews[i].setText(DateUtil.getSingleWeek().get(i));
                dateViews[i].setChecked(false);
            }
        }
    }

    //根据选择的日期获取可预约时间
    private void getOrderData() {
        // The dialog is closed in onError and after the null check in onResponse.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("coureseId", coureseId));
        // The course type is fixed at "2".
        params.add(new MyHttpRequestVo.Param("courseTpe", "2"));
        params.add(new MyHttpRequestVo.Param("date", date));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/gym/courses/orderClassTime";
        httpRequestVo.params = params;
        httpRequestVo.aClass = OrderDateBean.class;
        getDataFromYiYunServer(2, httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

                closeProgressDialog();
                mGroupCourseListView.setVisibility(View.GONE);
                mNodataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Object data) {
                if (data == null){
                    showToast("数据错误，请稍后重试");
                    return;
                }
                closeProgressDialog();
                // The callback's data is parsed from its toString form as JSON.
                OrderDateBean groupCourseBean = new Gson().fromJson(data.toString(), OrderDateBean.class);
                // The list and the selection map are cleared together so ticked positions never
                // point at rows from the previous day.
                groupDataBeanList.clear();
                orderDateAdapter.getSelectedMaps().clear();
                // Only the first data entry is used; it supplies the title, the tips text and the
                // time list.
                if (groupCourseBean != null && groupCourseBean.getData() != null && groupCourseBean.getData().size() > 0) {
                    if (groupCourseBean.getData().get(0) != null && groupCourseBean.getData().get(0).getClassTimeList() != null) {
                        setTitleBarView(null, R.drawable.ic_black_back, groupCourseBean.getData().get(0).getName(), null,  null);
                        mTipsView.setText(groupCourseBean.getData().get(0).getNotice());
                        groupDataBeanList.addAll(groupCourseBean.getData().get(0).getClassTimeList());
                        orderDateAdapter.notifyDataSetChanged();
                        // An empty time list hides the list and shows the no-data view instead.
                        mGroupCourseListView.setVisibility(groupCourseBean.getData().get(0).getClassTimeList().size() > 0 ? View.VISIBLE : View.GONE);
                        mNodataView.setVisibility(groupCourseBean.getData().get(0).getClassTimeList().size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        mGroupCourseListView.setVisibility(View.GONE);
                        mNodataView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null bean or empty data falls back to the no-data view.
                    mGroupCourseListView.setVisibility(View.GONE);
                    mNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
