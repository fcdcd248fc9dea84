/*
 * Runs one workout group action by action: it plays each action's looping video and a queued
 * start-cue sequence, then a one-second tick counts reps or time against the current set's target,
 * updates the counters, plays numbers, beeps and cue audio, and moves on to a rest, the next set,
 * the next action or the finish screen. The shared position is actionSign (action),
 * actionGroupRecordSign (set, i.e. rule index) and actionTimeRecordSign (ticks in the set),
 * guarded by isPause and isRest. Control flows from surfaceCreated to initActionView, then
 * startPlayVideo and startPlaySound; when one cue is left, beginTrain schedules a TimerTask that
 * posts message 1 to the handler. onPauseResource stops everything and opens a
 * TrainPausePopupWindow, whose callback onReStartTrain resumes or, after a rest, advances.
 * Finishing the last set of the last action sends a FinishTrainData as JSON to TrainOverActivity.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseLogActivity;
import elvalix.cc.entity.FinishTrainData;
import elvalix.cc.entity.ResourcePathData;
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.TrainPausePopupWindow;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.SoundUtil;
import elvalix.cc.widget.ButtonCircleProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 训练页面
 */
public class BeginTrainActivity extends BaseLogActivity implements MediaPlayer.OnPreparedListener,
        TrainPausePopupWindow.TrainCallBack {
    @BindView(R.id.sv_video)
    SurfaceView sv_video;
    @BindView(R.id.iv_headBg)
    ImageView iv_headBg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_headName)
    TextView tv_headName;
    @BindView(R.id.iv_fullScreen)
    ImageView iv_fullScreen;
    @BindView(R.id.progressBarS)
    ProgressBar progressBarS;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.iv_smallScreen)
    ImageView iv_smallScreen;
    @BindView(R.id.rl_bottomItem)
    RelativeLayout rl_bottomItem;
    @BindView(R.id.rl_viewGroup)
    RelativeLayout rl_viewGroup;
    @BindView(R.id.iv_allCourse)
    ImageView iv_allCourse;
    @BindView(R.id.progressBarH)
    ProgressBar progressBarH;
    @BindView(R.id.tv_actionName)
    TextView tv_actionName;
    @BindView(R.id.tv_actionSign)
    TextView tv_actionSign;
    @BindView(R.id.iv_lastVideoS)
    ImageView iv_lastVideoS;
    @BindView(R.id.iv_nextVideoS)
    ImageView iv_nextVideoS;
    @BindView(R.id.iv_lastVideoH)
    ImageView iv_lastVideoH;
    @BindView(R.id.iv_nextVideoH)
    ImageView iv_nextVideoH;
    @BindView(R.id.bcpb_train)
    ButtonCircleProgressBar bcpb_train;
    @BindView(R.id.tv_train_F)
    TextView tv_train_F;
    @BindView(R.id.tv_courseNum)
    TextView tv_courseNum;

    /**
     * At most one stream at a time on the music stream; holds the beep sample loaded in initData
     * and the number samples loaded by playNumber.
     */
    private SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    /**
     * Cue sounds still to play; startPlaySound removes from its head as each cue finishes, so its
     * size shows how many remain.
     */
    private ArrayList<ResourcePathData> soundQueue = new ArrayList<>();
    /**
     * Maps the key "timer" to the SoundPool sample id used by playBeep.
     */
    private HashMap<String, Integer> soundMap = new HashMap<>();
    /**
     * Plays the current cue of soundQueue; it is released and recreated for every cue.
     */
    private MediaPlayer soundMediaPlayer;
    /**
     * Created once and reused for every action through reset in startPlayVideo.
     */
    private MediaPlayer videoMediaPlayer;
    /**
     * Folder of downloaded files for this train and group, set in initActionView before any
     * local-file lookup.
     */
    private String resourcePath;
    /**
     * Actions whose last set was finished, in finishing order, handed to the finish screen.
     */
    private ArrayList<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> finishActionData = new ArrayList<>();
    private TrainPlanDataBean.DataBean.GroupsBean groupsBeanX;
    private String trainId;
    /**
     * Index into groupsBeanX.getActions() of the action now shown; kept between 0 and size - 1 by
     * every caller that changes it.
     */
    private int actionSign = 0;
    /**
     * One Timer thread for the whole screen; only its task is replaced, and it is cancelled in
     * onDestroy.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Ticks counted in the current set, one per second while not paused; reset to 0 on each new
     * set or action.
     */
    private int actionTimeRecordSign;
    /**
     * Index of the current set within the current action's rules.
     */
    private int actionGroupRecordSign;
    /**
     * Portrait height of rl_viewGroup, read in initData and restored when the screen turns back to
     * portrait.
     */
    private int videoHight = 0;//重设视频大小定位高度
    private boolean isPause = false;//暂停
    private boolean isRest = false;//正在休息的标记
    /**
     * Whether the next onVideoControlChangeLogic call shows the overlay controls; each call flips
     * it.
     */
    private boolean isShow = true;//底部view显示标记

    private MediaPlayer introMediaPlayer;//单独MediaPlayer播放介绍音
    private TrainPausePopupWindow trainPausePopupWindow;
    private String trainName, courseImg;
    private int groupPosition;


    /**
     * Runs the per-second training step on the thread that created the activity, since the
     * TimerTask thread may not touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int times = 0;
            switch (msg.what) {
                case 1:
                    // Checked again because a tick may already be queued when pausing starts.
                    if (!isPause) {
                        actionTimeRecordSign++;
                        // Basis "1" counts whole time units of getSeconds() ticks, any other basis
                        // counts ticks; for example seconds 5 and 12 ticks give times 2.
                        if (groupsBeanX.getActions().get(actionSign).getBasis().equals("1")) {
                            //按时长训练
                            times = actionTimeRecordSign / groupsBeanX.getActions().get(actionSign).getSeconds();
                        } else {
                            //按次数训练
                            times = actionTimeRecordSign;
                        }
                        // A set ends when times passes the target N: with count basis and N 10
                        // this is the 11th tick; with seconds 5 and N 3 it is tick 20, where 20 /
                        // 5 = 4.
                        if (times > groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getN()) {
                            //这个组完成了
                            if (timerTask != null) {
                                // Stops ticking so nothing is counted during the rest or the
                                // switch that follows.
                                timerTask.cancel();
                                timerTask = null;
                            }
                            // The finished set was this action's last rule, so the whole action is
                            // done.
                            if (actionGroupRecordSign == groupsBeanX.getActions().get(actionSign).getRules().size() - 1) {
                                //这个动作完成了
                                finishActionData.add(groupsBeanX.getActions().get(actionSign));//把完成了的动作加入到预备数据
                                // The last action is done too, so the group result is packed as
                                // Gson JSON for TrainOverActivity and this screen closes.
                                if (actionSign == groupsBeanX.getActions().size() - 1) {//整个训练完成
                                    FinishTrainData finishTrainData = new FinishTrainData();
                                    finishTrainData.setActionsBeen(finishActionData);
                                    finishTrainData.setGroupName(groupsBeanX.getTitle());
                                    finishTrainData.setGroupPosition(groupPosition + "");
                                    finishTrainData.setGroupId(groupsBeanX.getId());
                                    finishTrainData.setTrainName(trainName);
                                    finishTrainData.setTrainId(trainId);
                                    finishTrainData.setTrainImg(courseImg);
                                    // Reports the group's planned total seconds, not the time
                                    // actually spent.
                                    finishTrainData.setTrainTime(groupsBeanX.getSeconds() + "");

                                    Intent intent1 = new Intent(mContext, TrainOverActivity.class);
                                    intent1.putExtra("finishTrainData", new Gson().toJson(finishTrainData));
                                    startActivity(intent1);
                                    finish();
                                } else {
                                    // A non-zero rest opens the rest popup; onReStartTrain later
                                    // moves on to the next action.
                                    if (groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getRest() != 0) {
                                        //进入休息 并当前动作休息结束之后才进入下一动作动作
                                        onPauseResource(groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getRest());
                                    } else {
                                        // No rest between actions, so the next action starts at
                                        // once.
                                        actionSign++;
                                        initActionView(actionSign);
                                    }
                                }
                            } else {//没有完成完整的训练，进入下一个组
                                // Rest between sets of the same action; onReStartTrain later
                                // starts the next set.
                                if (groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getRest() != 0) {
                                    //进入休息,当前组才进入下一组
                                    onPauseResource(groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getRest());
                                } else {
                                    // Starts the next set in place: counter, countdown label and
                                    // progress target are reset for the new rule.
                                    actionGroupRecordSign++;
                                    actionTimeRecordSign = 0;
                                    tv_train_F.setText("3");
                                    bcpb_train.setMax(groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getN());
                                    bcpb_train.setProgress(0);
                                    // Cues for the next set come from SoundUtil; an empty list
                                    // starts ticking immediately instead of counting down.
                                    soundQueue = SoundUtil.getNextSoundList(actionGroupRecordSign, mContext, groupsBeanX.getActions().get(actionSign));
                                    if (soundQueue.size() != 0) {
                                        startPlaySound(soundQueue);
                                    } else {
                                        beginTrain();
                                    }
                                }
                            }
                        } else {
                            // The set is still running, so only the display and sounds change.
                            if (groupsBeanX.getActions().get(actionSign).getBasis().equals("1")) {
                                //按时长训练
                                //计算当前完成了几个
                                if (actionTimeRecordSign % groupsBeanX.getActions().get(actionSign).getSeconds() == 0) {
                                    tv_train_F.setText((actionTimeRecordSign / groupsBeanX.getActions().get(actionSign).getSeconds()) + "/" + groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getN());
                                    bcpb_train.setProgress(actionTimeRecordSign / groupsBeanX.getActions().get(actionSign).getSeconds());
                                    playNumber(actionTimeRecordSign / groupsBeanX.getActions().get(actionSign).getSeconds());//播放数字
                                }
                            } else if (groupsBeanX.getActions().get(actionSign).getBasis().equals("2")) {
                                //按次数训练
                                //这里是一秒一次,直接计算
                                tv_train_F.setText(actionTimeRecordSign + "/" + groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getN() + "''");
                                bcpb_train.setProgress(actionTimeRecordSign);
                                playBeep();
                            }
                        }
                        //播放音频
                        if (groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getAudios() != null) {
                            // Gson then fastjson turn the audios object into a key-to-path map;
                            // this local map hides the soundMap field.
                            Map<String, String> soundMap = (Map) JSON.parse(new Gson().toJson(groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getAudios()));
                            for (String key : soundMap.keySet()) {
                                if (groupsBeanX.getActions().get(actionSign).getBasis().equals("1")) {
                                    //按时长训练
                                    //判断当前数值 可以播放不同的音频了
                                    int timerM = Integer.parseInt(key);
                                    if (groupsBeanX.getActions().get(actionSign).getSeconds() * timerM == actionTimeRecordSign) {
                                        playIntroSound(soundMap.get(key));
                                    }
                                } else {
                                    // Count basis keys are matched directly against the tick count
                                    // as text.
                                    if (String.valueOf(actionTimeRecordSign).equals(key)) {
                                        playIntroSound(soundMap.get(key));
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        // All training input arrives through the intent; groupsBeanX is the group serialized as
        // JSON.
        trainId = getIntent().getStringExtra("trainId");
        trainName = getIntent().getStringExtra("trainName");
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        courseImg = getIntent().getStringExtra("courseImg");
        groupsBeanX = new Gson().fromJson(getIntent().getStringExtra("groupsBeanX"), TrainPlanDataBean.DataBean.GroupsBean.class);
        // Without a train id or a parsable group there is nothing to play, so the screen shows a
        // toast and closes.
        if (trainId == null || groupsBeanX == null) {
            showToast("视频出错了，稍后重试吧");
            finish();
        }
        setContentView(R.layout.activity_start_train);
    }

    @Override
    protected void initData() {
        // The group's total seconds reach setLogInfo as an int by way of string concatenation and
        // parsing.
        setLogInfo(trainId, "10", Integer.parseInt(groupsBeanX.getSeconds() + ""));
        writeConfig("HEARTBEAT_F", "10402#" + trainId);
        // Keeps the display on for the whole session, not only while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The beep is loaded once here and replayed by id on each count-basis tick.
        soundMap.put("timer", soundPool.load(mContext, R.raw.timer, 1));
        // Read before any rotation so onConfigChangeToUI can restore the portrait height.
        videoHight = rl_viewGroup.getLayoutParams().height;
        //动作几个就设置几
        progressBarH.setMax(groupsBeanX.getActions().size());
        progressBarS.setMax(groupsBeanX.getActions().size());

        bcpb_train.setStatus(ButtonCircleProgressBar.Status.Starting);
    }

    @Override
    protected void setListener() {
        // Every click below is routed through onClick by view id.
        iv_back.setOnClickListener(this);
        sv_video.setOnClickListener(this);
        iv_stop.setOnClickListener(this);
        iv_fullScreen.setOnClickListener(this);
        iv_smallScreen.setOnClickListener(this);
        iv_lastVideoH.setOnClickListener(this);
        iv_nextVideoH.setOnClickListener(this);
        iv_lastVideoS.setOnClickListener(this);
        iv_nextVideoS.setOnClickListener(this);
        iv_allCourse.setOnClickListener(this);
        bcpb_train.setOnClickListener(this);

        // Playback waits for the surface because startPlayVideo attaches the player to this
        // holder.
        sv_video.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (videoMediaPlayer == null) {
                    // Only the first surface creation starts the current action; later recreations
                    // leave the existing player alone.
                    initActionView(actionSign);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Losing the surface stops all playback with -1, which shows no popup.
                onPauseResource(-1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.sv_video:
                // Tapping the video toggles the overlay controls only in landscape.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onVideoControlChangeLogic();
                }
                break;
            case R.id.iv_fullScreen:
                iv_smallScreen.setVisibility(View.VISIBLE);
                iv_fullScreen.setVisibility(View.GONE);
                // The layout switch itself happens in onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_lastVideoH:
                // Stepping back is blocked on the first action; initActionView restarts the chosen
                // action from its first set.
                if (actionSign != 0) {//不是第一个动作就能后退
                    actionSign--;
                    initActionView(actionSign);
                }
                break;
            case R.id.iv_nextVideoH:
                // Stepping forward is blocked on the last action, keeping actionSign within the
                // list.
                if (actionSign != groupsBeanX.getActions().size() - 1) {//不是最后一个动作就能前进
                    actionSign++;
                    initActionView(actionSign);
                }
                break;
            case R.id.iv_stop:
                // restTime 0 pauses and opens the popup without marking a rest.
                onPauseResource(0);
                break;
            case R.id.iv_smallScreen:
                iv_smallScreen.setVisibility(View.INVISIBLE);
                iv_fullScreen.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_allCourse:
                // The action list gets the whole group as JSON plus its title and the train id.
                Intent actionListIntent = new Intent(mContext, ActionListActivity.class);
                actionListIntent.putExtra("groupsBeanX", new Gson().toJson(groupsBeanX));
                actionListIntent.putExtra("courseName", groupsBeanX.getTitle());
                actionListIntent.putExtra("trainId", trainId);
                startActivity(actionListIntent);
                break;
            case R.id.iv_lastVideoS:
                if (actionSign != 0) {
                    actionSign--;
                    initActionView(actionSign);
                }
                break;
            case R.id.bcpb_train:
                // Tapping the circular progress button pauses the same way as the stop button.
                onPauseResource(0);
                break;
            case R.id.iv_nextVideoS:
                if (actionSign != groupsBeanX.getActions().size() - 1) {
                    actionSign++;
                    initActionView(actionSign);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup is closed before pausing so no stale popup is left while in the background; -1
        // then shows none.
        if (trainPausePopupWindow != null && trainPausePopupWindow.isShowing()) {
            trainPausePopupWindow.dismissQuitPopupWindow();
        }
        onPauseResource(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a pause reopens the popup; isRest is left as it was, so a rest still
        // advances on resume.
        if (isPause) {
            onPauseResource(0);
        }
    }

    /**
     * 初始化当前动作视图具体细节
     *
     * @param viewSign 界面角标
     */
    private void initActionView(int viewSign) {
        // Only an action with at least one rule is started; viewSign must already be within the
        // action list.
        if (groupsBeanX != null && groupsBeanX.getActions() != null && groupsBeanX.getActions().size() >= 1
                && groupsBeanX.getActions().get(viewSign).getRules() != null && groupsBeanX.getActions().get(viewSign).getRules().size() >= 1) {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            // Stops the previous action's timer and players silently; the flags are cleared right
            // after so the new action runs.
            onPauseResource(-1);
            isPause = false;
            isRest = false;
            actionGroupRecordSign = 0;
            actionTimeRecordSign = 0;
            tv_train_F.setText("3");
            bcpb_train.setMax(groupsBeanX.getActions().get(viewSign).getRules().get(0).getN());
            bcpb_train.setProgress(0);
            // Folder layout is DOWNLOAD_DIR + "train" + trainId + "/groupId" + groupId + "/"; set
            // before startPlayVideo looks for a local copy.
            resourcePath = ConstantValue.DOWNLOAD_DIR + "train" + trainId + "/" + "groupId" + groupsBeanX.getId() + "/";
            progressBarH.setProgress(viewSign + 1);
            progressBarS.setProgress(viewSign + 1);
            tv_headName.setText(groupsBeanX.getActions().get(viewSign).getTitle());
            tv_actionName.setText(groupsBeanX.getActions().get(viewSign).getTitle());
            tv_actionSign.setText((viewSign + 1) + "/" + groupsBeanX.getActions().size());
            tv_courseNum.setText((viewSign + 1) + "/" + groupsBeanX.getActions().size());
            startPlayVideo(groupsBeanX.getActions().get(viewSign).getLink());
            try {
                // Cue kind 1 is for the first action, 3 for the last and 2 for any other; a
                // one-action group gets 1 because the first test wins.
                if (viewSign == 0) {
                    soundQueue = SoundUtil.getStartSoundList(1, mContext, groupsBeanX.getActions().get(viewSign), resourcePath);
                } else if (viewSign == groupsBeanX.getActions().size() - 1) {
                    soundQueue = SoundUtil.getStartSoundList(3, mContext, groupsBeanX.getActions().get(viewSign), resourcePath);
                } else {
                    soundQueue = SoundUtil.getStartSoundList(2, mContext, groupsBeanX.getActions().get(viewSign), resourcePath);
                }
            } catch (Exception e) {
                // On failure soundQueue keeps whatever it held before, and that is what is played
                // next.
                e.printStackTrace();
            }
            startPlaySound(soundQueue);
        } else {
            showToast("数据错误，请稍后重试");
        }
    }

    /**
     * Called by the pause popup when training is resumed.
     */
    @Override
    public void onReStartTrain() {
        //继续训练
        if (isPause) {
            isPause = false;
            // Not resting: the video is prepared again from the start, and cues or ticking pick up
            // where they stopped.
            if (!isRest) {
                startPlayVideo(groupsBeanX.getActions().get(actionSign).getLink());
                if (soundMediaPlayer != null && !soundMediaPlayer.isPlaying()) {
                    // Remaining cues resume the countdown; with none left the per-second tick
                    // starts again.
                    if (soundQueue.size() != 0) {
                        soundMediaPlayer.start();
                    } else {
                        beginTrain();
                    }
                    if (introMediaPlayer != null) {
                        introMediaPlayer.start();
                    }
                }
            } else {
                // A rest just ended, so the step is taken that the handler deferred when the rest
                // began.
                isRest = false;
                //休息完之后判断是否动作训练完成
                if (actionGroupRecordSign == groupsBeanX.getActions().get(actionSign).getRules().size() - 1) {
                    //这个动作完成了，不是最后一个动作就进入下一动作
                    if (actionSign != groupsBeanX.getActions().size() - 1) {
                        actionSign++;
                        initActionView(actionSign);
                    }
                } else {//没有完成完整的训练，进入下一个组
                    // Next set of the same action, prepared the same way as in the handler.
                    actionGroupRecordSign++;
                    actionTimeRecordSign = 0;
                    bcpb_train.setMax(groupsBeanX.getActions().get(actionSign).getRules().get(actionGroupRecordSign).getN());
                    bcpb_train.setProgress(0);
                    soundQueue = SoundUtil.getNextSoundList(actionGroupRecordSign, mContext, groupsBeanX.getActions().get(actionSign));
                    if (soundQueue.size() != 0) {
                        // The countdown label is reset only when cues will count it down.
                        tv_train_F.setText("3");
                        startPlaySound(soundQueue);
                    } else {
                        beginTrain();
                    }
                }
            }
        }
    }

    /**
     * 暂停时 资源停止
     *
     * @param restTime 休息时间
     */
    private void onPauseResource(int restTime) {
        isPause = true;
        if (restTime > 0) {
            // isRest is only set here; it is cleared in onReStartTrain and initActionView.
            isRest = true;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (videoMediaPlayer != null && videoMediaPlayer.isPlaying()) {
            videoMediaPlayer.pause();
        }
        if (soundMediaPlayer != null) {
            soundMediaPlayer.pause();
        }
        if (introMediaPlayer != null) {
            introMediaPlayer.pause();
        }
        if (soundPool != null) {
            // autoPause pauses every active SoundPool stream, including beeps and numbers.
            soundPool.autoPause();
        }

        if (restTime != -1) {
            if (trainPausePopupWindow == null || !trainPausePopupWindow.isShowing()) {
                // Building the popup is posted to the view's queue so it happens after the current
                // step finishes.
                rl_viewGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        // Guards the action lookup against an index past the list.
                        if (groupsBeanX.getActions().size() > actionSign) {
                            // The activity is passed as the TrainCallBack, so resume and detail
                            // requests come back to onReStartTrain and goToActionInfo.
                            trainPausePopupWindow = new TrainPausePopupWindow(BeginTrainActivity.this, restTime, groupsBeanX.getActions().get(actionSign), BeginTrainActivity.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * 控制视频播放页面按钮显示与隐藏
     */
    private void onVideoControlChangeLogic() {
        // isShow true makes the overlay visible and false hides it; flipping it afterwards makes
        // taps alternate.
        iv_lastVideoH.setVisibility(isShow ? View.VISIBLE : View.GONE);
        iv_nextVideoH.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_bottomItem.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_headName.setVisibility(isShow ? View.VISIBLE : View.GONE);
        iv_headBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        iv_back.setVisibility(isShow ? View.VISIBLE : View.GONE);
        isShow = !isShow;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Forcing isShow true shows the overlay on entering landscape and leaves the next tap
            // to hide it.
            isShow = true;
            onVideoControlChangeLogic();
            onConfigChangeToUI(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Forcing isShow false hides the landscape overlay in portrait; onConfigChangeToUI
            // then shows the back button again.
            isShow = false;
            onVideoControlChangeLogic();
            onConfigChangeToUI(false);
        }
    }

    /**
     * 横竖屏切换UI适应
     *
     * @param isLand 是否横屏
     */
    private void onConfigChangeToUI(boolean isLand) {
        // Landscape fills the screen with the video; portrait uses the full width and the saved
        // videoHight.
        ViewGroup.LayoutParams rl_paramters = rl_viewGroup.getLayoutParams();
        ViewGroup.LayoutParams sv_paramters = sv_video.getLayoutParams();
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        sv_paramters.width = (int) screenWidth;
        rl_paramters.width = (int) screenWidth;
        sv_paramters.height = isLand ? (int) screenHeight : videoHight;
        rl_paramters.height = isLand ? (int) screenHeight : videoHight;
        // Clearing first and adding only for landscape means portrait always leaves full-screen
        // mode.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLand) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rl_viewGroup.setLayoutParams(rl_paramters);
        sv_video.setLayoutParams(sv_paramters);
        iv_fullScreen.setVisibility(isLand ? View.GONE : View.VISIBLE);
        if (!isLand) iv_back.setVisibility(View.VISIBLE);
        progressBarS.setVisibility(isLand ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts whichever player finished preparing; only the video player registers this
        // listener.
        mp.start();
    }

    /**
     * 开始播放当前动作的视频
     *
     * @param url 视频地址
     */
    private void startPlayVideo(String url) {
        try {
            // reset returns the reused player to idle, which setDataSource requires.
            if (videoMediaPlayer == null) {
                videoMediaPlayer = new MediaPlayer();
            } else {
                videoMediaPlayer.reset();
            }
            // A downloaded copy named after the last part of the URL is preferred; otherwise the
            // video streams from the URL.
            if (new File(resourcePath + FileUtil.getFileName(url)).exists()) {
                videoMediaPlayer.setDataSource(resourcePath + FileUtil.getFileName(url));
            } else {
                videoMediaPlayer.setDataSource(this, Uri.parse(url));
            }
            videoMediaPlayer.setDisplay(sv_video.getHolder());
            // Looping keeps the action's video repeating for the whole action.
            videoMediaPlayer.setLooping(true);
            videoMediaPlayer.setScreenOnWhilePlaying(true);
            videoMediaPlayer.prepareAsync();
            videoMediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("视频加载出错");
        }
    }

    /**
     * 播放介绍音
     *
     * @param introSoundPath 介绍音地址
     */
    private void playIntroSound(String introSoundPath) {
        if (introMediaPlayer != null) {
            introMediaPlayer.release();
            introMediaPlayer = null;
        }
        // A local copy is played when present; MediaPlayer.create returns null on failure, so
        // start is guarded.
        if (new File(resourcePath + FileUtil.getFileName(introSoundPath)).exists()) {
            introMediaPlayer = MediaPlayer.create(mContext, Uri.parse(resourcePath + FileUtil.getFileName(introSoundPath)));
            if (introMediaPlayer != null) {
                introMediaPlayer.start();
            }
        } else if (CommonUtil.isNetworkAvailable(mContext) != 0) {
            if (introSoundPath.contains("http://")) {
                introMediaPlayer = MediaPlayer.create(mContext, Uri.parse(introSoundPath));
                if (introMediaPlayer != null) {
                    introMediaPlayer.start();
                }
                startDownLoad(introSoundPath);
            }
        }
    }

    /**
     * 播放开始音序
     *
     * @param soundQueue 待播放的音频队列
     */
    private void startPlaySound(final ArrayList<ResourcePathData> soundQueue) {
        if (soundQueue != null && soundQueue.size() > 0) {
            if (soundMediaPlayer != null) {
                soundMediaPlayer.release();
                soundMediaPlayer = null;
            }
            if (soundQueue.size() == 4) {
                tv_train_F.setText("3");
            } else if (soundQueue.size() == 3) {
                tv_train_F.setText("2");
            } else if (soundQueue.size() == 2) {
                tv_train_F.setText("1");
            } else if (soundQueue.size() == 1) {
                tv_train_F.setText("GO!");
                beginTrain();
            }
            // Raw cues play from app resources by id; others from a local file path.
            if (soundQueue.get(0).isRaw) {
                try {
                    soundMediaPlayer = MediaPlayer.create(mContext, soundQueue.get(0).rawPath);
                    if (soundMediaPlayer != null) {
                        soundMediaPlayer.start();
                    } else {
                        //raw失败了跳过播放下一个
                        soundQueue.remove(0);
                        startPlaySound(soundQueue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (new File(soundQueue.get(0).localPath).exists()) {
                    soundMediaPlayer = MediaPlayer.create(mContext, Uri.parse(soundQueue.get(0).localPath));
                } else {
                    //本地文件不见了，跳过播放下一个
                    soundQueue.remove(0);
                    startPlaySound(soundQueue);
                    return;
                }
                if (soundMediaPlayer != null) {
                    soundMediaPlayer.start();
                }
            }
            if (soundMediaPlayer != null) {
                // Removals change the caller's list, which in every call here is the soundQueue
                // field, so the field shows the cues that remain.
                soundMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Drops the finished cue, waits 500 ms, then plays the next; an empty list
                        // ends the chain.
                        if (soundQueue.size() >= 1) {
                            soundQueue.remove(0);
                            Thread.currentThread();
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            startPlaySound(soundQueue);
                        }
                    }
                });
            }
        }
    }

    /**
     * 开始训练
     */
    private void beginTrain() {
        // Cancelling first keeps at most one task ticking.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Runs on the Timer thread, so it only posts message 1 for the handler to process; paused
        // ticks are not posted.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPause) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        };
        // First tick one second after the start, then once per second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void goToActionInfo() {
        Intent intent1 = new Intent(this, ActionDetailActivity.class);
        intent1.putExtra("id", trainId);
        intent1.putExtra("actionPosition", actionSign);
        intent1.putExtra("groupsBeanX", new Gson().toJson(groupsBeanX));
        startActivity(intent1);
    }

    /**
     * 播放提示音
     */
    private void playBeep() {
        // Plays the "timer" sample loaded in initData at full volume, once, at normal rate.
        soundPool.play(soundMap.get("timer"), 1, 1, 0, 0, 1);
    }

    /**
     * 播放数字
     *
     * @param number 要播放的数字
     */
    private void playNumber(final int number) {
        // Resolves the raw resource named "n" + number, so 3 becomes n3; getIdentifier returns 0
        // when none exists.
        final int numRaw = getResources().getIdentifier("n" + number, "raw", getPackageName());
        final int rawId = soundPool.load(mContext, numRaw, 1);
        // The sample loads on every call and plays when loading completes; each call replaces the
        // listener.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(rawId, 1, 1, 0, 0, 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In portrait back pauses with the popup; in landscape it returns to portrait; it never
        // closes the screen directly.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPauseResource(0);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player, the timer and the SoundPool are freed here.
        if (videoMediaPlayer != null) {
            videoMediaPlayer.stop();
            videoMediaPlayer.reset();
            videoMediaPlayer.release();
            videoMediaPlayer = null;
        }
        if (soundMediaPlayer != null) {
            soundMediaPlayer.stop();
            soundMediaPlayer.reset();
            soundMediaPlayer.release();
            soundMediaPlayer = null;
        }
        if (introMediaPlayer != null) {
            introMediaPlayer.release();
            introMediaPlayer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Removing queued messages drops ticks already posted, so none run after teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 启动下载
     */
    private void startDownLoad(String url) {
        // Saves the file under resourcePath with the URL's file name, where playIntroSound looks
        // for a local copy.
        MyHttpRequestVo mMyHttpRequestVo = new MyHttpRequestVo();
        mMyHttpRequestVo.url = url;
        mMyHttpRequestVo.destFileDir = resourcePath + FileUtil.getFileName(url);
        // Both callbacks are empty, so download success and failure have no effect on this screen.
        getDataFromServer(3, mMyHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
            }
        });
    }
}
