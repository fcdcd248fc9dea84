/*
 * Screen where a member picks a date and a free time slot for a course with a coach, then books
 * it. initData reads the course, coach and venue ids from the intent and loads the slots for
 * today's date. Calendar arrows and date taps rebuild the "yyyy-MM-day" string in dataDay and
 * reload the slots into the grid. Tapping an open slot stores its start time, and the button posts
 * dataDay with that time. The courseType value "私教课" selects the endpoints and parameters of both
 * requests. timeInfo and the adapter are replaced on every response, and startTime is cleared on
 * every date change.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.SelcetLessTimeAdapter;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.OrderCoachBean;
import elvalix.cc.offline.entity.SelectLessBean;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.MyGridView;
import elvalix.cc.widget.signcalendar.MonthView;
import elvalix.cc.widget.signcalendar.views.ADCircleCalendarView;

import java.util.ArrayList;
import java.util.List;

public class YYLessActivity extends BaseActivity {

    @BindView(R.id.sign_calendar)
    ADCircleCalendarView sign_calendar;
    @BindView(R.id.gv_lesstime_info)
    MyGridView gv_lesstime_info;
    @BindView(R.id.bt_yy)
    Button bt_yy;
    private String startTime="";
    private String venueId;
    private String courseId;
    private String coachId;
    private String courseType;
    private String contractCommodityId;
    private String commId;
    private int  dayTime=1;
    /**
     * dataDay, dataMonth and today start from DateUtil and are overwritten by the calendar
     * listeners; dataDay is the date sent in both requests.
     */
    private String dataDay=DateUtil.getDate();
    private String dataMonth=DateUtil.getMonth();
    private String today=DateUtil.getDay();
    private List<SelectLessBean.DataBean> timeInfo;
    private SelcetLessTimeAdapter selcetLessTimeAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_yyless);
        setTitleBarView(null, R.drawable.ic_black_back, "约课", null, null);
    }

    @Override
    protected void initData() {
        venueId = getIntent().getStringExtra("venueId");
        courseId = getIntent().getStringExtra("courseId");
        coachId = getIntent().getStringExtra("coachId");
        courseType = getIntent().getStringExtra("courseType");
        contractCommodityId = getIntent().getStringExtra("contractCommodityId");
        commId = getIntent().getStringExtra("commId");
        getCurrentYYlessInfo(dataDay);
    }

    @Override
    protected void setListener() {
        gv_lesstime_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only slots whose state is 1 can be chosen; taps on any other state change
                // nothing.
                if(timeInfo.get(position).getState()==1){
                    gv_lesstime_info.setAdapter(selcetLessTimeAdapter);
                    selcetLessTimeAdapter.clickItem(position);
                    selcetLessTimeAdapter.notifyDataSetChanged();
                    // The slot's course time is split on "-" and its first part kept, e.g.
                    // "09:00-10:00" gives startTime "09:00".
                    String[] strarray=timeInfo.get(position).getCourseTime().split("[-]");
                    startTime=strarray[0];
                }
            }
        });
        sign_calendar.rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign_calendar.circleMonthView.onRightClick();
                int year = sign_calendar.circleMonthView.getSelYear();
                // getSelMonth() plus one is the month number written into the date; months below
                // 10 get a leading zero, so year 2024 and month 3 with today "15" give dataDay
                // "2024-03-15".
                int month = sign_calendar.circleMonthView.getSelMonth() + 1;
                if (month < 10) {
                    dataMonth = year + "-" + "0" + month;
                    dataDay = year + "-" + "0" + month + "-" + today;
                } else {
                    dataMonth = year + "-" + month;
                    dataDay = year + "-" + month + "-" + today;
                }
                // Clearing startTime makes postOrderless return early until a slot on the new date
                // is picked.
                startTime=null;
                // With dayTime nonzero the slots for the new dataDay are fetched; otherwise the
                // current list is emptied in place and the grid refreshed.
                if(dayTime!=0){
                    getCurrentYYlessInfo(dataDay);
                }else{
                    timeInfo.clear();
                    selcetLessTimeAdapter.notifyDataSetChanged();
                }
            }
        });
        sign_calendar.leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow repeats the right arrow's steps after moving the month view back,
                // keeping the same day number.
                sign_calendar.circleMonthView.onLeftClick();
                int year = sign_calendar.circleMonthView.getSelYear();
                int month = sign_calendar.circleMonthView.getSelMonth() + 1;
                startTime=null;
                if (month < 10) {
                    dataMonth = year + "-" + "0" + month;
                    dataDay = year + "-" + "0" + month + "-" + today;
                } else {
                    dataMonth = year + "-" + month;
                    dataDay = year + "-" + month + "-" + today;
                }
                if(dayTime!=0){
                    getCurrentYYlessInfo(dataDay);
                }else{
                    timeInfo.clear();
                    selcetLessTimeAdapter.notifyDataSetChanged();
                }
            }
        });
        sign_calendar.setDateClick(new MonthView.IDateClick() {

            @Override
            public void onClickOnDate(int year, int month, int day) {
                startTime=null;
                // today is kept, so later arrow moves reuse the tapped day; it is not zero-padded,
                // so day 5 of March 2024 gives "2024-03-5".
                today = day + "";
                if (month < 10) {
                    dataDay = year + "-" + "0" + month + "-" + today;
                } else {
                    dataDay = year + "-" + month + "-" + today;
                }
                if(today!="0"){
                    getCurrentYYlessInfo(dataDay);
                }else{
                    timeInfo.clear();
                    selcetLessTimeAdapter.notifyDataSetChanged();
                }
            }
        });
        bt_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postOrderless();
            }
        });
    }

    /**
     * 获取当前时间约课信息
     */
    private void getCurrentYYlessInfo(String data){
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        // Private courses send courseId; other types send contractCommodityId and commId instead,
        // with the same user, venue, coach, date and club flag.
        if(courseType.equals("私教课")) {
            pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
            pairs.add(new MyHttpRequestVo.Param("venueId", venueId));
            pairs.add(new MyHttpRequestVo.Param("courseId", courseId));
            pairs.add(new MyHttpRequestVo.Param("coachId", coachId));
            pairs.add(new MyHttpRequestVo.Param("date", data));
            pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        }else {
            pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
            pairs.add(new MyHttpRequestVo.Param("venueId", venueId));
            pairs.add(new MyHttpRequestVo.Param("contractCommodityId", contractCommodityId));
            pairs.add(new MyHttpRequestVo.Param("coachId", coachId));
            pairs.add(new MyHttpRequestVo.Param("date", data));
            pairs.add(new MyHttpRequestVo.Param("commId", commId));
            pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        }
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // The same courseType test that chose the parameters picks the endpoint, so the two must
        // change together.
        myHttpRequestVo.url = courseType.equals("私教课")? "/hosa/c/coach/orderList":"/hosa/c/coach/group/course/valid";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = SelectLessBean.class;
        getDataFromYiYunServer(1,myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                SelectLessBean selectLessBean=(SelectLessBean)response;
                // An empty or null list replaces the previous slots with an empty grid.
                if(selectLessBean.getData()!=null&&selectLessBean.getData().size()>0){
                    timeInfo=selectLessBean.getData();
                    // A new adapter is built for each response, so any earlier slot selection is
                    // dropped.
                    selcetLessTimeAdapter=new SelcetLessTimeAdapter(YYLessActivity.this,timeInfo);
                    selcetLessTimeAdapter.notifyDataSetChanged();
                    gv_lesstime_info.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_alpha_gridview));
                    gv_lesstime_info.setAdapter(selcetLessTimeAdapter);
                }else{
                    timeInfo=new ArrayList<>();
                    selcetLessTimeAdapter=new SelcetLessTimeAdapter(YYLessActivity.this,timeInfo);
                    gv_lesstime_info.setAdapter(selcetLessTimeAdapter);
                }
            }
        });
    }

    private void postOrderless(){
        // No request is sent until a slot has been chosen on the current date.
        if(startTime==null||startTime.length()==0){
            return;
        }
        showProgressDialog("");
        // Date and start time are joined by "*", e.g. "2024-03-15*09:00".
        String orderData=dataDay+"*"+startTime;
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("venueId",venueId));
        // The courseId parameter carries contractCommodityId for courses that are not private.
        pairs.add(new MyHttpRequestVo.Param("courseId", courseType.equals("私教课")?courseId:contractCommodityId));
        pairs.add(new MyHttpRequestVo.Param("coachId", coachId));
        pairs.add(new MyHttpRequestVo.Param("date",orderData));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = courseType.equals("私教课")?"/hosa/c/coach/order":"/hosa/c/coach/group/course/on";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = OrderCoachBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The progress dialog is closed on error as well, so it never stays open after a
                // failed post.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                OrderCoachBean orderCoachBean=(OrderCoachBean)response;
                // A result of 1 shows the confirmation toast and closes the screen; any other
                // result shows the server's message and keeps the screen open for another try.
                if(orderCoachBean.getResult()==1){
                    showToast("预约申请已提交，请等待教练确认");
                    finish();
                }else{
                    showToast(orderCoachBean.getMessage());
                }
            }
        });
    }
}
