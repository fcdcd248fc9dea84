/*
 * Shows a seven-day strip of radio buttons and a list of bookable time slots for one course, and
 * books the slot the user checks. Course, store and flag values arrive as intent extras. initData
 * builds the dateViews array and the adapter over canOrderTimeList, selects day 0 and loads its
 * slots. A date tap or pull-to-refresh sets dataDay, turns that day's weekday label into a number
 * with onWeekChange and reloads the slots. The order button records the checked slot in
 * selectIndex and orderGroupCourse submits it, closing the screen with result 200 on success.
 */
package elvalix.cc.offline.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TrainingCampOrderAdapter;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.TrainingCampBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainingCampOrderActivityold extends BaseActivity {


    @BindView(R.id.btn_order)
    Button mBtnOrder;
    @BindView(R.id.rb_screenOne)
    RadioButton mRbScreenOne;
    @BindView(R.id.rb_screenTwo)
    RadioButton mRbScreenTwo;
    @BindView(R.id.rb_screenThree)
    RadioButton mRbScreenThree;
    @BindView(R.id.rb_screenFour)
    RadioButton mRbScreenFour;
    @BindView(R.id.rb_screenFive)
    RadioButton mRbScreenFive;
    @BindView(R.id.rb_screenSix)
    RadioButton mRbScreenSix;
    @BindView(R.id.rb_screenSeven)
    RadioButton mRbScreenSeven;
    @BindView(R.id.lv_refreshOrder)
    ListView mLvRefreshOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private String courseName;
    private String commId, storeId;
    /**
     * The seven date buttons in display order; index i must line up with index i of
     * DateUtil.get7date() and DateUtil.getSingleWeek().
     */
    private RadioButton[] dateViews;
    private TrainingCampOrderAdapter mOrderAdapter;
    /**
     * Date string of the selected day, sent as findDate; initData sets it before the first slot
     * request.
     */
    private String dataDay = "";
    /**
     * The list object handed to the adapter; it is only cleared and refilled, never reassigned.
     */
    private List<TrainingCampBean.DataBean> canOrderTimeList = new ArrayList<>();
    /**
     * Sent with the booking request, while the slot query sends the stored CLUB_FLAG setting
     * instead.
     */
    private String flag;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order);

        commId = getIntent().getStringExtra("commId");
        courseName = getIntent().getStringExtra("coursrName");
        storeId = getIntent().getStringExtra("storeId");
        flag = getIntent().getStringExtra("flag");
        // The title falls back to "约课" when no course name extra is supplied.
        setTitleBarView(null, R.drawable.ic_black_back, courseName == null ? "约课" : courseName, null, null);
    }

    @Override
    protected void initData() {
        // Array order defines the day index used by initDateScreenView, onClick and the refresh
        // loop.
        dateViews = new RadioButton[]{mRbScreenOne, mRbScreenTwo, mRbScreenThree, mRbScreenFour, mRbScreenFive, mRbScreenSix, mRbScreenSeven};
        mOrderAdapter = new TrainingCampOrderAdapter(this, canOrderTimeList);
        mLvRefreshOrder.setAdapter(mOrderAdapter);
        //初始化日期
        initDateScreenView(0);
        dataDay = DateUtil.get7date().get(0);
        // Day 0's weekday label is turned into a number 1–7 by onWeekChange and sent as
        // courseWeek.
        getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(0)));
    }


    @Override
    protected void setListener() {
        mRbScreenOne.setOnClickListener(this);
        mRbScreenTwo.setOnClickListener(this);
        mRbScreenThree.setOnClickListener(this);
        mRbScreenFour.setOnClickListener(this);
        mRbScreenFive.setOnClickListener(this);
        mRbScreenSix.setOnClickListener(this);
        mRbScreenSeven.setOnClickListener(this);

        mBtnOrder.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the slots for whichever day button is checked; initDateScreenView checks
                // exactly one, so one request is made, using the dataDay set when that day was
                // chosen.
                for (int i = 0; i < dateViews.length; i++) {
                    if (dateViews[i].isChecked()) {
                        getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(i)));
                    }
                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each date case runs the same three steps with its own index; for example rb_screenThree
        // uses index 2 for the highlight, for dataDay and for the weekday label.
        switch (v.getId()) {
            case R.id.rb_screenOne:
                initDateScreenView(0);
                dataDay = DateUtil.get7date().get(0);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(0)));
                break;
            case R.id.rb_screenTwo:
                initDateScreenView(1);
                dataDay = DateUtil.get7date().get(1);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(1)));
                break;
            case R.id.rb_screenThree:
                initDateScreenView(2);
                dataDay = DateUtil.get7date().get(2);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(2)));
                break;
            case R.id.rb_screenFour:
                initDateScreenView(3);
                dataDay = DateUtil.get7date().get(3);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(3)));
                break;
            case R.id.rb_screenFive:
                initDateScreenView(4);
                dataDay = DateUtil.get7date().get(4);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(4)));
                break;
            case R.id.rb_screenSix:
                initDateScreenView(5);
                dataDay = DateUtil.get7date().get(5);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(5)));
                break;
            case R.id.rb_screenSeven:
                initDateScreenView(6);
                dataDay = DateUtil.get7date().get(6);
                getCanOrderCourdeTime(onWeekChange(DateUtil.getSingleWeek().get(6)));
                break;
            case R.id.btn_order:
                // Reset before scanning so an earlier pick is not reused; if several slots are
                // checked the last one wins, e.g. slots 1 and 3 give selectIndex 3.
                selectIndex = -1;
                for (int i = 0; i < canOrderTimeList.size(); i++) {
                    if (canOrderTimeList.get(i).isChecked()) {
                        selectIndex = i;
                    }
                }
                if (selectIndex == -1) {
                    showToast("请选择预约时间");
                } else {
                    orderGroupCourse();
                }


                break;
        }
    }

    /**
     * Maps a weekday label to a number, Monday "一" to 1 through Sunday "日" to 7; any other string
     * gives -1, which is then sent unchanged as courseWeek.
     */
    private int onWeekChange(String week) {
        switch (week) {
            case "一":
                return 1;
            case "二":
                return 2;
            case "三":
                return 3;
            case "四":
                return 4;
            case "五":
                return 5;
            case "六":
                return 6;
            case "日":
                return 7;

        }
        return -1;
    }

    /***
     * 初始化日期
     *
     * @param position
     */
    private void initDateScreenView(int position) {
        // Styles the strip so only the selected day shows its date; all the other days show their
        // weekday label.
        for (int i = 0; i < dateViews.length; i++) {
            if (i == position) {
                dateViews[i].setTextSize(10.0f);
                // Splits the day string on "-" and shows parts 1 and 2 joined by a dot, so a value
                // a-b-c displays as "b.c"; it needs at least three parts.
                String[] sqile = DateUtil.get7date().get(i).split("-");
                dateViews[i].setText(sqile[1] + "." + sqile[2]);
                dateViews[i].setChecked(true);
            } else {
                dateViews[i].setTextSize(14.0f);
                // Unselected days revert to the larger 14sp weekday label and are unchecked.
                dateViews[i].setText((CharSequence) DateUtil.getSingleWeek().get(i));
                dateViews[i].setChecked(false);
            }
        }
    }

    /****
     * 获取时间
     */
    private void getCanOrderCourdeTime(int courseWeek) {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // The user id comes from the stored "ID" setting; commId and storeId come from the intent
        // extras.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("courseWeek", courseWeek + ""));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("findDate", dataDay));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("storeId", storeId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("commId", commId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        myHttpRequestVo.aClass = TrainingCampBean.class;
        myHttpRequestVo.url = "/hosa/c/new/group/course/booking";

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the refresh spinner stops; the slots already shown stay as they
                // are.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Object result) {
                refreshLayout.setRefreshing(false);
                // The old slots are dropped before the new ones are added, so a response with null
                // data leaves the list empty.
                canOrderTimeList.clear();
                TrainingCampBean canOrderTimeBean = (TrainingCampBean) result;

                if (canOrderTimeBean.getData() != null)
                    canOrderTimeList.addAll(canOrderTimeBean.getData());
                mOrderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * -1 means no slot is chosen; the order button sets it and orderGroupCourse reads it.
     */
    private int selectIndex = -1;


    /***
     * 预约
     */
    private void orderGroupCourse() {
        // Relies on selectIndex being a valid index, which onClick checks before calling.
        TrainingCampBean.DataBean info = canOrderTimeList.get(selectIndex);
        // Both callbacks close this dialog, so it is dismissed on either outcome.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId", info.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", info.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate", info.getStartDate()));
        pairs.add(new MyHttpRequestVo.Param("endDate", info.getEndDate()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/on";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean orderCoachBean = (CommentBean) entity;
                // A result of 1 means the booking succeeded; any other value shows the server's
                // message and keeps the screen open.
                if (orderCoachBean.getResult() == 1) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_order_success, "预约成功!", "留意上课时间喔～", new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            // Runs after the success dialog, handing result code 200 back to the
                            // caller before closing.
                            setResult(200);
                            finish();
                        }
                    });
                } else {
                    showToast(orderCoachBean.getMessage());
                }
            }
        });
    }
}
