/*
 * Books a private coaching session on one of the next seven days. loadViewLayout reads the venue,
 * coach, course and contract ids from the Intent, and initData builds one PrivateInnerFragment per
 * day, tags each date button with its date string and hands the fragments to the view pager.
 * Button clicks and swipes both end in the pager's page listener, which keeps the highlighted
 * button, dataDay and the picked slot in step. Fragments report a chosen slot through
 * onTimeClickCallBack, and the order button posts day, slot and ids to the server. setListener
 * iterates dateViews, so it relies on initData having run first.
 */
package elvalix.cc.offline.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderAdapter;
import elvalix.cc.offline.adapter.PrivateInnerVpAdapter;
import elvalix.cc.offline.entity.OrderCoachBean;
import elvalix.cc.offline.fragment.PrivateInnerFragment;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivateCourseOrderActivity extends BaseActivity implements OrderAdapter.OrderTimeClickObsever {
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
     * Holds the seven buttons in display order; index i is pager page i and day i of the date
     * list, and each tag holds that day's date string.
     */
    private RadioButton dateViews[];
    private String coachId;
    private String venueId;
    /**
     * Null means no slot has been picked on the current day; the order button refuses to submit
     * while it is null.
     */
    private String courseTime = null;
    private String coachScheduleDetailId;
    private String contractCommodityId;
    private String courseName;

    /**
     * Date string of the page showing now, taken from that page's button tag and sent as the first
     * half of the date parameter.
     */
    private String dataDay = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order);
        // Any of these may be null when the caller omits the extra; they are sent to the fragments
        // and the server as they are.
        venueId = getIntent().getStringExtra("venueId");
        coachId = getIntent().getStringExtra("coachId");
        courseName = getIntent().getStringExtra("coursrName");
        contractCommodityId = getIntent().getStringExtra("contractCommodityId");

        // Falls back to a fixed title when no course name was passed.
        setTitleBarView(null, R.drawable.ic_black_back, courseName == null ? "约课" : courseName, null, null);

    }

    /**
     * One fragment per day, in the same order as dateViews, so a pager index selects both a
     * fragment and a button.
     */
    private ArrayList<PrivateInnerFragment> fragments = new ArrayList<>();
    private PrivateInnerVpAdapter mVpAdapter;

    @Override
    protected void initData() {
        dateViews = new RadioButton[]{mRbScreenOne, mRbScreenTwo, mRbScreenThree, mRbScreenFour, mRbScreenFive, mRbScreenSix, mRbScreenSeven};
        // The loop reads dates.get(i) for all seven buttons, so the list must have at least seven
        // entries.
        List<String> dates = DateUtil.get7date();
        for (int i = 0; i < dateViews.length; i++) {
            dateViews[i].setTag(dates.get(i));

            PrivateInnerFragment fragment = new PrivateInnerFragment();
            // Every day's fragment reports its slot clicks to this activity, which keeps only the
            // latest.
            fragment.setOrderTimeClickListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("coachId", coachId);
            bundle.putString("contractCommodityId", contractCommodityId);
            // Each fragment receives its own day, so each page loads that day's schedule.
            bundle.putString("dataDay", dates.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mVpAdapter = new PrivateInnerVpAdapter(getSupportFragmentManager(), fragments);
        mvp.setAdapter(mVpAdapter);
        // The page listener is not attached until setListener, so the state for page 0 is set
        // directly here.
        dataDay = dateViews[0].getTag().toString();
        mvp.setCurrentItem(0);
        initDateScreenView(0);
    }

    @Override
    protected void setListener() {
        mBtnOrder.setOnClickListener(this);
        for (RadioButton button : dateViews) {
            button.setOnClickListener(this);
        }

        // Button clicks reach this listener too, because setCurrentItem to a different page fires
        // onPageSelected, so this is the single place where the day changes.
        mvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initDateScreenView(position);
                // Reads the tag at the same index as the page, relying on dateViews and fragments
                // sharing one order.
                dataDay = dateViews[position].getTag().toString();
                courseTime = null;
                coachScheduleDetailId = null;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each date button maps to its page index; the pager listener then updates the
            // highlight and clears the slot.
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
            // courseTime is cleared whenever the page changes, so only a slot picked on the day
            // showing now is submitted.
            case R.id.btn_order:
                if (courseTime == null) {
                    showToast("请选择预约时间");
                } else {
                    postOrderless();
                }
                break;
        }
    }

    /**
     * Resets all seven buttons to their weekday label in 14-size unchecked text, then shows the
     * chosen one in 10-size text, checked, as month and day. For a date string of three
     * dash-separated parts, parts 1 and 2 are joined with a dot, so the string needs at least
     * three parts.
     */
    private void initDateScreenView(int position) {
        for (int i = 0; i < dateViews.length; i++) {
            dateViews[i].setTextSize(14);
            // The week label list is fetched for each button and must have at least seven entries.
            dateViews[i].setText(DateUtil.getSingleWeek().get(i));
            dateViews[i].setChecked(false);
        }
        dateViews[position].setTextSize(10);
        String[] split = DateUtil.get7date().get(position).split("-");
        dateViews[position].setText(split[1] + "." + split[2]);
        dateViews[position].setChecked(true);
    }

    private void setInnerVpCurrentItem(int index) {
        mvp.setCurrentItem(index);

    }


    /**
     * A later pick overwrites an earlier one; the id is sent with the order so the server can
     * match the slot.
     */
    @Override
    public void onTimeClickCallBack(String orderTime, String coachScheduleDetailId) {
        this.courseTime = orderTime;
        this.coachScheduleDetailId = coachScheduleDetailId;
    }

    /**
     * Sends the order with the user id and club flag read from config plus the ids taken from the
     * Intent. The date parameter joins day and slot with an asterisk, so a day D and slot T are
     * sent as D*T.
     */
    private void postOrderless() {
        showProgressDialog("");
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("venueId", venueId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("courseId", contractCommodityId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("coachId", coachId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("date", dataDay + "*" + this.courseTime));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("coachScheduleDetailId", coachScheduleDetailId));

        myHttpRequestVo.url = "/hosa/c/coach/order";
        myHttpRequestVo.aClass = OrderCoachBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error only the dialog closes; the selection stays, so the user can press
                // order again.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object responseObj) {
                closeProgressDialog();
                OrderCoachBean orderCoachBean = (OrderCoachBean) responseObj;
                // Result 1 means booked: after the dialog's callback the screen finishes with
                // result code 200; any other result shows the server's message and keeps the
                // screen open.
                if (orderCoachBean.getResult() == 1) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.vip_color, "预约成功!", "留意上课时间喔～", new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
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
