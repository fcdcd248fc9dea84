/*
 * Shows a leave request window with a calendar for picking a range of days and two buttons. The
 * constructor inflates the layout and wires the buttons, then initData starts the entry animation
 * and configures the calendar. The calendar's range callback fills dayArrayList, and the OK button
 * reads that list to report the first and last day plus the day count to the caller's
 * LeaveCallback. KickBackAnimator supplies the overshooting motion used by both slide animations.
 */
package elvalix.cc.offline.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.offline.activity.LeaveActivity;
import elvalix.cc.offline.entity.CardTypeRightBean;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.widget.leavecalendar.DatePickerController;
import elvalix.cc.widget.leavecalendar.DayPickerView;
import elvalix.cc.widget.leavecalendar.SimpleMonthAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @des 请假弹窗
 */

public class LeavePopupWindow extends PopupWindow implements View.OnClickListener{

    private BaseActivity context;
    private LinearLayout view;
    private TextView tvCancel;
    private TextView tvOk;
    private LeaveActivity.LeaveCallback callback;
    private DayPickerView dpv_calendar;
    /**
     * Bound to the looper of the thread that builds the window, so the delayed animation steps
     * posted below run on that thread.
     */
    private Handler mHandler = new Handler();
    private CardTypeRightBean.DataBean dataBean;
    /**
     * Last range reported by the calendar, with months converted to 1-based; it is replaced as a
     * whole on each range selection and is empty until the first one.
     */
    private ArrayList<SimpleMonthAdapter.CalendarDay> dayArrayList = new ArrayList<>();

    /**
     * dataBean must be non-null, because its leave-hour value caps the selectable range in
     * initData.
     */
    public LeavePopupWindow(BaseActivity context, CardTypeRightBean.DataBean dataBean, LeaveActivity.LeaveCallback leaveCallback) {
        this.context = context;
        callback = leaveCallback;
        this.dataBean = dataBean;

        // Inflated with no parent, so the window's own width and height set below decide its size;
        // the cast requires the layout root to be a LinearLayout.
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_leave, null);
        // 设置布局
        this.setContentView(view);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(DpUtils.dip2px(context,311));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体可触摸
        this.setTouchable(true);
        // 设置点击弹窗外是否可点击
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为白色
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //初始化view
        initView(view);

        //加载数据
        initData();
    }

    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tvCancel);
        tvOk = view.findViewById(R.id.tvOk);

        dpv_calendar = view.findViewById(R.id.dpv_calendar);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Must run after initView, since it uses dpv_calendar and animates the already inflated root.
     */
    private void initData() {
        showAnimation(view);
        Calendar c = Calendar.getInstance();
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // Calendar.MONTH is zero-based, so monthStart follows that convention; with monthCount 12
        // the picker spans this month and the next eleven.
        dataModel.yearStart = c.get(Calendar.YEAR);
        dataModel.monthStart = c.get(Calendar.MONTH);
        dataModel.monthCount = 12;
        dataModel.defTag = "";
        dataModel.leastDaysNum = 1;
        // The longest allowed range comes from getLeaveHour(), and at least one day is required.
        dataModel.mostDaysNum= dataBean.getLeaveHour();

        dpv_calendar.setParameter(dataModel, new DatePickerController() {
            @Override
            public void alertSelectedFail(FailEven even) {

            }

            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                LogUtil.e(this, calendarDay.toString());
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // Clearing first makes each callback replace the previous selection rather than
                // extend it.
                dayArrayList.clear();
                List<SimpleMonthAdapter.CalendarDay> dayList=new ArrayList<>();
                for(SimpleMonthAdapter.CalendarDay day:selectedDays ){
                    SimpleMonthAdapter.CalendarDay calendarDay=new SimpleMonthAdapter.CalendarDay();
                    // Adds 1 to turn the picker's zero-based month into a calendar month, so a day
                    // with month 0 is stored with month 1.
                    calendarDay.setDay(day.year,day.month+1,day.day);
                    dayList.add(calendarDay);
                }
                dayArrayList.addAll(dayList);
                LogUtil.e(this, dayList.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                if (isShowing()){
                    this.dismiss();//如果显示 就关闭
                }
                break;
            case R.id.tvOk:
                if (isShowing()){
                    this.dismiss();//如果显示 就关闭
                }
                // At least one day must be selected. With no selection the window closes
                // without calling back. The callback gets "first*last" and the number of days in
                // the range.
                if(dayArrayList!=null&&dayArrayList.size()>0){
                    callback.onSelectDate(dayArrayList.get(0).toString()+"*"+dayArrayList.get(dayArrayList.size()-1),dayArrayList.size());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Staggered slide-up entry: every direct child except iv_addDynamicClose is hidden, then one
     * by one made visible and moved from 600 px below up to its place over 300 ms. The delay is
     * the child's index times 50 ms, counting skipped children too, so the child at index 2 starts
     * at 100 ms.
     */
    private void showAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.iv_addDynamicClose) {
                continue;
            }
            // Routes each child's taps to onClick; ids other than tvCancel and tvOk fall to the
            // default case and do nothing.
            child.setOnClickListener(this);
            // Hidden before posting so no child shows in its final place before its turn.
            child.setVisibility(View.INVISIBLE);
            final int j = i;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                    fadeAnim.setDuration(300);
                    // The evaluator's duration scales t and d equally, so it does not change the
                    // curve, but it must be nonzero.
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(150);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                }
            }, j * 50);
        }
    }

    /**
     * Reverse of showAnimation: children slide down 600 px over 200 ms, last child first, each
     * delayed by (childCount - index - 1) times 30 ms; with 4 children, index 3 starts at 0 ms and
     * index 0 at 90 ms. Each child is hidden when its slide ends.
     */
    private void closeAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.iv_addDynamicClose) {
                continue;
            }
            child.setOnClickListener(this);
            final int j = i;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY",
                            0, 600);
                    fadeAnim.setDuration(200);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(100);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                    fadeAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            child.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            }, (layout.getChildCount() - j - 1) * 30);
            // Only the ll_addDynamicHt child schedules dismissal, at (childCount - index) * 30 +
            // 80 ms, which is 110 ms after its own slide starts, while that 200 ms slide is still
            // running.
            if (child.getId() == R.id.ll_addDynamicHt) {
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        dismiss();
                    }
                }, (layout.getChildCount() - j) * 30 + 80);
            }
        }
    }


    /**
     * Evaluator for an overshooting ease-out: the value runs past the end value and then settles
     * back onto it at fraction 1.
     */
    class KickBackAnimator implements TypeEvaluator<Float> {

        /**
         * Sets how far the value overshoots; a larger value overshoots more.
         */
        private final float overshoot = 1.70158f;
        float mDuration = 0;

        public KickBackAnimator() {
        }

        public void setDuration(float duration) {
            this.mDuration = duration;
        }

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            // Because t is mDuration times fraction and d is mDuration, t / d equals fraction, so
            // the result depends only on fraction as long as mDuration is not zero; with the
            // default 0 the division gives NaN.
            float t = mDuration * fraction;
            float b = startValue;
            float c = endValue - startValue;
            float d = mDuration;
            return calculate(t, b, c, d);
        }

        public Float calculate(float t, float b, float c, float d) {
            // With u = fraction - 1 and s the overshoot, this is b + c * (u*u*((s+1)*u + s) + 1):
            // fraction 0 gives b and fraction 1 gives b + c. For the entry slide from 600 to 0 (c
            // = -600) at fraction 0.5, u = -0.5 and the bracket is about 1.0877, giving about
            // -52.6, past the target, before the value returns to 0.
            return c * ((t = t / d - 1) * t * ((overshoot + 1) * t + overshoot) + 1) + b;
        }

    }
}
