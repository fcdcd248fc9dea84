/*
 * Builds a full-screen popup that shows the current day, weekday, year-month, two lunar calendar
 * fields and a motto picked at random from the cached "MOTTO" JSON, then slides its direct
 * children up from below in a staggered cascade. The constructor inflates and configures the
 * window, binds views in initView, and fills them in initData, which also starts the entrance
 * animation. Tapping one of the five entries opens an activity, or the login screen when no user
 * is logged in. It then runs closeAnimation, which slides the children back down and dismisses the
 * window through delayed posts on the shared mHandler.
 */
package elvalix.cc.popupwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import elvalix.cc.MyApplication;
import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.AddDynamicActivity;
import elvalix.cc.activity.circle.contrast.ContrastMainActivity;
import elvalix.cc.entity.GetMottoEntity;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.LunarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 添加动态的弹出View
 */
public class AddDynamicPopupWindow extends PopupWindow implements View.OnClickListener
{


    /**
     * Host activity, used to inflate the layout, read the cached config, and start or forward to
     * other activities.
     */
    private BaseActivity context;
    /**
     * Root of the inflated layout and the layout handed to both animation methods; only its direct
     * children are animated.
     */
    RelativeLayout view;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the popup; every stagger delay and the final dismiss go through it.
     */
    private Handler mHandler = new Handler();
    private TextView tv_addDynamicDD;
    private TextView tv_addDynamicWeek;
    private TextView tv_addDynamicYY;
    private TextView tv_addDynamicMM;
    private TextView tv_addDynamicDDd;
    private TextView ll_addDynamicFdt;
    private TextView ll_addDynamicDb;
    private TextView ll_addDynamicPs;
    private TextView ll_addDynamicSp;
    private TextView ll_addDynamicHt;
    private ImageView iv_addDynamicClose;
    private TextView tv_addDynamicMotto;

    public AddDynamicPopupWindow(BaseActivity context)
    {
        this.context = context;

        // No parent is passed, so the root's own layout params from the XML are not applied; the
        // popup is sized by setWidth and setHeight below.
        view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popup_add_dynamic, null);
        this.setContentView(view);

        // Full-screen and focusable, so the popup covers the host and takes key input; outside
        // touches cannot dismiss it, which leaves the close icon and the entries as the ways out.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // Fully transparent background, so only the layout's own drawing shows over the host
        // activity.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        // initView must run first, because initData writes to the TextViews it looks up and would
        // otherwise hit null references inside its try block.
        initView(view);
        initData();
    }

    /**
     * 初始化日期、农历与格言
     */
    private void initData()
    {
        // Everything up to the motto sits in one try. Any exception, such as malformed motto JSON
        // or a short lunar array, stops the remaining fields from being filled and is swallowed.
        Calendar calendar = Calendar.getInstance();
        try
        {
            calendar.setTime(new Date());
            int day = calendar.get(Calendar.DATE);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added; a March date shows as the year
            // followed by "-3", with no zero padding.
            int month = (calendar.get(Calendar.MONTH)) + 1;
            String dayOfWeek = DateUtil.getWeek();
            tv_addDynamicDD.setText(day + "");
            tv_addDynamicYY.setText(year + "-" + month);
            tv_addDynamicWeek.setText(dayOfWeek);

            LunarUtils lunarUtils = new LunarUtils();
            // Elements 1 and 2 of the returned array fill the lunar month and day fields; element
            // 0 is not shown.
            String[] riqi = lunarUtils.getDate();
            tv_addDynamicMM.setText(riqi[1]);
            tv_addDynamicDDd.setText(riqi[2]);

            //从缓存对象中读取
            String result = context.readConfigString("MOTTO");
            // Gson returns null for a null config string, so a missing cache entry fails the check
            // below and the motto stays the empty string.
            Gson gson = new Gson();
            GetMottoEntity mEntity = gson.fromJson(result, GetMottoEntity.class);
            String mottoStr = "";
            if(mEntity!=null&&mEntity.getData()!=null&&mEntity.getData().size()>0)
            {
                // A single motto is shown directly, without creating a Random.
                if (mEntity.getData().size() == 1)
                {
                    mottoStr = mEntity.getData().get(0).getContent();
                } else
                {
                    Random random = new Random();
                    // nextInt(size) yields 0 to size-1, so with three mottos any of indices 0, 1
                    // or 2 may be chosen.
                    int i = random.nextInt(mEntity.getData().size());
                    mottoStr = mEntity.getData().get(i).getContent();
                }
            }

            tv_addDynamicMotto.setText(mottoStr + "");
        } catch (Exception e)
        {

        }

        // Sits outside the try, so the entrance animation still runs when filling the text failed
        // partway.
        showAnimation(view);
    }

    /**
     * Looks up every view by id and routes the five entries and the close icon to onClick; the
     * entries are TextViews despite their ll_ prefix.
     */
    private void initView(View view)
    {
        tv_addDynamicDD = (TextView) view.findViewById(R.id.tv_addDynamicDD);
        tv_addDynamicWeek = (TextView) view.findViewById(R.id.tv_addDynamicWeek);
        tv_addDynamicYY = (TextView) view.findViewById(R.id.tv_addDynamicYY);
        tv_addDynamicMM = (TextView) view.findViewById(R.id.tv_addDynamicMM);
        tv_addDynamicDDd = (TextView) view.findViewById(R.id.tv_addDynamicDDd);
        ll_addDynamicFdt = (TextView) view.findViewById(R.id.ll_addDynamicFdt);
        ll_addDynamicDb = (TextView) view.findViewById(R.id.ll_addDynamicDb);
        ll_addDynamicPs = (TextView) view.findViewById(R.id.ll_addDynamicPs);
        ll_addDynamicSp = (TextView) view.findViewById(R.id.ll_addDynamicSp);
        ll_addDynamicHt = (TextView) view.findViewById(R.id.ll_addDynamicHt);
        tv_addDynamicMotto = (TextView) view.findViewById(R.id.tv_addDynamicMotto);
        iv_addDynamicClose = (ImageView) view.findViewById(R.id.iv_addDynamicClose);

        ll_addDynamicFdt.setOnClickListener(this);
        ll_addDynamicDb.setOnClickListener(this);
        ll_addDynamicPs.setOnClickListener(this);
        ll_addDynamicSp.setOnClickListener(this);
        ll_addDynamicHt.setOnClickListener(this);
        iv_addDynamicClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Each entry case follows the same pattern. If a user is logged in, its activity starts;
        // otherwise the login screen opens. In either case the close animation runs, so the popup
        // does not stay over the next screen. Db opens ContrastMainActivity, and the other four
        // all open AddDynamicActivity.
        switch (v.getId())
        {
            case R.id.ll_addDynamicFdt:
                if (MyApplication.isLogin())
                {
                    Intent intentDongTai = new Intent(context, AddDynamicActivity.class);
                    context.startActivity(intentDongTai);
                } else
                {
                    context.forward(LoginActivity.class);
                }
                closeAnimation(view);
                break;
            case R.id.ll_addDynamicDb:
                if (MyApplication.isLogin())
                {
                    Intent intentDongTai = new Intent(context, ContrastMainActivity.class);
                    context.startActivity(intentDongTai);
                } else
                {
                    context.forward(LoginActivity.class);
                }
                closeAnimation(view);
                break;
            case R.id.ll_addDynamicPs:
                if (MyApplication.isLogin())
                {
                    Intent intentDongTai = new Intent(context, AddDynamicActivity.class);
                    context.startActivity(intentDongTai);
                } else
                {
                    context.forward(LoginActivity.class);
                }
                closeAnimation(view);
                break;
            case R.id.ll_addDynamicSp:
                if (MyApplication.isLogin())
                {
                    Intent intentDongTai = new Intent(context, AddDynamicActivity.class);
                    context.startActivity(intentDongTai);
                } else
                {
                    context.forward(LoginActivity.class);
                }
                closeAnimation(view);
                break;
            case R.id.ll_addDynamicHt:
                if (MyApplication.isLogin())
                {
                    Intent intentDongTai = new Intent(context, AddDynamicActivity.class);
                    context.startActivity(intentDongTai);
                } else
                {
                    context.forward(LoginActivity.class);
                }
                closeAnimation(view);
                break;
            // The close icon only triggers the close cascade while the popup is showing.
            case R.id.iv_addDynamicClose:
                if (this.isShowing())
                {
                    closeAnimation(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出项显示动画
     *
     * @param layout
     */
    private void showAnimation(final ViewGroup layout)
    {
        // Child i is hidden now and revealed after i * 50 ms, so the fourth child (i = 3) starts
        // 150 ms in; the close icon is skipped and stays put throughout.
        for (int i = 0; i < layout.getChildCount(); i++)
        {
            final View child = layout.getChildAt(i);
            if (child.getId() != R.id.iv_addDynamicClose)
            {
                // Every animated direct child is routed to onClick; children whose ids match no
                // case fall to default and do nothing.
                child.setOnClickListener(this);
                child.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        child.setVisibility(View.VISIBLE);
                        // Slides from 600 px below its resting place up to 0 over 300 ms.
                        final ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(300);
                        // Replaces the default linear evaluator so the child overshoots its
                        // resting place before settling; the evaluator's own duration only has to
                        // be nonzero, since it cancels out in calculate.
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(150f);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                    }
                }, i * 50);
            }
        }
    }

    /**
     * 带回弹效果的动画插值
     */
    class KickBackAnimator implements TypeEvaluator<Float>
    {
        /**
         * Overshoot amount of the back-out curve; a larger value pushes the child further past the
         * end value.
         */
        private final float s = 1.70158f;
        /**
         * Must be set to a nonzero value before evaluate runs; at the default 0 the division in
         * calculate yields NaN.
         */
        float mDuration = 0;

        public void setDuration(float d)
        {
            mDuration = d;
        }

        /**
         * Scales the fraction to the nominal duration and hands the start, the distance and the
         * duration to calculate.
         */
        public Float evaluate(float fraction, Float startValue, Float endValue)
        {
            float t = fraction * mDuration;
            float b = startValue;
            float c = endValue - startValue;
            float d = mDuration;
            return calculate(t, b, c, d);
        }

        public Float calculate(float t, float b, float c, float d)
        {
            // Because t was fraction * d, this reduces to u = fraction - 1, running from -1 to 0.
            // The curve gives b at fraction 0 and b + c at fraction 1, and in between it passes
            // beyond the end. For a slide from 600 to 0 (c = -600) at fraction 0.8: u = -0.2, and
            // u^2 * (2.70158 * u + 1.70158) + 1 ≈ 1.0465, so the value is about -27.9, which puts
            // the child 27.9 px above its resting place.
            t = t / d - 1;
            return (c * (t * t * ((s + 1) * t + s) + 1)) + b;
        }
    }

    /**
     * 弹出项关闭动画
     *
     * @param layout
     */
    private void closeAnimation(final ViewGroup layout)
    {
        // Runs the cascade in reverse: child i starts after (count - i - 1) * 30 ms, so the last
        // child leaves first; the close icon is again skipped.
        for (int i = 0; i < layout.getChildCount(); i++)
        {
            final View child = layout.getChildAt(i);
            if (child.getId() != R.id.iv_addDynamicClose)
            {
                child.setOnClickListener(this);
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Made visible in case the child was still hidden, then slid from 0 to 600
                        // px over 200 ms with the same overshooting curve, so it dips past 600
                        // before settling.
                        child.setVisibility(View.VISIBLE);
                        final ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                        fadeAnim.setDuration(200);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(100f);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                        // Attached just after start; the animation runs over later frames, so the
                        // end callback still arrives and hides the child once it has slid down.
                        fadeAnim.addListener(new Animator.AnimatorListener()
                        {
                            @Override
                            public void onAnimationStart(Animator animator)
                            {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator)
                            {
                                child.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator)
                            {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator)
                            {

                            }
                        });
                    }
                }, (layout.getChildCount() - i - 1) * 30);

                // Dismissal is posted only when the Ht entry is a direct child of the root, with a
                // delay of 30 ms after that child's own start plus 80 ms. With six children and Ht
                // at index 5, its slide starts at 0 ms and dismiss is posted for 110 ms.
                if (child.getId() == R.id.ll_addDynamicHt)
                {
                    mHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            AddDynamicPopupWindow.this.dismiss();
                        }
                    }, (layout.getChildCount() - i) * 30 + 80);
                }
            }
        }
    }
}
