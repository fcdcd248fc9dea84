/*
 * Runs the daily check-in screen: a month calendar of check-in dates, a check-in button and four
 * reward tiers unlocked by consecutive check-in days. initData fills the header from stored config
 * values, wires the calendar's month arrows and starts two independent requests. One request
 * fetches the check-in records and the other fetches the reward list. Record responses mark dates
 * on the calendar and lock the button once today is found. The reward response stores the streak
 * and four tier beans, which panDuanReceiveGift and the initDay methods turn into claimable or
 * claimed views. Clicks then either check in, which reloads the records, or claim a tier through
 * loadGetGift.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.MySignCalendarBean;
import elvalix.cc.entity.SignBean;
import elvalix.cc.entity.SignMainPopBean;
import elvalix.cc.entity.SignMainPopSuccessBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.widget.signcalendar.MonthView;
import elvalix.cc.widget.signcalendar.entity.CalendarInfo;
import elvalix.cc.widget.signcalendar.views.ADCircleCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class QianDaoActivity extends BaseActivity {

    @BindView(R.id.sign_calendar)
    ADCircleCalendarView sign_calendar;
    @BindView(R.id.iv_touxiang)
    ImageView iv_touxiang;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_geiha_number)
    TextView tv_geiha_number;

    private List<TextView> tvList;
    private List<ImageView> ivList;

    /**
     * Check-in dates of the month last chosen with the calendar arrows. getSignDateService
     * rebuilds it only when that month has at least one record.
     */
    private List<CalendarInfo> mInfo;

    /**
     * Year and one-based month shown after an arrow click, with that month's day count from
     * getMonthDay.
     */
    private int year;
    private int month;
    private int days;
    /**
     * Month as two digits, for example 3 becomes "03", used in the date range built by
     * getSignDateService.
     */
    private String monthDate;
    private String date;


    @BindView(R.id.ll_sign_day_7)
    LinearLayout ll_sign_day_7;
    @BindView(R.id.image_sign_day_7)
    ImageView image_sign_day_7;
    @BindView(R.id.tv_sign_day_7)
    TextView tv_sign_day_7;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    @BindView(R.id.ll_sign_day_15)
    LinearLayout ll_sign_day_15;
    @BindView(R.id.image_sign_day_15)
    ImageView image_sign_day_15;
    @BindView(R.id.tv_sign_day_15)
    TextView tv_sign_day_15;

    @BindView(R.id.ll_sign_day_23)
    LinearLayout ll_sign_day_23;
    @BindView(R.id.image_sign_day_23)
    ImageView image_sign_day_23;
    @BindView(R.id.tv_sign_day_23)
    TextView tv_sign_day_23;

    @BindView(R.id.ll_sign_day_30)
    LinearLayout ll_sign_day_30;
    @BindView(R.id.image_sign_day_30)
    ImageView image_sign_day_30;
    @BindView(R.id.tv_sign_day_30)
    TextView tv_sign_day_30;

    /**
     * Reward tiers in server list order. They stay null until getSignInfo returns a list of
     * exactly four, and loadGetGift ignores a click while its tier is null.
     */
    SignMainPopBean.DataBean.ListBean day7 = null;
    SignMainPopBean.DataBean.ListBean day15 = null;
    SignMainPopBean.DataBean.ListBean day23 = null;
    SignMainPopBean.DataBean.ListBean day30 = null;

    /**
     * Consecutive check-in days reported by the reward list request. panDuanReceiveGift compares
     * it against 7, 15, 23 and 30.
     */
    private int continuedDays;

    @BindView(R.id.btn_sign_in)
    TextView cb_sign_in;
    @BindView(R.id.tv_sign_success)
    TextView tv_sign_success;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_qian_dao);
    }

    @Override
    protected void initData() {

        //初始化数据
        addViewList();
        // Header values come from stored config under HEADIMGURL, NICKNAME and ID. The same ID is
        // sent with every request below.
        setTitleBarView(null, R.drawable.ic_black_back, "有奖签到", null, null);
        GlideUtils.loadHeadIco(mContext, readConfigString("HEADIMGURL"), iv_touxiang);
        tv_nick_name.setText(readConfigString("NICKNAME"));
        tv_geiha_number.setText("啡哈号：" + readConfigString("ID"));

        // Each arrow disables both arrows before moving the month, and the request callbacks
        // re-enable them. This keeps a second month change from starting while a record request is
        // pending.
        sign_calendar.rightClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sign_calendar.leftClick.setClickable(false);
                sign_calendar.rightClick.setClickable(false);
                sign_calendar.circleMonthView.onRightClick();
                // The view has already moved, so the new selection is read back. getSelMonth is
                // treated as zero-based, hence the +1: for example 2 becomes March, 3.
                year = sign_calendar.circleMonthView.getSelYear();
                month = sign_calendar.circleMonthView.getSelMonth() + 1;
                days = getMonthDay(year, month);
                getSignDateService(year, month, days);
            }
        });

        sign_calendar.leftClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sign_calendar.leftClick.setClickable(false);
                sign_calendar.rightClick.setClickable(false);
                sign_calendar.circleMonthView.onLeftClick();
                year = sign_calendar.circleMonthView.getSelYear();
                month = sign_calendar.circleMonthView.getSelMonth() + 1;
                days = getMonthDay(year, month);
                getSignDateService(year, month, days);
            }
        });

        // The two requests are asynchronous and independent, so either may return first. The
        // record callback touches only the calendar and button, and the reward callback only the
        // tier views.
        getSignFromService();

        getSignInfo();

        // A tapped date is only echoed as a toast and a log line; no request is sent.
        sign_calendar.setDateClick(new MonthView.IDateClick() {
            @Override
            public void onClickOnDate(int year, int month, int day) {
                Toast.makeText(QianDaoActivity.this, year + "-" + month + "-" + day, Toast.LENGTH_SHORT).show();
                LogUtil.i(this,"年月日====="+year + "-" + month + "-" + day);
            }
        });
    }

    private String dateFormate = "yyyy-MM-dd";
    private boolean isShow = true;


    /**
     * 查询某年某月的签到记录
     *
     * @param year  年
     * @param month 月
     * @param days  该月天数
     */
    private void getSignDateService(int year, int month, int days) {
        // Integer division gives zero for months 1 to 9, so those get a leading zero: month 3
        // becomes "03", while month 11 stays "11".
        if (month / 10 == 0) {
            monthDate = "0" + month;
        } else {
            monthDate = "" + month;
        }
        // Only the month is padded, so March 2024 with 31 days gives startDate "2024-03-1" and
        // endDate "2024-03-31".
        String startDate = year + "-" + monthDate + "-" + "1";
        String endDate = year + "-" + monthDate + "-" + days;
        MyHttpRequestVo reqVo = new MyHttpRequestVo();
        reqVo.params.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
        reqVo.params.add(new MyHttpRequestVo.Param("startDate", startDate));
        reqVo.params.add(new MyHttpRequestVo.Param("endDate", endDate));
        reqVo.params.add(new MyHttpRequestVo.Param("module", "9"));
        reqVo.url = "/api/sign/mine";
        reqVo.aClass = MySignCalendarBean.class;

        getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The arrows are re-enabled on error as well, otherwise a failed request would
                // leave month navigation locked.
                sign_calendar.leftClick.setClickable(true);
                sign_calendar.rightClick.setClickable(true);
            }

            @Override
            public void onResponse(Object response) {
                // Re-enabled before the result check, so a non-1 result also unlocks the arrows.
                sign_calendar.leftClick.setClickable(true);
                sign_calendar.rightClick.setClickable(true);

                MySignCalendarBean data = (MySignCalendarBean) response;
                if (data.getResult() == 1) {
                } else {
                    return;
                }
                // With no records, mInfo keeps its previous list instead of being emptied.
                if (data.getData().getSigns().size() > 0) {
                    List<MySignCalendarBean.DataBean.SignsBean> signs = data.getData().getSigns();
                    List<String> signData = new ArrayList<String>();
                    for (int i = 0; i < signs.size(); i++) {
                        signData.add(signs.get(i).getSignDate());
                    }
                    mInfo = new ArrayList<CalendarInfo>();
                    for (int j = 0; j < signData.size(); j++) {
                        // Each signDate must be year, month and day separated by hyphens. Any
                        // other shape throws from parseInt or the array index inside this
                        // callback.
                        String[] split = signData.get(j).split("-");
                        int year1 = Integer.parseInt(split[0]);
                        int month1 = Integer.parseInt(split[1]);
                        int day = Integer.parseInt(split[2]);
                        CalendarInfo calendarInfo = new CalendarInfo(year1, month1, day, " ");
                        mInfo.add(calendarInfo);
                    }
                }
            }
        });
    }


    /**
     * 初始化列表
     */
    private void addViewList() {
        tvList = new ArrayList<>();
        ivList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        // The tier labels are registered here but start non-clickable after panDuanReceiveGift.
        // Only an initDay method switches a label on, and only when its reward is unclaimed.
        tv_sign_day_7.setOnClickListener(this);
        tv_sign_day_15.setOnClickListener(this);
        tv_sign_day_23.setOnClickListener(this);
        tv_sign_day_30.setOnClickListener(this);
        cb_sign_in.setOnClickListener(this);
        tv_sign_success.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_sign_success is registered in setListener but has no case below, so only
        // super.onClick handles its clicks.
        super.onClick(v);

        switch (v.getId()) {
            // Each tier label passes its own background, label and bean to loadGetGift, so one
            // method serves all four tiers.
            case R.id.tv_sign_day_7:
                loadGetGift(ll_sign_day_7, tv_sign_day_7,day7);
                break;

            case R.id.tv_sign_day_15:
                loadGetGift(ll_sign_day_15, tv_sign_day_15,day15);
                break;

            case R.id.tv_sign_day_23:
                loadGetGift(ll_sign_day_23, tv_sign_day_23,day23);
                break;

            case R.id.tv_sign_day_30:
                loadGetGift(ll_sign_day_30, tv_sign_day_30,day30);
                break;

            case R.id.btn_sign_in:
                signToService();
                break;
        }
    }

    @Override
    protected void rightTitleClick() {

    }


    /**
     * Checks in for today with the stored ID. Unlike the other requests, it passes 2 instead of 1
     * and sets no aClass. The callback then parses the response itself as a JSON string with Gson.
     */
    private void signToService() {
        MyHttpRequestVo reqVo = new MyHttpRequestVo();
        reqVo.params.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
        reqVo.params.add(new MyHttpRequestVo.Param("module", "9"));
        reqVo.url = "/api/sign/in";

        getDataFromServer(2, reqVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showToast("签到失败,请检查网络");
                return;
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                SignBean signBean = gson.fromJson((String) response, SignBean.class);
                // On success, an analytics event with the nickname and ID is recorded. The records
                // are then fetched again so the calendar gains today and the button locks.
                if (signBean.getResult() == 1) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("昵称", readConfigString("NICKNAME"));
                    map.put("啡哈号", readConfigString("ID") + "");
                    MobclickAgent.onEvent(mContext, "QianDaoSuccess", map);
                    getSignFromService();
                }
                // The server message is shown for both success and failure results.
                showToast(signBean.getMessage());
            }
        });

    }


    /**
     * 获取签到记录，刷新日历，今日已签到时更新签到按钮
     */
    private void getSignFromService() {
        // Unlike getSignDateService, this request sends no startDate or endDate.
        MyHttpRequestVo reqVo = new MyHttpRequestVo();
        reqVo.params.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
        reqVo.params.add(new MyHttpRequestVo.Param("module", "9"));
        reqVo.url = "/api/sign/mine";
        reqVo.aClass = MySignCalendarBean.class;

        getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showToast("获取签到信息失败,请检查网络");
                return;
            }

            @Override
            public void onResponse(Object response) {

                MySignCalendarBean data = (MySignCalendarBean) response;
                if (data.getResult() == 1) {
                } else {
                    return;
                }
                List<MySignCalendarBean.DataBean.SignsBean> signs = data.getData().getSigns();
                List<String> signData = new ArrayList<String>();
                for (int i = 0; i < signs.size(); i++) {
                    signData.add(signs.get(i).getSignDate());
                }
                List<CalendarInfo> infos = new ArrayList<CalendarInfo>();
                for (int j = 0; j < signData.size(); j++) {
                    String[] split = signData.get(j).split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    CalendarInfo calendarInfo = new CalendarInfo(year, month, day, " ");
                    infos.add(calendarInfo);
                }
                // The calendar receives this list even when it is empty, unlike
                // getSignDateService, which skips empty results.
                sign_calendar.setCalendarInfos(infos);

                // Today is taken from the response timestamp, formatted in the default time zone,
                // not from the device clock. A record such as "2024-03-05" matches only if the
                // server writes dates zero-padded in this same pattern.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = formatter.format(new Date(data.getTimestamp()));
                for (int i = 0; i < data.getData().getSigns().size(); i++) {
                    if (data.getData().getSigns().get(i).getSignDate().equals(currentTime)) {
                        // Once today is found, the button shows "已签到", is disabled and the success
                        // text is hidden. Nothing here re-enables the button when today is absent.
                        cb_sign_in.setVisibility(View.VISIBLE);
                        tv_sign_success.setVisibility(View.GONE);
                        cb_sign_in.setText("已签到");
                        cb_sign_in.setClickable(false);
                        cb_sign_in.setEnabled(false);
                    }
                }
            }
        });
    }


    /**
     * 获取日历中某年某个月的最大日期(28,29,30,31)
     *
     * @param year  年
     * @param month 月
     * @return 最大日期/天
     */
    public int getMonthDay(int year, int month) {
        // java.util.Date takes a zero-based month, so passing the one-based month with day 0 rolls
        // back to the last day of that month. Month 4 means May day 0, which is April 30, so 30 is
        // returned; month 12 gives December 31.
        Date date = new Date(year, month, 0);
        return date.getDate();
    }


    /**
     * Loads the reward tiers and the streak for the stored ID. A failed request or a non-1 result
     * leaves the tier views as laid out.
     */
    private void getSignInfo() {

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        myHttpRequestVo.url = "/api/v34/signprize/list";
        myHttpRequestVo.aClass = SignMainPopBean.class;

        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                return;
            }

            @Override
            public void onResponse(Object response) {
                SignMainPopBean signMainPopBean = (SignMainPopBean) response;
                if (signMainPopBean.getResult() == 1) {
                } else {
                    return;
                }
                // The streak is stored before panDuanReceiveGift runs, because that method reads
                // continuedDays rather than the bean.
                continuedDays = signMainPopBean.getData().getContinued();
                panDuanReceiveGift(signMainPopBean);
            }
        });
    }


    private void panDuanReceiveGift(SignMainPopBean signMainPopBean) {

        // Tiers are taken only from a list of exactly four, in order. Any other size keeps the
        // earlier beans, and the method stops if day7 is still null.
        if (signMainPopBean.getData().getList().size() == 4) {
            day7 = signMainPopBean.getData().getList().get(0);
            day15 = signMainPopBean.getData().getList().get(1);
            day23 = signMainPopBean.getData().getList().get(2);
            day30 = signMainPopBean.getData().getList().get(3);
        }
        if (day7 == null) {
            return;
        }

        // All four labels first show their required day count and are made non-clickable. The
        // branches below unlock only the tiers already reached.
        tv_sign_day_7.setText(day7.getConditdays() + "天");
        tv_sign_day_7.setClickable(false);
        tv_sign_day_15.setText(day15.getConditdays() + "天");
        tv_sign_day_15.setClickable(false);
        tv_sign_day_23.setText(day23.getConditdays() + "天");
        tv_sign_day_23.setClickable(false);
        tv_sign_day_30.setText(day30.getConditdays() + "天");
        tv_sign_day_30.setClickable(false);

        // Thresholds are fixed at 7, 15, 23 and 30 rather than read from conditdays. Each range
        // unlocks every tier up to it and colours the lines between them. A streak of 20 runs
        // initDay7 and initDay15 and turns only line1 red; 30 or more unlocks all four tiers and
        // all three lines.
        if (continuedDays < 7) {
        } else if (continuedDays >= 7) {
            if (continuedDays >= 7 && continuedDays < 15) {
                initDay7();

            } else if (continuedDays >= 15 && continuedDays < 23) {
                initDay7();
                initDay15();
                line1.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));

            } else if (continuedDays >= 23 && continuedDays < 30) {
                initDay7();
                initDay15();
                initDay23();

                line1.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
                line2.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
            } else if (continuedDays >= 30) {
                initDay7();
                initDay15();
                initDay23();
                initDay30();

                line1.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
                line2.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
                line3.setBackgroundColor(mContext.getResources().getColor(R.color.red_color));
            }
        }
    }

    public void initDay7() {

        // isGet "1" means already claimed: the claimed background, "已领取" and no click. "0" turns
        // the label into a clickable "领取". Any other value, including null, keeps the day-count
        // label set by panDuanReceiveGift. Comparing from the literal avoids a
        // NullPointerException on null.
        if (("1").equals(day7.getIsGet())) {
            image_sign_day_7.setImageResource(R.drawable.today_qiandao_zsr);
            ll_sign_day_7.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.today_qiandao_cr));
            tv_sign_day_7.setText("已领取");
            tv_sign_day_7.setClickable(false);

        } else if (("0").equals(day7.getIsGet())) {
            image_sign_day_7.setImageResource(R.drawable.today_qiandao_zsr);
            tv_sign_day_7.setText("领取");
            tv_sign_day_7.setClickable(true);

        }
    }

    /**
     * Same rules as initDay7, applied to the 15-day tier's views and bean.
     */
    public void initDay15() {
        if (("1").equals(day15.getIsGet())) {
            image_sign_day_15.setImageResource(R.drawable.today_qiandao_zsr);
            ll_sign_day_15.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.today_qiandao_cr));
            tv_sign_day_15.setText("已领取");
            tv_sign_day_15.setClickable(false);

        } else if (("0").equals(day15.getIsGet())) {
            image_sign_day_15.setImageResource(R.drawable.today_qiandao_zsr);
            tv_sign_day_15.setText("领取");
            tv_sign_day_15.setClickable(true);
        }
    }

    /**
     * Same rules as initDay7, applied to the 23-day tier's views and bean.
     */
    public void initDay23() {

        if (("1").equals(day23.getIsGet())) {
            image_sign_day_23.setImageResource(R.drawable.today_qiandao_zsr);
            ll_sign_day_23.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.today_qiandao_cr));
            tv_sign_day_23.setText("已领取");
            tv_sign_day_23.setClickable(false);

        } else if (("0").equals(day23.getIsGet())) {
            image_sign_day_23.setImageResource(R.drawable.today_qiandao_zsr);
            tv_sign_day_23.setText("领取");
            tv_sign_day_23.setClickable(true);
        }
    }

    /**
     * Same rules as initDay7, applied to the 30-day tier's views and bean.
     */
    public void initDay30() {

        if (("1").equals(day30.getIsGet())) {
            image_sign_day_30.setImageResource(R.drawable.today_qiandao_zsr);
            ll_sign_day_30.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.today_qiandao_cr));
            tv_sign_day_30.setText("已领取");
            tv_sign_day_30.setClickable(false);

        } else if (("0").equals(day30.getIsGet())) {
            image_sign_day_30.setImageResource(R.drawable.today_qiandao_zsr);
            tv_sign_day_30.setText("领取");
            tv_sign_day_30.setClickable(true);
        }
    }


    /**
     * Claims one tier's reward. It is reached only from tier label clicks, and those labels are
     * clickable only after an initDay method found the tier unclaimed.
     */
    private void loadGetGift(final LinearLayout currentLl, final TextView currentView, final SignMainPopBean.DataBean.ListBean localDay) {
        // 奖励列表尚未加载
        if (localDay == null) {
            return;
        }
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        // The tier is identified by the bean's id and sent together with the stored customer ID.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("signprizeId", localDay.getId()));
        myHttpRequestVo.url = "/api/v34/prizerecord/receive";
        myHttpRequestVo.aClass = SignMainPopSuccessBean.class;

        mContext.getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                return;
            }

            @Override
            public void onResponse(Object response) {
                SignMainPopSuccessBean signMainPopSuccessBean = (SignMainPopSuccessBean) response;
                // On success the bean is marked claimed too. localDay is the same object as the
                // day field, so a later initDay call shows the tier as claimed. An error or a
                // non-1 result changes nothing and shows no toast.
                if (signMainPopSuccessBean.getResult() == 1) {
                    currentLl.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.today_qiandao_cr));
                    currentView.setText("已领取");
                    localDay.setIsGet("1");
                    currentView.setClickable(false);
                } else {
                    return;
                }
                showToast(signMainPopSuccessBean.getMessage());
            }
        });
    }
}
