/*
 * Lets the user book time slots of a training-camp course over the next seven days. initData pairs
 * each of seven date radio buttons with a TrainingCampOrderFragment page in the ViewPager, and
 * gives each page the venue, the course id and its date. Fragments report slot taps through
 * onTimeClickCallBack, which toggles entries in maps. The order button first sends a check
 * request; after the user confirms the dialog that follows, postOrderless sends one booking
 * request per selected slot. A successful booking sets isCommit, and then leaving the screen
 * returns result code 200.
 */
package elvalix.cc.offline.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.TrainingCampInnerVpAdapter;
import elvalix.cc.offline.entity.OrderDateBean;
import elvalix.cc.offline.fragment.TrainingCampOrderFragment;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingCampOrderActivity extends BaseActivity implements TrainingCampOrderFragment.OrderTimeClickObsever {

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
    @BindView(R.id.mvp)
    ViewPager mvp;

    /**
     * Holds the seven date buttons in pager order, so index i here, in fragments and in the
     * seven-date list all refer to the same day.
     */
    private RadioButton[] dateViews;
    private String venueId; // 门店id
    private String courseName; // 训练营名字
    private String flag; // 提交预约时传给后台的flag

    /**
     * Date of the page on screen in yyyy-MM-dd form, updated in initData and on every page change.
     */
    private String dataDay = "";
    /**
     * Selected slots keyed by the position the fragment reports. Null or empty means nothing is
     * picked, and the order button then only shows a toast. It is replaced with an empty map on
     * each page change, so all stored slots belong to one day.
     */
    HashMap<Integer, OrderDateBean.DataBean.ClassTimeListBean> maps = null;
    private String commId;
    private TrainingCampInnerVpAdapter mVpAdapter;
    private ArrayList<TrainingCampOrderFragment> fragments = new ArrayList<>();
    /**
     * Set when any booking request succeeds; decides whether leaving returns result code 200 or
     * goes back normally.
     */
    private boolean isCommit = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order);
        // The extras are read before the title bar is set because the title uses courseName,
        // falling back to "约课" when that extra is absent.
        venueId = getIntent().getStringExtra("venueId");
        courseName = getIntent().getStringExtra("coursrName");
        flag = getIntent().getStringExtra("flag");
        commId = getIntent().getStringExtra("commId");
        setTitleBarView(null, R.drawable.ic_black_back, courseName == null ? "约课" : courseName, null, null);
    }

    @Override
    protected void initData() {
        dateViews = new RadioButton[]{mRbScreenOne, mRbScreenTwo, mRbScreenThree, mRbScreenFour, mRbScreenFive, mRbScreenSix, mRbScreenSeven};
        // 获取从当前天算起，7天的日期，格式yyyy-MM-dd
        List<String> date7List = DateUtil.get7date();

        // Needs DateUtil.get7date to return at least seven dates, or get(i) throws. Each button's
        // tag and each fragment's "dataDay" argument get the same date.
        for (int i = 0; i < dateViews.length; i++) {
            // 设置tag为对应的日期
            dateViews[i].setTag(date7List.get(i));
            TrainingCampOrderFragment fragment = new TrainingCampOrderFragment();
            // The fragment reports slot taps back to this activity through onTimeClickCallBack.
            fragment.setOrderTimeClickListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("venueId", venueId);
            bundle.putString("commId", commId);
            bundle.putString("dataDay", date7List.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mVpAdapter = new TrainingCampInnerVpAdapter(getSupportFragmentManager(), fragments);
        mvp.setAdapter(mVpAdapter);
        // 第一个日期（当天日期）对应的值
        dataDay = dateViews[0].getTag().toString();
        mvp.setCurrentItem(0);
        // The date strip for the first page is set up directly instead of through the page-change
        // listener.
        initDateScreenView(0);//初始化日期条目
    }

    @Override
    protected void setListener() {
        // The activity handles clicks for the order button and all seven date buttons itself, in
        // onClick.
        mBtnOrder.setOnClickListener(this);
        for (RadioButton radioButton : dateViews) {
            radioButton.setOnClickListener(this);
        }

        mvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and button taps (through setCurrentItem) land here, so the strip,
                // the current date and the cleared selection always follow the page on screen.
                initDateScreenView(position);
                dataDay = dateViews[position].getTag().toString();
                maps = new HashMap<>();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, before this activity's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_title_left:
                // After a successful booking, the title-bar back button returns result code 200;
                // otherwise it acts as a normal back.
                if (isCommit) {
                    setResult(200);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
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
            case R.id.btn_order:
                if (maps == null || maps.size() < 1) {
                    showToast("请选择预约时间");
                    return;
                }
                confirmOrder();
                break;
        }
    }

    /**
     * 初始化日期条：选中项显示日期（MM.dd），其他项显示周几
     *
     * @param position
     */
    private void initDateScreenView(int position) {
        // Every button is reset to text size 14 showing its weekday, then only the selected one
        // switches to size 10 with its date; getSingleWeek must give seven labels in the same
        // order as the buttons.
        for (int i = 0; i < dateViews.length; i++) {
            dateViews[i].setTextSize(14);
            dateViews[i].setText(DateUtil.getSingleWeek().get(i));
            dateViews[i].setChecked(false);
        }

        dateViews[position].setTextSize(10);
        // Splitting yyyy-MM-dd on "-" gives year, month and day, so parts 1 and 2 are shown as
        // month.day.
        String[] dateDay = DateUtil.get7date().get(position).split("-");
        dateViews[position].setText(dateDay[1] + "." + dateDay[2]);
        dateViews[position].setChecked(true);
    }

    private void setInnerVpCurrentItem(int position) {
        mvp.setCurrentItem(position);
    }

    @Override
    public void onTimeClickCallBack(int position, OrderDateBean.DataBean.ClassTimeListBean s) {
        // Tapping the same position twice removes it again, so maps holds exactly the positions
        // tapped an odd number of times since the last page change.
        if (maps == null) {
            maps = new HashMap<>();
        }
        if (maps.containsKey(position)) {
            maps.remove(position);
        } else {
            maps.put(position, s);
        }
    }

    /**
     * 确认预约
     */
    public void confirmOrder() {
        // This first request sends only the course id. Only a result of 1 leads to the warning
        // dialog, and booking happens only if the user then confirms.
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> paramLists = new ArrayList<MyHttpRequestVo.Param>();
        paramLists.add(new MyHttpRequestVo.Param("courseId", commId));

        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/courses/cancelOrderCue";
        httpRequestVo.params = paramLists;
        httpRequestVo.aClass = BaseEntity.class;
        getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager
                .ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("查询课程失败，请稍后重试");
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) entity;
                if (baseEntity.getResult() == 1) {
                    // Result 200 is set as soon as the check passes, before any booking has been
                    // sent.
                    setResult(200);
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_order_success, "距上课时间已经很近了", "确认后将不可取消预约", new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            postOrderless();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    showToast(baseEntity.getMessage());
                }
            }
        });
    }

    /**
     * 为每个选中的时间段提交预约
     */
    private void postOrderless() {
        showProgressDialog("");
        // One request per selected slot, all sharing one progress dialog; each response closes it,
        // so the first reply closes it while later requests may still be pending.
        for (Map.Entry<Integer, OrderDateBean.DataBean.ClassTimeListBean> entry : maps.entrySet()) {
            // The class time is split at its first "-": "09:00-10:00" gives startDate "09:00" and
            // endDate "10:00". A value without "-" makes indexOf return -1 and substring throw.
            String value = entry.getValue().getClassTime();
            String startValue = value.substring(0, value.indexOf("-"));
            String endValue = value.substring(value.indexOf("-") + 1);
            ArrayList<MyHttpRequestVo.Param> paramLists = new ArrayList<MyHttpRequestVo.Param>();
            paramLists.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
            paramLists.add(new MyHttpRequestVo.Param("storeId", venueId));
            paramLists.add(new MyHttpRequestVo.Param("courseId", commId));
            paramLists.add(new MyHttpRequestVo.Param("startDate", startValue));
            paramLists.add(new MyHttpRequestVo.Param("endDate", endValue));
            paramLists.add(new MyHttpRequestVo.Param("flag", flag));

            MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
            httpRequestVo.url = "/hosa/c/group/course/on";
            httpRequestVo.params = paramLists;
            httpRequestVo.aClass = CommentBean.class;
            getDataFromYiYunServer(1, httpRequestVo, new OkHttpClientManager
                    .ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    closeProgressDialog();
                    CommentBean orderCoachBean = (CommentBean) entity;
                    // Any single success sets isCommit, so one booked slot out of several is
                    // enough for leaving to return 200; each response shows its own toast.
                    if (orderCoachBean.getResult() == 1) {
                        isCommit = true;
                        showToast("预约成功!");
                    } else {
                        showToast(orderCoachBean.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the title-bar back button, and the event is still
        // passed on to super afterwards.
        if (keyCode == event.KEYCODE_BACK) {
            if (isCommit) {
                setResult(200);
                finish();
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
