/*
 * Shows a daily summary screen with rows for venue workouts, private training, walking and sleep,
 * plus a running calorie total. initData, and later the date icon, fire five independent requests.
 * Each callback fills only its own views. Three of them (today's training, walking and venue) add
 * into tv_show_kcal through setCal, so the total is the sum of whichever of those responses
 * arrive, in any order. Venue records are grouped on a background thread into two maps keyed by
 * sport type id. Row clicks open detail screens with the fetched entity, the grouped maps, or a
 * server page URL built from the stored server address and ID.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.train.AllTrainActivity;
import elvalix.cc.entity.CustomerSportDateBean;
import elvalix.cc.entity.GetSleepInfoEntity;
import elvalix.cc.entity.GetSportInfoEntity;
import elvalix.cc.entity.TrainHistoryEntity;
import elvalix.cc.entity.TrainRecordEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.utils.NumberUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.rl_venue)
    RelativeLayout rl_venue;
    @BindView(R.id.tl_train)
    RelativeLayout tl_train;
    @BindView(R.id.rl_component)
    RelativeLayout rl_component;
    @BindView(R.id.rl_walk)
    RelativeLayout rl_walk;
    @BindView(R.id.rl_sleep)
    RelativeLayout rl_sleep;
    @BindView(R.id.iv_title_date)
    ImageView iv_title_date;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.tv_show_kcal)
    TextView tv_show_kcal;
    @BindView(R.id.iv_yesterday)
    ImageView iv_yesterday;
    //私教累计次数
    @BindView(R.id.tv_train_number)
    TextView tv_train_number;
    //私教参加天数
    @BindView(R.id.tv_train_total)
    TextView tv_train_total;
    //私教参加分钟数
    @BindView(R.id.tv_train_minute)
    TextView tv_train_minute;
    //运动里程数
    @BindView(R.id.tv_walk_number)
    TextView tv_walk_number;
    //热量
    @BindView(R.id.tv_walk_kcal)
    TextView tv_walk_kcal;
    //上次同步时间
    @BindView(R.id.tv_walk_time)
    TextView tv_walk_time;
    //步行目标提醒
    @BindView(R.id.tv_walk_remind)
    TextView tv_walk_remind;
    //体重
    @BindView(R.id.tv_component_kg)
    TextView tv_component_kg;
    //体质指数
    @BindView(R.id.tv_component_bmi)
    TextView tv_component_bmi;
    //体重秤提醒
    @BindView(R.id.tv_component_remind)
    TextView tv_component_remind;
    //睡眠时间
    @BindView(R.id.tv_sleep_time)
    TextView tv_sleep_time;
    //睡眠时长
    @BindView(R.id.tv_sleep_duration)
    TextView tv_sleep_duration;
    //睡眠提醒
    @BindView(R.id.tv_sleep_remind)
    TextView tv_sleep_remind;
    @BindView(R.id.tv_venue_project)
    TextView tv_venue_project;
    @BindView(R.id.tv_venue_time)
    TextView tv_venue_time;
    @BindView(R.id.tv_venue_kcal)
    TextView tv_venue_kcal;

    @BindView(R.id.rl_record_kcl)
    RelativeLayout rl_record_kcl;
    /**
     * Set by the venue response. The background thread in dealVenueData reads it afterwards, so it
     * must be assigned before dealVenueData starts.
     */
    private CustomerSportDateBean sportDateBean;
    /**
     * Holds the last walking response and is passed to WalkRecordActivity on the walk row click.
     * It is null until getSportData has answered.
     */
    private GetSportInfoEntity sportInfo;
    /**
     * Holds the last private-training response, which the train row click forwards to
     * AllTrainActivity.
     */
    private TrainRecordEntity trainRecordEntity;
    /**
     * Filled by dealVenueData and handed to VenueActivity. The Serializable cast at the click
     * compiles and holds because the runtime object is a HashMap.
     */
    private Map<Integer, ArrayList<CustomerSportDateBean.DataBean>> youyangMap = new HashMap<>();
    private Map<Integer, ArrayList<CustomerSportDateBean.DataBean>> wuyangMap = new HashMap<>();
    /**
     * The raw sum of getSportTime over the venue records. It stays 0 until a non-empty venue
     * response has been grouped.
     */
    private int sportTime = 0;
    /**
     * The venue calorie total, recomputed together with sportTime on each dealVenueData run.
     */
    private int kcal = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_record);
    }

    @Override
    protected void initData() {

        // The requests are asynchronous, so this call order does not decide which view fills
        // first. Only the venue request shows a progress dialog.
        getCustomerSportData();
        getSportData();
        getSleepData();
        loadMyTrainInfo();
        loadMyTrainToday();
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener for every row and title icon. rl_component is
        // registered here too.
        tl_train.setOnClickListener(this);
        rl_venue.setOnClickListener(this);
        rl_component.setOnClickListener(this);
        rl_sleep.setOnClickListener(this);
        rl_walk.setOnClickListener(this);
        iv_title_date.setOnClickListener(this);
        iv_title_back.setOnClickListener(this);
        rl_record_kcl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs before the row-specific cases below.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_walk:
                intent = new Intent(mContext, WalkRecordActivity.class);
                // Passes whatever walking response arrived last, or null if none has arrived yet.
                intent.putExtra("sportInfo", sportInfo);
                startActivity(intent);
                break;
            case R.id.rl_sleep:
                intent = new Intent(mContext, LoadH5Activity.class);
                // The page address has the form SERVER_ADDRESS + "/f/sleep/" + ID. The server
                // address comes from NoClearSharedPrefer, and the ID comes from readConfigString.
                intent.putExtra("url", NoClearSharedPrefer.getInstance(mContext).readConfigString("SERVER_ADDRESS") + "/f/sleep/" + readConfigString("ID"));
                startActivity(intent);
                break;
            case R.id.rl_venue:
                intent = new Intent(this,VenueActivity.class);
                // These maps and totals reflect the last completed dealVenueData run. If grouping
                // has not finished, they are empty or zero.
                intent.putExtra("youyangMap", (Serializable) youyangMap);
                intent.putExtra("wuyangMap", (Serializable) wuyangMap);
                intent.putExtra("kcal", kcal);
                intent.putExtra("sportTime", sportTime);
                startActivity(intent);
                break;
            case R.id.rl_record_kcl:
                intent = new Intent(mContext, LoadH5Activity.class);
                // This uses the same address pattern as the sleep row, but with the "/f/sport/"
                // path.
                intent.putExtra("url", NoClearSharedPrefer.getInstance(mContext).readConfigString("SERVER_ADDRESS") + "/f/sport/" + readConfigString("ID"));
                startActivity(intent);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_date:
                // The total is reset to "0" before re-querying so that setCal accumulates from
                // zero. Without the reset, the refreshed calories would be added on top of the old
                // total.
                tv_show_kcal.setText("0");
                getCustomerSportData();
                getSportData();
                getSleepData();
                loadMyTrainInfo();
                loadMyTrainToday();
                // Also requests the server's refresh path for this ID. The response is ignored.
                refreshH5();
                break;
            case R.id.tl_train:
                intent = new Intent(mContext, AllTrainActivity.class);
                // Until loadMyTrainInfo answers, this extra is null.
                intent.putExtra("info", trainRecordEntity);
                startActivity(intent);
                break;
        }
    }

    /**
     * 累加当天的消耗
     */
    private void setCal(int cal) {
        // The running total is read back from the view's own text. For example, text "120" plus
        // cal 35 shows "155". The text must therefore always hold a plain integer string.
        int old = Integer.parseInt(tv_show_kcal.getText().toString());
        int show = old + cal;
        tv_show_kcal.setText(show + "");
    }

    //获取当天的课程
    private void loadMyTrainToday() {

        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/train/trainHistory";
        vo.aClass = TrainHistoryEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo.params.add(new MyHttpRequestVo.Param("time", "1")); //1为今日
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {

                TrainHistoryEntity entity = (TrainHistoryEntity) result;
                // Calories are added only when the count string is present and non-empty. For
                // example, "250" adds 250 to the total.
                if (null != entity && null != entity.getData().getCaloriesCount() && !"".equals(entity.getData().getCaloriesCount())) {
                    setCal(Integer.parseInt(entity.getData().getCaloriesCount()));
                }

            }
        });

    }


    //获取私教信息
    private void loadMyTrainInfo() {

        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/train/trainRecord";
        vo.aClass = TrainRecordEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo.cacheUrl = "train_info_a";
        // Unlike the other requests, this one goes through getDataFromServerCache with the
        // cacheUrl key set above.
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {

                // Stored so the train row click can forward the same entity to AllTrainActivity.
                RecordActivity.this.trainRecordEntity = (TrainRecordEntity) result;
                tv_train_number.setText("" + RecordActivity.this.trainRecordEntity.data.timeCount);//累计次数
                tv_train_total.setText("" + RecordActivity.this.trainRecordEntity.data.dayCount); //累计天数
                tv_train_minute.setText("" + RecordActivity.this.trainRecordEntity.data.minuteCount); //累计分钟数

            }
        });

    }

    //获取睡眠信息
    private void getSleepData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v42/sleep/detail";
        vo.aClass = GetSleepInfoEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                GetSleepInfoEntity entity = (GetSleepInfoEntity) result;
                // The sleep views are filled only when both the sleep and wake times are present.
                // Otherwise they keep their layout defaults.
                if (entity.getData() != null && entity.getData().getWakeTime() != null && entity.getData().getSleepTime() != null) {
                    tv_sleep_time.setText(entity.getData().getSleepTime() + "-" + entity.getData().getWakeTime());
                    // The duration is deep plus light minutes. For example, 300 + 120 gives
                    // "420分钟".
                    int time = entity.getData().getDeepTime() + entity.getData().getLightTime();
                    tv_sleep_duration.setText(time + "分钟");
                }

            }
        });
    }

    //获取步行信息
    private void getSportData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v42/sport/detail";
        vo.aClass = GetSportInfoEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                // Stored in the field so the walk row click can forward it.
                sportInfo = (GetSportInfoEntity) result;
                tv_walk_number.setText(sportInfo.getData().getDistance() + "");  //运动 里程数
                tv_walk_kcal.setText(sportInfo.getData().getCalorie() + "");  //消耗的卡路里
                int target = sportInfo.getData().getTargetCalorie();
                int cal = sportInfo.getData().getCalorie();
                setCal(cal);
                // The gap is the absolute difference, and the message depends on which side of the
                // goal the value lies. Target 300 with cal 350 gives re 50 in the "more than goal"
                // text. Target 300 with cal 200 gives re 100 in the "still short" text. Equal
                // values take the else branch with 0.
                int re = Math.abs(target - cal);
                if (cal > target) {
                    tv_walk_remind.setText("您今天比目标多消耗" + re + "kcal");

                } else {
                    tv_walk_remind.setText("您今天还差" + re + "kcal达到目标");

                }

                tv_walk_time.setText(sportInfo.getData().getLastTime()); //运动上次同步时间

            }
        });
    }

    //获取运动数据
    private void getCustomerSportData() {
        // The whole venue query, including upGymData, runs only when a customer RFID is stored.
        // Otherwise the venue views keep their defaults.
        if (!"".equals(readConfigString("CUSTOMERRFID"))) {
            showProgressDialog("");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
            pairs.add(new MyHttpRequestVo.Param("venueCode", "YOUR_VENUE_CODE"));
            pairs.add(new MyHttpRequestVo.Param("password", "YOUR_API_PASSWORD"));
            pairs.add(new MyHttpRequestVo.Param("customerRfid", NumberUtil.HEX16(new Long(readConfigString("CUSTOMERRFID")))));
            // The query date is the device's current day, formatted as yyyy-MM-dd.
            pairs.add(new MyHttpRequestVo.Param("date", sdf.format(new Date())));
            final MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
            myHttpRequestVo.serviceType = 2;
            myHttpRequestVo.url = "http://api.techfit.cn/open-api/sport/getCustomerSportData";
            myHttpRequestVo.params = pairs;
            myHttpRequestVo.aClass = CustomerSportDateBean.class;
            getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // The progress dialog opened above is closed on both the error path and the
                    // success path.
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    closeProgressDialog();
                    sportDateBean = (CustomerSportDateBean) entity;
                    int total = 0;
                    int kl = 0;
                    // Totals, display and grouping happen only for a non-empty list. For example,
                    // records with sportTime 1800 and 600 and kaluli 100 and 50 give total 2400
                    // and kl 150, and the time view is formatted from 2400 / 60 = 40.
                    if (sportDateBean.getData() != null && sportDateBean.getData().size() != 0) {

                        for (CustomerSportDateBean.DataBean bean : sportDateBean.getData()) {
                            total += bean.getSportTime();
                            kl += bean.getKaluli();
                        }

                        setCal(kl);
                        tv_venue_kcal.setText(kl + "");
                        tv_venue_time.setText(DateUtil.getHourAndMinTime(total / 60));

                        dealVenueData();
                    }

                    // This runs even when the list is empty, in which case it reports "0" and "0"
                    // for the day.
                    upGymData(String.valueOf(total), String.valueOf(kl));
                }
            });
        }
    }

    /**
     * Sends the day's venue duration and calorie totals to the app server. Both callbacks are
     * empty, so a failed upload goes unnoticed here.
     */
    private void upGymData(String duration, String calorie) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v42/gym";
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("calorie", calorie));
        vo.params.add(new MyHttpRequestVo.Param("duration", duration));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {

            }
        });
    }

    //刷新后台数据
    private void refreshH5() {

        MyHttpRequestVo vo = new MyHttpRequestVo();
        // The path ends with the stored customer ID. No entity class is set, and the response is
        // not used.
        vo.url = "/f/refresh/" + readConfigString("ID");
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {

            }
        });
    }

    private void dealVenueData() {

        // Both totals and both maps are reset before rebuilding. Otherwise a second refresh would
        // double the counts and keep records from the earlier response.
        sportTime = 0;
        kcal = 0;

        youyangMap.clear();
        wuyangMap.clear();
        // The grouping loop runs on a new thread. The result is shown through runOnUiThread
        // because views may only be changed on the main thread.
        new Thread() {
            @Override
            public void run() {
                for (CustomerSportDateBean.DataBean bean : sportDateBean.getData()) {
                    sportTime = sportTime + bean.getSportTime();
                    kcal = (int) (kcal + bean.getKaluli());
                    //类型1、4、7归入有氧，其余归入无氧
                    if (bean.getSportTypeId() == 1 || bean.getSportTypeId() == 4 || bean.getSportTypeId() == 7) {

                        ArrayList<CustomerSportDateBean.DataBean> list = new ArrayList<CustomerSportDateBean.DataBean>();
                        // Records are grouped by sport type id, and records of the same type share
                        // one list. For example, types 1, 1, 3 give youyangMap {1: [a, b]} and
                        // wuyangMap {3: [c]}.
                        if (youyangMap.containsKey(bean.getSportTypeId())) {
                            youyangMap.get(bean.getSportTypeId()).add(bean);
                        } else {

                            list.add(bean);
                            youyangMap.put(new Integer(bean.getSportTypeId()), list);
                        }

                    } else {
                        if (wuyangMap.containsKey(bean.getSportTypeId())) {
                            wuyangMap.get(bean.getSportTypeId()).add(bean);
                        } else {
                            ArrayList<CustomerSportDateBean.DataBean> list = new ArrayList<CustomerSportDateBean.DataBean>();
                            list.add(bean);
                            wuyangMap.put(bean.getSportTypeId(), list);
                        }
                    }
                }


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The venue row becomes clickable only once grouping has finished and the
                        // maps are ready to pass on.
                        rl_venue.setClickable(true);
                        // Shows the number of distinct sport types across both maps, zero-padded
                        // below 10. For example, 3 types show "03" and 12 types show "12".
                        tv_venue_project.setText("" + (youyangMap.size() + wuyangMap.size() < 10 ? "0" + (youyangMap.size() + wuyangMap.size()) : (youyangMap.size() + wuyangMap.size())));
                    }
                });


            }
        }.start();


    }


}
