/*
 * Shows a full-screen popup over BeginTrainActivity during training and turns the user's choice
 * into one action when it closes. The constructor builds the views and fills in the action's
 * picture, title and a random motto. It then picks one of two modes by restTime: a countdown ring
 * driven by a once-per-second Timer, or a pause panel with finish and continue buttons. Each
 * button path and the countdown's end set ACTION_STATE before calling dismiss(), and onDismiss
 * reads that shared field to restart training, open the action's details, finish the activity, or
 * do nothing. While the popup is shown, the activity window is dimmed to 40% opacity, and
 * dismissal restores it.
 */
package elvalix.cc.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import elvalix.cc.R;
import elvalix.cc.activity.train.BeginTrainActivity;
import elvalix.cc.entity.GetMottoEntity;
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundTextProgressBar;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 训练暂停
 */
public class TrainPausePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Activity the popup belongs to; used to read the motto config, post to the UI thread, dim its
     * window and call finish().
     */
    private BeginTrainActivity context;
    private View view;
    /**
     * Seconds elapsed in the rest countdown; incremented once per timer tick on the UI thread and
     * compared with restTime to end the rest.
     */
    private int progress = 0;
    /**
     * Rest length in one-second ticks; a value of zero or less selects the pause panel instead of
     * the countdown.
     */
    private int restTime = 0;
    private ImageView iv_dialog_train_pause_a;
    private TextView tv_dialog_train_pause_name;
    private RelativeLayout rl_dialog_train_pause_next;
    private TextView tv_dialog_train_pause_next;
    private RoundTextProgressBar mRoundTextProgressBar;
    private Timer timer;
    private TimerTask mTimerTask;
    private TextView tv_qingchu;
    private ImageView iv_finishTrain;
    private ImageView iv_goOnTrain;
    private LinearLayout ll_pause;
    private TextView tv_tag;
    private Gson gson = new Gson();
    private View quitView;
    public PopupWindow quitPopupWindow;
    /**
     * Outcome read by onDismiss. It stays 0 if the popup closes without a button or the countdown
     * setting it, and 0 falls into onDismiss's default branch, which restarts training just as
     * RESTAET_ACTION (2) does.
     */
    public int ACTION_STATE = 0;
    private TrainCallBack callBack;
    /**
     * Values written to ACTION_STATE. onDismiss has explicit cases only for 3 and 4, so 2 reaches
     * its default branch; the value 5 set by dismissQuitPopupWindow suppresses any callback.
     */
    private int RESTAET_ACTION = 2;
    private int INTENT_ACTION = 3;
    private int FINISH_ACTION = 4;

    /**
     * Builds and immediately shows the popup, so creating an instance is enough to display it.
     * initWeight must run before any view field is touched, and callBack must be non-null because
     * onDismiss calls it without a check.
     */
    public TrainPausePopupWindow(final BeginTrainActivity context, int restTime, TrainPlanDataBean.DataBean.GroupsBean.ActionsBean actionsBean, TrainCallBack callBack) {
        this.callBack = callBack;
        this.context = context;
        this.restTime = restTime;
        initWeight();
        initMoto();
        GlideUtils.loadImageWithUrl(context, actionsBean.getPic(), iv_dialog_train_pause_a);
        tv_dialog_train_pause_name.setText(actionsBean.getTitle());
        rl_dialog_train_pause_next.setOnClickListener(mOnClickListener);
        // Rest mode: the skip text and the progress ring both end the rest early, and the pause
        // panel is hidden.
        if (restTime > 0) {
            tv_qingchu.setOnClickListener(mOnClickListener);
            tv_qingchu.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            mRoundTextProgressBar.setVisibility(View.VISIBLE);
            mRoundTextProgressBar.setOnClickListener(mOnClickListener);
            timer = new Timer();
            tv_dialog_train_pause_next.setText("接下来");
            // The ring's max equals restTime so it fills exactly when the rest ends; e.g. restTime
            // 30 gives max 30, and the thirtieth tick makes progress == 30 and dismisses.
            mRoundTextProgressBar.setMax(restTime);
            mRoundTextProgressBar.setRadius(150);
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the progress change, view
                    // update and dismiss are posted to the UI thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress++;
                            mRoundTextProgressBar.setProgress(progress);
                            // progress only grows by one per tick, so the equality is met exactly
                            // once; onDismiss then cancels the task so no further ticks run.
                            if (progress == restTime) {
                                ACTION_STATE = RESTAET_ACTION;
                                dismiss();
                            }
                        }
                    });
                }
            };
            // First tick after one second, then one every second, so the ring advances one step
            // per elapsed second.
            timer.schedule(mTimerTask, 1000, 1000);
        } else {
            // Pause mode creates no timer, so mTimerTask stays null and onDismiss skips cancelling
            // it.
            tv_qingchu.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            mRoundTextProgressBar.setVisibility(View.GONE);
            iv_finishTrain.setOnClickListener(mOnClickListener);
            iv_goOnTrain.setOnClickListener(mOnClickListener);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOnDismissListener(this);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Dims the activity to 40% opacity behind the popup; onDismiss and the quit popup's
        // dismiss listener set it back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Inflates layout_pause_train without a parent and caches its child views in fields; the
     * constructor configures them right after this call.
     */
    private void initWeight() {
        // 获取暂停训练布局的视图
        view = LayoutInflater.from(context).inflate(R.layout.layout_pause_train, null);
        iv_dialog_train_pause_a = view.findViewById(R.id.iv_dialog_train_pause_a);
        tv_dialog_train_pause_name = view.findViewById(R.id.tv_dialog_train_pause_name);
        rl_dialog_train_pause_next = view.findViewById(R.id.rl_dialog_train_pause_next);
        tv_dialog_train_pause_next = view.findViewById(R.id.tv_dialog_train_pause_next);
        tv_qingchu = view.findViewById(R.id.tv_qingchu);
        mRoundTextProgressBar = view.findViewById(R.id.rp_rest);
        iv_finishTrain = view.findViewById(R.id.iv_finishTrain);
        iv_goOnTrain = view.findViewById(R.id.iv_goOnTrain);
        ll_pause = view.findViewById(R.id.ll_pause);
        tv_tag = view.findViewById(R.id.tv_tag);
    }


    /**
     * Reads the motto JSON stored under "MOTTO" and shows one entry's content in tv_tag. Nothing
     * is shown when the string is empty, parses to null, or has no entries.
     */
    private void initMoto() {
        String result = context.readConfigString("MOTTO");
        if (!TextUtils.isEmpty(result)) {
            GetMottoEntity entity = gson.fromJson(result, GetMottoEntity.class);
            if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                if (entity.getData().size() == 1) {
                    tv_tag.setText(entity.getData().get(0).getContent());
                } else {
                    // nextInt(size) returns 0..size-1, so with 3 mottos the index is 0, 1 or 2 and
                    // never out of range.
                    Random random = new Random();
                    int index = random.nextInt(entity.getData().size());

                    tv_tag.setText(entity.getData().get(index).getContent());
                }
            }

        }

    }


    /**
     * 关闭点击事件
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every branch except finish sets ACTION_STATE before dismiss(), because onDismiss
            // reads it while the dismissal runs.
            switch (view.getId()) {
                case R.id.rl_dialog_train_pause_next:
                    ACTION_STATE = INTENT_ACTION;
                    dismiss();
                    break;
                case R.id.rp_rest:
                    ACTION_STATE = RESTAET_ACTION;
                    dismiss();
                    break;
                case R.id.tv_qingchu:
                    ACTION_STATE = RESTAET_ACTION;
                    dismiss();
                    break;
                // Finishing asks for confirmation in a second popup instead of dismissing; that
                // popup is rebuilt on every click.
                case R.id.iv_finishTrain:
                    initQuitPopupWindow();
                    showQuitPopupWindow();
                    break;
                case R.id.iv_goOnTrain:
                    ACTION_STATE = RESTAET_ACTION;
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Runs on every dismissal, including the back key: stops the countdown, restores window
     * opacity, then acts on ACTION_STATE.
     */
    @Override
    public void onDismiss() {
        // Cancelling the task stops any later tick from incrementing progress or calling dismiss
        // again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        // Case 1 matches none of the named constants; 0 and 2 take the default branch and restart
        // training.
        switch (ACTION_STATE) {
            case 1:
                callBack.onReStartTrain();
                break;
            case 3:
                callBack.goToActionInfo();
                break;
            case 4:
                context.finish();
                break;
            // State 5, set by dismissQuitPopupWindow, closes the popup with no callback and no
            // finish.
            case 5:
                break;
            default:
                callBack.onReStartTrain();
                break;
        }

    }

    /**
     * Builds the exit-confirmation popup from dialog_view. Both buttons close it first, then set
     * ACTION_STATE and dismiss the pause popup so onDismiss acts on the choice. Its own dismiss
     * listener only restores window opacity.
     */
    public void initQuitPopupWindow() {
        quitView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ((ImageView) quitView.findViewById(R.id.iv_content)).setImageResource(R.drawable.icon_train_gray);
        ((TextView) quitView.findViewById(R.id.tv_content_up)).setText("训练尚未完成，确定退出本次训练吗？");
        ((TextView) quitView.findViewById(R.id.tv_content_down)).setVisibility(View.VISIBLE);
        ((TextView) quitView.findViewById(R.id.tv_content_down)).setText("结束后将无法保存数据和发布动态");
        ((TextView) quitView.findViewById(R.id.tv_quxiao)).setText("结束训练");
        ((TextView) quitView.findViewById(R.id.tv_quxiao)).setTextColor(Color.parseColor("#333333"));
        ((TextView) quitView.findViewById(R.id.tv_quren)).setText("再练一会");
        ((TextView) quitView.findViewById(R.id.tv_quren)).setTextColor(Color.parseColor("#ff5533"));
        quitView.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitPopupWindow.dismiss();
                // FINISH_ACTION (4) makes onDismiss finish the activity.
                ACTION_STATE = FINISH_ACTION;
                dismiss();
            }
        });
        quitView.findViewById(R.id.tv_quren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitPopupWindow.dismiss();
                // RESTAET_ACTION lands in onDismiss's default branch, which calls onReStartTrain.
                ACTION_STATE = RESTAET_ACTION;
                dismiss();
            }
        });
        quitPopupWindow = new PopupWindow(quitView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 使其聚集
        ColorDrawable dw = new ColorDrawable(0);
        quitPopupWindow.setBackgroundDrawable(dw);
        quitPopupWindow.setTouchable(true);
        quitPopupWindow.setFocusable(true);
        quitPopupWindow.setOutsideTouchable(false);
        quitPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * initQuitPopupWindow must have run first, since quitPopupWindow and quitView are created
     * there; re-applies the 40% dim for the second popup.
     */
    public void showQuitPopupWindow() {
        // 显示窗口
        quitPopupWindow.showAtLocation(quitView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Closes both popups with ACTION_STATE 5, so onDismiss only cancels the countdown and restores
     * opacity without a callback or finish. The null check lets this run even when the quit popup
     * was never built.
     */
    public void dismissQuitPopupWindow() {
        if (quitPopupWindow != null && quitPopupWindow.isShowing()) {
            quitPopupWindow.dismiss();
        }
        ACTION_STATE = 5;
        dismiss();
    }

    /**
     * onReStartTrain covers continue, skip, rest end and plain dismissal; goToActionInfo covers a
     * tap on the next-action row.
     */
    public interface TrainCallBack {
        void onReStartTrain();

        void goToActionInfo();
    }
}
