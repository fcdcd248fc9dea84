/*
 * Runs one chapter of a workout: for each action it loops a video on a SurfaceView, plays a spoken
 * countdown, then counts repetitions or seconds on a Timer through several groups before moving to
 * the next action and finally to a finish screen. loadViewLayout picks the chapter and layout from
 * the intent. The surface callbacks call changeViewsByAction, startAll and pauseAll.
 * changeViewsByAction loads the video and queues start sounds, and playSound plays them one by one
 * and calls startTrain on the last one. startTrain schedules a TimerTask whose only job is to post
 * a message, so all counting and UI changes happen in handler. nowViewPosition, actionTimes,
 * repeats, isPause and isRest are shared by all of these paths.
 */
package elvalix.cc.activity.train;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.BaseLogActivity;
import elvalix.cc.entity.PlaySoundEntity;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.TrainExitPopupWindow;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.SoundUtil;
import elvalix.cc.widget.ButtonCircleProgressBar;
import elvalix.cc.widget.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 训练动作功能
 */
public class TrainActivity extends BaseLogActivity implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.iv_train_close)
    ImageView iv_train_close;
    @BindView(R.id.iv_train_detail)
    ImageView iv_train_detail;
    @BindView(R.id.iv_train_group)
    ImageView iv_train_group;
    @BindView(R.id.tv_train_title)
    TextView tv_train_title;
    @BindView(R.id.tv_train_F)
    TextView tv_train_F;
    @BindView(R.id.tv_train_A)
    TextView tv_train_A;
    @BindView(R.id.iv_train_last)
    ImageView iv_train_last;
    @BindView(R.id.bcpb_train)
    ButtonCircleProgressBar bcpb_train;
    @BindView(R.id.iv_train_next)
    ImageView iv_train_next;
    @BindView(R.id.pb_train_jd)
    ProgressBar pb_train_jd;
    @BindView(R.id.sv_train_main)
    SurfaceView sv_train_main;
    @BindView(R.id.rl_train_top)
    RelativeLayout rl_train_top;

    private TrainBean trainBean;
    private TrainDetailChapterListEntity entity;
    private TrainDetailChapterListEntity.TrainChapterItemEntity info;
    private String downloadDir;

    /**
     * One Timer serves the whole activity and is cancelled only in onDestroy; pausing and
     * switching actions replace just viewTask.
     */
    private Timer timer = new Timer();
    private TimerTask viewTask;
    /**
     * Actions of the chosen chapter; nowViewPosition indexes into this list everywhere.
     */
    private ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> lists = new ArrayList<>();
    //点击事件的时间，限制
    private long nextTime = 0;
    //当前正在播放动作
    private int nowViewPosition = 0;
    //动作累计时间
    private int actionTimes = 0;
    //当前组次
    private int repeats = 0;
    //是否暂停
    private boolean isPause = false;
    /**
     * Shared by the pause, rest and returned-from-detail paths; surfaceChanged and startAll read
     * it to know whether a dialog is still up.
     */
    TrainPauseDialog dialog;//训练暂停对话框
    //播放视频显示
    MediaPlayer mediaPlayer;
    //播放声音显示
    MediaPlayer soundPlayer;
    //当前播放的视频路径
    private String nowPlayVideoDir;
    //第几季课程
    private int positionId;
    /**
     * True while the rest dialog between two actions is pending; surfaceChanged and
     * onActivityResult check it to load the next action instead of resuming the current one.
     */
    private boolean isRest = false;

    /**
     * One stream only, so a new beep or number clip stops any clip still playing.
     */
    private SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//创建一个SoundPool
    /**
     * Maps "timer" to the sample id that playBeep plays.
     */
    private HashMap<String, Integer> soundMap = new HashMap<>();
    /**
     * Queue of start prompts that playSound consumes from the front; while it is not empty,
     * startAll resumes the countdown rather than the timer.
     */
    private ArrayList<PlaySoundEntity> soundList = new ArrayList<>();
    /**
     * Actions completed so far, handed to the exit popup and to the finish screen.
     */
    private ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> finishList = new ArrayList<>();

    /**
     * Reads the plan from the intent and picks a layout. finish() does not stop this method, so
     * the next condition checks entity again before using it. positionId is used directly as an
     * index into the chapter list, so the default of 1 selects the second chapter.
     */
    @Override
    protected void loadViewLayout() {
        if (getIntent() != null) {
            trainBean = (TrainBean) getIntent().getSerializableExtra("trainBean");
            entity = (TrainDetailChapterListEntity) getIntent().getSerializableExtra("entity");
            if (trainBean == null || entity == null) {
                showToast("数据不完整,请稍后再试");
                finish();
            }
            if (entity != null && entity.data != null && entity.data.trainitemchapterlist.info != null) {
                downloadDir = getIntent().getStringExtra("dir");
                positionId = getIntent().getIntExtra("positionId", 1);
                info = entity.data.trainitemchapterlist.info.get(positionId);
                lists = info.trainitemsectionlist;
                // The layout depends on the basis of the first action only. "3" forces landscape
                // and the horizontal layout, and both layouts must contain every view the binder
                // requires.
                if (entity.data.trainitemchapterlist.info.get(positionId).trainitemsectionlist.get(0).fllowTrain.basis.equals("3")) {
                    //第一个动作为数节，就设置成横屏输出
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setContentView(R.layout.activity_train_horizontal);
                } else {
                    setContentView(R.layout.activity_train);
                }
            } else {
                showToast("数据不完整,请稍后再试");
                finish();
            }
        }
    }

    /**
     * Runs after the layout is set. info.duration and the ids must be present, and duration must
     * parse as an integer or this throws.
     */
    @Override
    protected void initData() {
        setLogInfo(trainBean.getId(), "10", Integer.parseInt(info.duration));
        writeConfig("HEARTBEAT_F", "10402#" + trainBean.getId());
        // Progress runs from 0 to the number of actions and is set to nowViewPosition, so during
        // the last of 5 actions it shows 4 of 5.
        pb_train_jd.setMax(lists.size());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Loads the beep once at start; the id stored here is the one playBeep plays.
        soundMap.put("timer", soundPool.load(mContext, R.raw.timer, 1));//此处将声音文件加载到SoundPool
        bcpb_train.setStatus(ButtonCircleProgressBar.Status.Starting);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", trainBean.getName());//训练名称
        MobclickAgent.onEvent(mContext, "start_train", map);
    }

    /**
     * The surface callbacks are the main resume and pause points: losing the surface pauses
     * everything, and a surface change either resumes playback or starts the action that follows a
     * rest.
     */
    @Override
    protected void setListener() {
        sv_train_main.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // On the first creation there is no player yet, so a full action setup is done. On
                // later creations, after returning to the activity, the existing player is pointed
                // at the new surface and reloaded from the local file, or streamed from its URL
                // when that file is missing.
                if (mediaPlayer == null) {
                    // With a single action, or on return to the last one, the next button is
                    // hidden before the action loads.
                    if (nowViewPosition == lists.size() - 1) {
                        iv_train_next.setVisibility(View.INVISIBLE);
                        iv_train_next.setClickable(false);
                    }
                    changeViewsByAction();
                } else {
                    nowPlayVideoDir = downloadDir + FileUtil.getFileName(lists.get(nowViewPosition).fllowTrain.video);
                    mediaPlayer.setDisplay(holder);
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(true);
                    try {
                        if (new File(nowPlayVideoDir).exists()) {
                            mediaPlayer.setDataSource(nowPlayVideoDir);
                            mediaPlayer.prepare();
                        } else {
                            mediaPlayer.setDataSource(lists.get(nowViewPosition).fllowTrain.video);
                            mediaPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.setOnPreparedListener(TrainActivity.this);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.e("", "surfaceChanged");
                // While not resting, resumes the video, countdown or timer. While resting, a
                // dismissed rest dialog means the rest ended while the surface was away, so the
                // next action is loaded now.
                if (!isRest) {
                    startAll();
                } else {
                    if (!dialog.isShowing()) {
                        isRest = false;
                        changeViewsByAction();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.e("", "surfaceDestroyed");
                pauseAll();
            }
        });

        iv_train_close.setOnClickListener(this);
        iv_train_detail.setOnClickListener(this);
        iv_train_group.setOnClickListener(this);
        iv_train_last.setOnClickListener(this);
        iv_train_next.setOnClickListener(this);
        bcpb_train.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
    }

    /**
     * Every branch except close pauses first. The detail and group screens are opened with request
     * code 100, so onActivityResult resumes once they return.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bcpb_train://暂停，开始
                pauseAll();
                // Rest seconds of 0; the callbacks either resume this action or open its detail
                // screen.
                dialog = new TrainPauseDialog(0, mContext, R.style.mydialog, lists.get(nowViewPosition), new TrainPauseDialog.TrainCallBack() {
                    @Override
                    public void start() {
                        startAll();
                    }

                    @Override
                    public void goToActionInfo() {
                        Intent intent = new Intent(mContext, TrainDetailChapterActivity.class);
                        intent.putExtra("position", nowViewPosition);
                        intent.putExtra("data", lists);
                        intent.putExtra("trainId", trainBean.getId());
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                    }
                });
                dialog.show();
                Window win = dialog.getWindow();
                // Removes the decor padding and sizes the window to match the parent, so the
                // dialog covers the whole screen.
                win.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(lp);
                break;
            case R.id.iv_train_close://关闭
                close();
                break;
            case R.id.iv_train_detail://花样+下一动作要求
                pauseAll();
                Intent intent = new Intent(mContext, TrainDetailChapterActivity.class);
                intent.putExtra("position", nowViewPosition);
                intent.putExtra("data", lists);
                intent.putExtra("trainId", trainBean.getId());
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                break;
            case R.id.iv_train_group: //动作列表操作
                pauseAll();
                Intent intent1 = new Intent(mContext, TrainGroupListActivity.class);
                intent1.putExtra("data", info);
                intent1.putExtra("trainId", trainBean.getId());
                startActivityForResult(intent1, 100);
                break;
            case R.id.iv_train_last: //点击上一个
                // Taps closer than 2000 ms to the last accepted one are ignored. For example, taps
                // at 0 ms, 1500 ms and 2100 ms: the first and the third move, the second does
                // nothing.
                if (System.currentTimeMillis() - nextTime >= 2000) {
                    nextTime = System.currentTimeMillis();
                    // The index changes before the bounds check, and the buttons are updated from
                    // the new value.
                    nowViewPosition--;
                    if (nowViewPosition == 0) {
                        iv_train_last.setVisibility(View.INVISIBLE);
                        iv_train_last.setClickable(false);
                    } else {
                        iv_train_next.setVisibility(View.VISIBLE);
                        iv_train_next.setClickable(true);
                    }

                    if (nowViewPosition >= 0 && nowViewPosition < lists.size()) {
                        pauseAll();
                        // A new action starts with a fresh count and its first group; tv_train_A
                        // is cleared until the timer fills it.
                        actionTimes = 0;
                        repeats = 0;
                        tv_train_A.setText("");
                        changeViewsByAction();
                    }
                }
                break;
            case R.id.iv_train_next://点击下一个
                if (System.currentTimeMillis() - nextTime >= 2000) {
                    nextTime = System.currentTimeMillis();
                    nowViewPosition++;
                    if (nowViewPosition == lists.size() - 1) {
                        iv_train_next.setVisibility(View.INVISIBLE);
                        iv_train_next.setClickable(false);
                    } else {
                        iv_train_last.setVisibility(View.VISIBLE);
                        iv_train_last.setClickable(true);
                    }
                    if (nowViewPosition >= 0 && nowViewPosition < lists.size()) {
                        pauseAll();
                        actionTimes = 0;
                        repeats = 0;
                        tv_train_A.setText("");
                        changeViewsByAction();
                    }
                }
                break;
        }
    }

    /**
     * Only result code 100 on request 100 resumes. While resting, the rest dialog is shown again
     * with 0 seconds so the user starts the next action by hand; otherwise the current action
     * resumes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            //点击按钮返回的
            if (isRest) {
                dialog = new TrainPauseDialog(0, mContext, R.style.mydialog, lists.get(nowViewPosition), new TrainPauseDialog.TrainCallBack() {
                    @Override
                    public void start() {
                        isRest = false;
                        changeViewsByAction();
                        if (nowViewPosition == lists.size() - 1) {
                            iv_train_next.setVisibility(View.INVISIBLE);
                            iv_train_next.setClickable(false);
                        } else {
                            iv_train_last.setVisibility(View.VISIBLE);
                            iv_train_last.setClickable(true);
                        }
                    }

                    @Override
                    public void goToActionInfo() {
                        Intent intent = new Intent(mContext, TrainDetailChapterActivity.class);
                        intent.putExtra("position", nowViewPosition);
                        intent.putExtra("data", lists);
                        intent.putExtra("trainId", trainBean.getId());
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                    }
                });
                dialog.show();
                Window win = dialog.getWindow();
                win.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(lp);
            } else {
                startAll();
            }
        }
    }

    //开始全部操作这
    private void startAll() {
        // Resumes after a pause. The video restarts. If countdown prompts remain, the countdown
        // resumes; otherwise the timer is rescheduled by startTrain. actionTimes and repeats are
        // not reset, so counting carries on from where it stopped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        isPause = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (soundList.size() > 0) {
            try {
                playSound(soundList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (soundPlayer != null) {
                soundPlayer.start();
            }
            startTrain(lists.get(nowViewPosition));
        }
    }

    //暂停视频
    private void pauseAll() {
        // Setting isPause first makes a tick that is already queued in handler do nothing. Only
        // the task is cancelled, so the shared timer can schedule again later.
        isPause = true;
        if (viewTask != null) {
            viewTask.cancel();
            viewTask = null;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.pause();
        }
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    /**
     * Cancels the shared timer and releases both players and the sound pool, so no tick or sound
     * outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (soundPlayer != null) {
            if (soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
            soundPlayer.release();
            soundPlayer = null;
        }
        soundPool.release();//释放资源
    }

    //关闭按钮点击操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // close() only shows a confirmation, so returning true keeps the back key from finishing
        // the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        // close() only shows a confirmation dialog, so the back key is consumed above and the
        // default back handling does not finish the activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The positive button shows the exit popup with the completed actions, anchored to the
     * progress bar; the negative button only dismisses the dialog.
     */
    private void close() {
        Dialog dialog = new CustomDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(R.string.closeTrain)
                .setPositiveButton("结束训练",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                TrainExitPopupWindow popupWindow = new TrainExitPopupWindow(mContext, finishList);
                                popupWindow.show(pb_train_jd);
                            }
                        }).setNegativeButton("再练一会",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        }).create();
        dialog.show();
    }

    //根据动作来改变界面文字，视频等
    private void changeViewsByAction() {
        // Loads the action at nowViewPosition: resets progress and the display, points the single
        // reused video player at the local file or, when that file is missing, at the stream URL,
        // then either queues the start prompts or, for basis "3", starts the timer at once.
        isPause = false;
        TrainDetailChapterListEntity.TrainItemSectionListEntity entity = lists.get(nowViewPosition);
        pb_train_jd.setProgress(nowViewPosition);
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
        }
        //改变圆形进度条
        bcpb_train.setProgress(0);
        //播放视频，更改surfaceView
        nowPlayVideoDir = downloadDir + FileUtil.getFileName(entity.fllowTrain.video);
        // The player is created once with the surface's holder; later actions only reset and
        // reload it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDisplay(sv_train_main.getHolder());
        }
        mediaPlayer.reset();
        mediaPlayer.setLooping(true);
        try {
            if (new File(nowPlayVideoDir).exists()) {
                mediaPlayer.setDataSource(nowPlayVideoDir);
                mediaPlayer.prepare();
            } else {
                // With no network and no local file, nothing is loaded and the finish.txt file in
                // downloadDir is deleted. With a network, the video streams and is also downloaded
                // into downloadDir for the next time.
                if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                    showToast("视频文件不完整");
                    File file = new File(downloadDir + "finish.txt");
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    mediaPlayer.setDataSource(entity.fllowTrain.video);
                    mediaPlayer.prepareAsync();
                    downloadFile(entity.fllowTrain.video);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(this);
        //改变标题的标志号
        tv_train_title.setText((nowViewPosition + 1) + "/" + lists.size() + entity.name);
        //改变F,A
        tv_train_F.setText("3");
        tv_train_A.setText("");

        // The prompt set depends on position: 1 for the first action, 3 for the last, 2 otherwise.
        // A list of one action gets set 1, because position 0 is checked first.
        if (!entity.fllowTrain.basis.equals("3")) {
            //播放声音
            soundList.clear();
            try {
                if (nowViewPosition == 0) {
                    soundList = SoundUtil.getStartSoundList(1, mContext, entity, downloadDir);
                } else if (nowViewPosition == lists.size() - 1) {
                    soundList = SoundUtil.getStartSoundList(3, mContext, entity, downloadDir);
                } else {
                    soundList = SoundUtil.getStartSoundList(2, mContext, entity, downloadDir);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (soundList.size() > 0) {
                try {
                    playSound(soundList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //开始训练
            startTrain(entity);
        }
    }

    /**
     * Plays the queue one clip at a time. Queue size picks the label: 4 shows "3", 3 shows "2", 2
     * shows "1", and 1 shows "GO!" and starts the timer, so a 4-clip queue counts 3, 2, 1, GO. The
     * head is removed only on completion or when a player cannot be created, so a clip interrupted
     * by a pause plays again on resume. Between clips the calling thread sleeps 500 ms. A paused
     * activity or an empty queue returns at once.
     */
    private void playSound(final ArrayList<PlaySoundEntity> entities) throws Exception {
        if (isPause || entities == null || entities.size() <= 0) {
            return;
        }
        // Only one prompt player exists at a time; the previous one is released before the next
        // clip.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        switch (entities.size()) {
            case 1:
                tv_train_F.setText("GO!");
                startTrain(lists.get(nowViewPosition));
                break;
            case 2:
                tv_train_F.setText("1");
                break;
            case 3:
                tv_train_F.setText("2");
                break;
            case 4:
                tv_train_F.setText("3");
                break;
        }

        if (entities.get(0).isRaw) {
            soundPlayer = MediaPlayer.create(mContext, entities.get(0).raw);
            if (soundPlayer != null) {
                soundPlayer.start();
            } else {
                if (entities != null && entities.size() > 0) {
                    entities.remove(0);
                    Thread.currentThread();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    playSound(entities);
                }
            }
        } else {
            soundPlayer = MediaPlayer.create(this, Uri.parse(entities.get(0).path));
            if (soundPlayer != null) {
                soundPlayer.start();
            } else {
                if (entities != null && entities.size() > 0) {
                    entities.remove(0);
                    Thread.currentThread();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    playSound(entities);
                }
            }
        }

        //声音无法创建且后面没有可播放的声音
        if (soundPlayer == null) {
            return;
        }
        soundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                soundPlayer.start();
            }
        });
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Removes the finished clip, waits 500 ms, then recurses for the next one; the
                // chain ends when the queue is empty or isPause is set.
                if (entities != null && entities.size() > 0) {
                    entities.remove(0);
                    mp.reset();
                    Thread.currentThread();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try {
                        playSound(entities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaces any running task so only one ticks at a time. Each tick only posts basis to
     * handler. For basis "1", the first tick comes after duration seconds and then every duration
     * seconds, so with duration 3 and times 10 the count reaches 10 at 30 s and the 11th tick at
     * 33 s ends the group. Basis "2" and "3" tick every second up to duration. Any other basis
     * creates a task but never schedules it.
     */
    private void startTrain(final TrainDetailChapterListEntity.TrainItemSectionListEntity trainEntity) {
        isPause = false;
        int duration = Integer.parseInt(trainEntity.fllowTrain.duration);
        final int times = Integer.parseInt(trainEntity.fllowTrain.times);
        if (viewTask != null) {
            viewTask.cancel();
            viewTask = null;
        }
        viewTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and only posts a message, so views are touched on the
                // handler's thread.
                if (!isPause) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = trainEntity.fllowTrain.basis;
                    handler.sendMessage(message);
                }
            }
        };
        if (trainEntity.fllowTrain.basis.equals("1")) {
            bcpb_train.setMax(times);
            timer.schedule(viewTask, duration * 1000, duration * 1000);
        } else if (trainEntity.fllowTrain.basis.equals("2")) {
            bcpb_train.setMax(duration);
            timer.schedule(viewTask, 1000, 1000);
        } else if (trainEntity.fllowTrain.basis.equals("3")) {
            bcpb_train.setMax(duration);
            timer.schedule(viewTask, 1000, 1000);
        }
    }

    //播放哔哔声
    private void playBeep() {
        // Plays the beep loaded in initData, once, at full volume on both channels.
        soundPool.play(soundMap.get("timer"), 1, 1, 0, 0, 1);
    }

    //播放语音
    private void playNumber(int number) {
        // Loads the raw resource "n" plus the number on each call, for example n7 for 7, and plays
        // it once loading completes. Each call replaces the pool's load listener.
        int numRaw = getResources().getIdentifier("n" + number, "raw", getPackageName());
        final int rawId = soundPool.load(mContext, numRaw, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(rawId, 1, 1, 0, 0, 1);
            }
        });
    }

    /**
     * Announces the next group with the raw resource "di_" plus repeats+1 plus "_group", for
     * example di_3_group when repeats is 2. It then restarts counting from zero for the same
     * action; repeats itself is kept.
     */
    private void nextGroupAction(int repeats) {
        int re = repeats + 1;
        int diNGroup = getResources().getIdentifier("di_" + re + "_group", "raw", getPackageName());
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        soundPlayer = MediaPlayer.create(mContext, diNGroup);
        soundPlayer.start();
        actionTimes = 0;
        startTrain(lists.get(nowViewPosition));
    }

    //进入下一个动作
    public void changeAction() {
        //暂停当前视频播放
        pauseAll();
        // The rest is read from the action just finished, before the index moves on.
        finishList.add(lists.get(nowViewPosition));
        int rest = Integer.parseInt(lists.get(nowViewPosition).fllowTrain.restsec);
        nowViewPosition++;
        isPause = true;
        actionTimes = 0;
        repeats = 0;
        tv_train_A.setText("");
        tv_train_F.setText("3");

        // Past the last action, the finish screen gets the plan, the completed actions, the entity
        // and the chapter index, and this activity ends.
        if (nowViewPosition == lists.size()) {
            //训练结束
            Intent intent = new Intent(mContext, TrainFinishActivity.class);
            intent.putExtra("trainBean", trainBean);
            intent.putExtra("data", finishList);
            intent.putExtra("entity", this.entity);
            intent.putExtra("positionId", positionId);
            startActivity(intent);
            finish();
        } else {
            // A rest above 5 seconds shows the rest dialog with that many seconds; 5 or less loads
            // the next action at once.
            if (rest > 5) {
                isRest = true;
                //休息时间大于五秒
                pauseAll();
                dialog = new TrainPauseDialog(rest, mContext, R.style.mydialog, lists.get(nowViewPosition), new TrainPauseDialog.TrainCallBack() {
                    @Override
                    public void start() {
                        // When the app is not in the foreground, isRest stays true and
                        // surfaceChanged loads the action once the surface returns.
                        if (AppManager.isAppOnForeground(mContext)) {
                            isRest = false;
                            changeViewsByAction();
                        }
                        if (nowViewPosition == lists.size() - 1) {
                            iv_train_next.setVisibility(View.INVISIBLE);
                            iv_train_next.setClickable(false);
                        } else {
                            iv_train_last.setVisibility(View.VISIBLE);
                            iv_train_last.setClickable(true);
                        }
                    }

                    @Override
                    public void goToActionInfo() {
                        Intent intent = new Intent(mContext, TrainDetailChapterActivity.class);
                        intent.putExtra("position", nowViewPosition);
                        intent.putExtra("data", lists);
                        intent.putExtra("trainId", trainBean.getId());
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
                    }
                });
                dialog.show();
                Window win = dialog.getWindow();
                win.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(lp);
            } else {
                changeViewsByAction();
                //休息时间不到5秒的,就不做休息界面输出
                if (nowViewPosition == lists.size() - 1) {
                    iv_train_next.setVisibility(View.INVISIBLE);
                    iv_train_next.setClickable(false);
                } else {
                    iv_train_last.setVisibility(View.VISIBLE);
                    iv_train_last.setClickable(true);
                }
            }
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Also called for the prepareAsync of a streamed video, so playback starts once the stream
        // is ready.
        mediaPlayer = mp;
        mp.start();
    }

    /**
     * An empty path is skipped. The file is saved into downloadDir, so the local-file check finds
     * it on the next load of this action. A failed download ends the activity.
     */
    private void downloadFile(String path) {
        if (!"".equals(path)) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = path;
            vo.destFileDir = downloadDir;
            getDataFromServer(3, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    showToast("下载失败了,稍后重试吧");
                    finish();
                }

                @Override
                public void onResponse(Object result) {
                }
            });
        }
    }

    /**
     * 计时器执行类
     */
    private Handler handler = new Handler() {
        // Handles one timer tick on the thread that created the handler. actionTimes goes up
        // first, so the nth tick shows n. The first tick past times (basis "1") or past duration
        // (basis "2", "3") ends the group. repeats then rises, and a further group starts while
        // the planned repeats exceed it. For example, with repeats "3" the first two ends call
        // nextGroupAction and the third calls changeAction. Basis "3" changes no display per tick.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String basis = msg.obj.toString();
                    if (!isPause) {
                        actionTimes++;
                        if (basis.equals("1")) {
                            if (actionTimes <= Integer.parseInt(lists.get(nowViewPosition).fllowTrain.times)) {
                                bcpb_train.setProgress(actionTimes);
                                tv_train_A.setText(lists.get(nowViewPosition).fllowTrain.times);
                                tv_train_F.setText(actionTimes + "/");
                                playNumber(actionTimes);
                            } else {
                                repeats++;
                                if (Integer.parseInt(lists.get(nowViewPosition).fllowTrain.repeats) > repeats) {
                                    //组与组之间切换套
                                    nextGroupAction(repeats);
                                } else {
                                    changeAction();
                                }
                            }
                        } else if (basis.equals("2")) {
                            if (actionTimes <= Integer.parseInt(lists.get(nowViewPosition).fllowTrain.duration)) {
                                bcpb_train.setProgress(actionTimes);
                                tv_train_A.setText(lists.get(nowViewPosition).fllowTrain.duration + "''");
                                tv_train_F.setText(actionTimes + "/");
                                playBeep();
                            } else {
                                repeats++;
                                if (Integer.parseInt(lists.get(nowViewPosition).fllowTrain.repeats) > repeats) {
                                    nextGroupAction(repeats);
                                } else {
                                    changeAction();
                                }
                            }
                        } else if (basis.equals("3")) {
                            // This basis only checks for the end of the group; progress and the
                            // displayed count stay as changeViewsByAction left them.
                            if (actionTimes > Integer.parseInt(lists.get(nowViewPosition).fllowTrain.duration)) {
                                repeats++;
                                if (Integer.parseInt(lists.get(nowViewPosition).fllowTrain.repeats) > repeats) {
                                    //组与组之间切换套
                                    nextGroupAction(repeats);
                                } else {
                                    changeAction();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

}
