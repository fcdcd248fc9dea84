/*
 * Plays a locally downloaded slimming workout video in a SurfaceView, and lets the user cast it to
 * a TV, open it on a PC through a QR code, or share it. initData reads the detail and resolution
 * entities from the launching Intent, sizes the player area, checks that the video file exists and
 * starts a one-second timer. surfaceChanged then creates the MediaPlayer, whose prepared callback
 * starts playback, while the timer drives progress updates through the handler on the main thread.
 * isPause and videoStartTime carry the paused state and the resume position across onPause,
 * surface changes and onPrepared. Casting runs through BaseDLNAActivity callbacks that swap the
 * local player panel for a TV control panel. When a video finishes and the user is logged in, a
 * training record is saved and the completion screen opens.
 */
package elvalix.cc.activity.slimming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseDLNAActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.slimming.bean.GetSlimmingResolutionfyEntity;
import elvalix.cc.entity.GetSlimmingDetailEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 瘦身详情
 */
public class SlimmingActivity extends BaseDLNAActivity implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Intent extra key under which the launcher passes a GetSlimmingResolutionfyEntity; read in
     * initData.
     */
    public static String RESOLUTIONFY_ENTITY = "RESOLUTIONFY_ENTITY";
    @BindView(R.id.rlHTitle)
    RelativeLayout rlHTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHName)
    TextView tvHName;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivCenterPlay)
    ImageView ivCenterPlay;
    @BindView(R.id.playVideo)
    SurfaceView surfaceView;
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.sbDuration)
    SeekBar sbDuration;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.id_definition)
    TextView mDefinition;
    @BindView(R.id.rlSlimmingControl)
    RelativeLayout rlSlimmingControl;
    @BindView(R.id.rlPlayVideo)
    LinearLayout rlPlayVideo;
    @BindView(R.id.tvControlState)
    TextView tvControlState;
    @BindView(R.id.id_control_back)
    ImageView mControlBack;
    @BindView(R.id.ivControlChange)
    ImageView ivControlChange;
    @BindView(R.id.tvControlTime)
    TextView tvControlTime;
    @BindView(R.id.iv_slimmingDetailShare)
    ImageView ivSlimmingDetailShare;
    @BindView(R.id.iv_slimmingDetailPC)
    ImageView iv_slimmingDetailPC;
    @BindView(R.id.iv_slimmingDetailTV)
    ImageView iv_slimmingDetailTV;
    @BindView(R.id.tvControlOut)
    TextView tvControlOut;
    @BindView(R.id.tvControlChangeTV)
    TextView tvControlChangeTV;
    @BindView(R.id.tvControlTVName)
    TextView tvControlTVName;
    @BindView(R.id.tvControlSlimmingName)
    TextView tvControlSlimmingName;
    @BindView(R.id.ivControlStart)
    ImageView ivControlStart;
    @BindView(R.id.sbControlDuration)
    SeekBar sbControlDuration;
    @BindView(R.id.tvControlDefinition)
    TextView tvControlDefinition;
    /**
     * Detail entity from the "data" extra; its first group supplies the download id, the length in
     * seconds and the fallback URL used throughout.
     */
    private GetSlimmingDetailEntity entity;
    /**
     * A single timer for the activity's lifetime; it is cancelled in onDestroy, after which no
     * task can be scheduled on it.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * An empty string means the total length has not been formatted yet; the handler fills it once
     * and reuses it for every progress label.
     */
    private String totalTime = "";
    private MediaPlayer mediaPlayer;
    /**
     * True while local playback is held paused by the user, by onPause or by a cast;
     * surfaceChanged starts playback only when it is false, while showVideo resumes playback only
     * when it is true.
     */
    private boolean isPause = false;
    private String playPath;
    /**
     * Position in milliseconds to resume from, saved in onPause; whichever of onPrepared or
     * surfaceChanged seeks to it resets it to 0, so the seek happens once.
     */
    private int videoStartTime = 0;
    private GetSlimmingResolutionfyEntity mEntity;
    /**
     * Definitions offered in the definition picker; filled once in initData and passed to
     * initDefinitionWindow.
     */
    private ArrayList<GetSlimmingResolutionfyEntity.DataBean> dpiList = new ArrayList<>();


    /**
     * Runs on the thread that created the activity, so the timer thread posts message 0 here
     * instead of touching views itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // Both values are in milliseconds, as MediaPlayer reports them.
                    int position = mediaPlayer.getCurrentPosition();
                    duration = mediaPlayer.getDuration();
                    //加载进度条
                    if (totalTime.equals("")) {
                        // First tick only: formats the total and logs it in whole seconds, e.g. a
                        // duration of 125400 ms gives 125.
                        totalTime = DateUtil.millsecondsToStr(duration);
                        setLogInfo(entity.getData().getGroups().get(0).getDownloadId(), "1010", duration / 1000);
                    }
                    // Guards the division below; a length that is not positive skips the update.
                    if (duration > 0) {
                        // 计算进度（获取进度条最大刻度*当前时间 / 总时间）
                        long pos = sbDuration.getMax() * position / duration;
                        // With a max of 100, position 30000 and duration 120000, pos is
                        // 100*30000/120000 = 25.
                        sbDuration.setProgress((int) pos);
                        tvTime.setText(DateUtil.millsecondsToStr(position) + "/" + totalTime);
                    }
                    break;

            }
        }
    };

    @Override
    protected void loadViewLayout() {
        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_slimming);
    }

    @Override
    protected void initData() {
        super.initData();
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // The player box height is 14/25 of the screen width; a width of 1080 px gives 15120/25 =
        // 604 px after integer division.
        int height = width * 14 / 25;

        // Starts with the local player panel visible and the TV control panel hidden.
        rlPlayVideo.setVisibility(View.VISIBLE);
        rlSlimmingControl.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = rlParent.getLayoutParams();
        lp.height = height;
        lp.width = width;
        rlParent.setLayoutParams(lp);
        entity = (GetSlimmingDetailEntity) getIntent().getSerializableExtra("data");

        mEntity = (GetSlimmingResolutionfyEntity) getIntent().getSerializableExtra(RESOLUTIONFY_ENTITY);
        String img = getIntent().getStringExtra("img");
        GlideUtils.loadImageCropBlur(mContext, img, ivBg, 100);
        // The video is expected at a fixed path under the download directory, named by the item id
        // with an .MP4 suffix; nothing is fetched here, so a missing file ends the screen.
        playPath = ConstantValue.DOWNLOAD_DIR + "slimming/" + entity.getData().getId() + ".MP4";
        if (new File(playPath).exists()) {
            tvName.setText(entity.getData().getTitle());
            tvHName.setText(entity.getData().getTitle());
            // Runs on the timer's background thread every 1000 ms, starting immediately.
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    if (mediaPlayer == null) {
                        return;
                    }
                    // A null player (surface not ready yet) is ignored, and updates are skipped
                    // while paused or while the surface is pressed.
                    if (mediaPlayer.isPlaying() && !surfaceView.isPressed()) {
                        handler.sendEmptyMessage(0);
                    }
                }
            };
            timer.schedule(timerTask, 0, 1000);

        } else {
            showToast("数据不完整");
            finish();
        }
        // The TV control seek bar counts seconds of the first group, so its max is that length,
        // e.g. 300 for a five-minute video.
        sbControlDuration.setMax(entity.getData().getGroups().get(0).getSeconds());
        // The tag keeps the formatted total, so later labels can append it without formatting it
        // again.
        tvControlTime.setTag(DateUtil.timeFormat(entity.getData().getGroups().get(0).getSeconds()));
        tvControlTime.setText("00:00:00/" + DateUtil.timeFormat(entity.getData().getGroups().get(0).getSeconds()));
        if (mEntity != null) {
            if (mEntity.getData() != null && mEntity.getData().size() > 0) {
                for (GetSlimmingResolutionfyEntity.DataBean dataBean : mEntity.getData()) {
                    // Only entries with a non-empty URL and name are offered; the one whose def is
                    // "1" is marked selected and its name labels the control.
                    if (!dataBean.getUrl().equals("") && !dataBean.getName().equals("")) {
                        if (dataBean.getDef().equals("1")) {//当前
                            dataBean.setSelected(true);
                            tvControlDefinition.setText(dataBean.getName());
                        }
                        dpiList.add(dataBean);
                    }
                }
            } else {
                // Without server definitions, a single selected standard-definition entry (480),
                // built from the first group's download URL, is offered.
                dpiList.add(new GetSlimmingResolutionfyEntity.DataBean(true, entity.getData().getGroups().get(0).getDownloadUrl(), "标清", "480"));
                tvControlDefinition.setText("标清");
            }
        } else {
            dpiList.add(new GetSlimmingResolutionfyEntity.DataBean(true, entity.getData().getGroups().get(0).getDownloadUrl(), "标清", "480"));
            tvControlDefinition.setText("标清");
        }
        initDefinitionWindow(dpiList);
    }

    /**
     * Latest length in ms, updated by the handler on each progress tick.
     */
    int duration = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag, so the next surfaceChanged on an existing player restarts
        // playback.
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved while the player is paused, so playback can pick up where it
        // stopped when the surface returns.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            videoStartTime = mediaPlayer.getCurrentPosition();
            isPause = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued progress messages and stops the timer, then frees the player's resources.
        handler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Local seek bar; when the user drags it, its position is treated as a percentage of the
        // video length.
        sbDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int duration = mediaPlayer.getDuration();
                // E.g. progress 40 of a 120000 ms video seeks to 120000*40/100 = 48000 ms, and
                // playback resumes from there.
                int currentTime = duration * progress / 100;
                tvTime.setText(DateUtil.millsecondsToStr(currentTime) + "/" + totalTime);
                mediaPlayer.seekTo(currentTime);
                mediaPlayer.start();
                ivStart.setImageResource(R.drawable.btn_pause);
                ivCenterPlay.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is dragged; releasing it seeks and restarts.
                mediaPlayer.pause();

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();
                // The same percentage conversion as on release, used only to preview the time
                // label during the drag.
                int currentTime = duration * progress / 100;
                tvTime.setText(DateUtil.millsecondsToStr(currentTime) + "/" + totalTime);
            }
        });
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        ivCenterPlay.setOnClickListener(this);
        ivStart.setOnClickListener(this);
        // Registers the activity for surface events; the MediaPlayer is created only once
        // surfaceChanged fires.
        surfaceView.getHolder().addCallback(this);
        ivSlimmingDetailShare.setOnClickListener(this);
        iv_slimmingDetailPC.setOnClickListener(this);
        iv_slimmingDetailTV.setOnClickListener(this);
        mDefinition.setOnClickListener(this);
        tvControlChangeTV.setOnClickListener(this);
        tvControlOut.setOnClickListener(this);
        mControlBack.setOnClickListener(this);
        ivControlStart.setOnClickListener(this);
        tvControlDefinition.setOnClickListener(this);
        ivControlChange.setOnClickListener(this);
        sbControlDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The TV bar's progress is in whole seconds, so it is formatted directly against
                // the stored total.
                tvControlTime.setText(DateUtil.timeFormat(progress) + "/" + tvControlTime.getTag());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvControlTime.setText(DateUtil.timeFormat(seekBar.getProgress()) + "/" + tvControlTime.getTag());
                // The device seek takes milliseconds, so 90 s becomes 90000.
                int currentProgress = seekBar.getProgress() * 1000;
                deviceSeekTo(currentProgress);
                // Tag "1" records that the TV is playing, matching the pause icon shown.
                ivControlStart.setTag("1");
                ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.ivBack:
                // The back arrow only rotates to portrait; it does not close the screen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ivCenterPlay:
                // Ignored until the surface has created the player.
                if (mediaPlayer != null) {
                    ivCenterPlay.setVisibility(View.GONE);
                    ivStart.setImageResource(R.drawable.btn_pause);
                    mediaPlayer.start();
                }
                break;
            case R.id.iv_slimmingDetailShare:
                loadShareMethod();
                break;
            case R.id.iv_slimmingDetailPC:

                // Opening on a PC needs a logged-in user; the scanner's result comes back in
                // onActivityResult under request code 100.
                if (isLogin()) {
                    Intent intent = new Intent(mContext, ScanningQRCodeActivity.class);
                    intent.putExtra("message", "电脑浏览器输入scan.example扫描开启大屏模式");
                    startActivityForResult(intent, 100);
                } else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.iv_slimmingDetailTV:
            case R.id.tvControlChangeTV:
                // The device chooser appears only after the TV help flag is set; until then the
                // help screen opens instead.
                if (readConfigBol("IS_SHOWED_TV_HELP"))
                    showChooseDevices();
                else
                    forward(ActivityDlanHelp.class);
                break;
            case R.id.ivStart:
                // Toggles local playback; with a null player the icons still switch to the playing
                // state, but nothing starts.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ivCenterPlay.setVisibility(View.VISIBLE);
                    isPause = true;
                    ivStart.setImageResource(R.drawable.btn_play_small);

                    mediaPlayer.pause();
                } else {
                    isPause = false;
                    ivCenterPlay.setVisibility(View.GONE);
                    ivStart.setImageResource(R.drawable.btn_pause);

                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
                break;
            case R.id.ivChange:
                // Only requests the orientation; the player is resized in onConfigurationChanged
                // once the change arrives.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ivChange.setImageResource(R.drawable.btn_fullscreen_white);
                    mDefinition.setVisibility(View.GONE);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ivChange.setImageResource(R.drawable.btn_screen_white);
                    mDefinition.setVisibility(View.VISIBLE);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }


                break;
            case R.id.ivControlStart:
                // A null tag or "1" means the TV is playing, so a click flips it to "0" with the
                // play icon; any other tag flips to "1" with the pause icon.
                if (ivControlStart.getTag() != null && !ivControlStart.getTag().equals("1")) {
                    ivControlStart.setTag("1");
                    ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                } else {
                    ivControlStart.setTag("0");
                    ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_play_small));
                }
                // Invoked whichever way the icon flipped.
                pauseTVPlay();
                break;
            case R.id.ivControlChange:
                // Leaves casting by returning to portrait and to the local player panel.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showVideo();
                break;
            case R.id.tvControlDefinition:
                showChooseDefinition(false);
                break;
            case R.id.tvControlOut:
            case R.id.id_control_back:
                showVideo();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only in portrait; landscape and cast control are left first.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (rlSlimmingControl.getVisibility() == View.VISIBLE) {
                showVideo();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        }
    }

    /**
     * Returns from the TV control panel to the local player, resumes local playback if it was held
     * paused, then stops the cast.
     */
    private void showVideo() {
        rlPlayVideo.setVisibility(View.VISIBLE);
        rlSlimmingControl.setVisibility(View.GONE);
        if (isPause) {
            isPause = false;
            ivCenterPlay.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.btn_pause);
            mediaPlayer.start();
        }
        stopTvPlay();
    }


    /**
     * Landscape fills the whole display and hides the status bar; portrait uses a height of
     * 560/750 of the width, e.g. 1080 px wide gives 806 px.
     */
    public void setVideoParams(boolean isLand) {
        ViewGroup.LayoutParams rl_paramters = rlParent.getLayoutParams();
        float screen_widthPixels = getResources().getDisplayMetrics().widthPixels;
        float screen_heightPixels = (getResources().getDisplayMetrics().widthPixels * 560) / 750.0f;
        // Fullscreen is cleared first, so portrait ends up without it and landscape adds it back
        // below.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLand) {
            rlHTitle.setVisibility(View.VISIBLE);
            screen_heightPixels = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ivChange.setImageResource(R.drawable.btn_fullscreen_white);

            rlHTitle.setVisibility(View.GONE);
        }
        rl_paramters.width = (int) screen_widthPixels;
        rl_paramters.height = (int) screen_heightPixels;
        rlParent.setLayoutParams(rl_paramters);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the player for the new orientation; portrait also hides the definition button
        // that landscape shows.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoParams(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mDefinition.setVisibility(View.GONE);
            setVideoParams(false);
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts before seeking to the saved position, which is used once and then reset to 0.
        mediaPlayer.start();
        if (videoStartTime != 0) {
            mediaPlayer.seekTo(videoStartTime);
            videoStartTime = 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Training records are saved only for logged-in users; otherwise completion does nothing
        // further.
        if (isLogin())
            saveSlimmingData();
    }

    /**
     * 保存记录
     */
    private void saveSlimmingData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        // The record is keyed by the stored user ID and the item id.
        vo.url = "/api/v43/trainRecord/save";
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("itemId", entity.getData().getId()));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed save is reported as a playback error and closes the screen.
                showToast("视频播放有误");
                finish();
            }

            @Override
            public void onResponse(Object result) {
                showToast("训练已完成");
                // Passes the same detail entity on to the completion screen.
                Intent intent = new Intent(mContext, ActivitySlimmingCompletion.class);
                intent.putExtra("data", entity);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // The first surface change builds the player on the local file and prepares it
            // asynchronously, and onPrepared starts it; later changes only attach the new surface,
            // apply any saved position and resume unless paused.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDisplay(holder);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setDataSource(playPath);
                mediaPlayer.setOnCompletionListener(this);
                // 设置播放音频流类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Returns at once; preparation finishes later and ends in onPrepared.
                mediaPlayer.prepareAsync();

            } else {
                mediaPlayer.setDisplay(holder);
                if (videoStartTime > 0) {
                    mediaPlayer.seekTo(videoStartTime);
                    videoStartTime = 0;
                }
                if (!isPause) {
                    mediaPlayer.start();
                }
            }


        } catch (IOException e) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {


    }

    private void loadShareMethod() {
        // The dialog is closed in both callbacks, so a failed request does not leave it showing.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/share/v45-瘦身操详情?id=" + entity.getData().getId();
        vo.aClass = ShareDataEntity.class;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                ShareDataEntity dataEntity = (ShareDataEntity) result;
                // The share card uses a thumbnail of the item picture plus the link text from the
                // response's data.
                UMImage localImage = new UMImage(SlimmingActivity.this, getThumbnail(entity.getData().getPic()));
                UMShareUtils.doShare(ivSlimmingDetailShare, localImage, dataEntity.data
                                .toString().trim(), "乐动!你的移动健身教练", "我在乐动健身坚持[" + entity.getData().getTitle() + "]训练,你也来吧!",
                        mContext, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Macros.QR_RESULT_CODE && data != null) {
                String result = data.getStringExtra("QR_RESULT_CONTENT");
                // Expects text of the form "1010.<code>"; e.g. "1010.ab12" splits into ["1010",
                // "ab12"] and forwards "ab12", while any other shape is ignored.
                String[] strings = result.split("\\.");
                if (strings.length == 2 && strings[0].equals("1010")) {//数据校验
                    openOnPC(strings[1]);
                }

            }
        }
    }

    /**
     * 大屏接收信息
     */
    private void openOnPC(String string) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        // Sends the first group's download id and the scanned code; both callbacks ignore the
        // outcome.
        vo.url = "/api/qrcode/send/1/" + entity.getData().getGroups().get(0).getDownloadId() + "/" + string;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {

            }
        });
    }

    @Override
    protected void onDeviceClick(String deviceName) {
        // Picking a device resets the TV progress, pauses local playback and swaps in the control
        // panel.
        sbControlDuration.setProgress(0);
        tvControlTVName.setText(deviceName);
        ivCenterPlay.setVisibility(View.VISIBLE);
        isPause = true;
        ivStart.setImageResource(R.drawable.btn_play_small);

        mediaPlayer.pause();
        rlPlayVideo.setVisibility(View.GONE);
        rlSlimmingControl.setVisibility(View.VISIBLE);
        tvControlSlimmingName.setText(entity.getData().getTitle());
    }

    @Override
    protected void onDefinitionClick(boolean isPlay, GetSlimmingResolutionfyEntity.DataBean dataBean) {
        // Only a definition change made while not playing resets the TV progress and label.
        if (!isPlay) {
            sbControlDuration.setProgress(0);
            tvControlDefinition.setText(dataBean.getName());
        }
    }

    @Override
    protected void onDLNAStateChange(int state) {
        switch (state) {
            // Maps device state codes to the status text shown; for 166, the failure case, local
            // playback is also paused.
            case 161://正在播放

                tvControlState.setText("视频播放中");
                break;
            case 164:
                tvControlState.setText("正在连接");
                break;
            case 166:
                mediaPlayer.pause();
                tvControlState.setText("视频播放失败");
                break;
        }
    }

    @Override
    protected void onGetDLNAPosition(int position) {
        // The position arrives in the same seconds unit as the TV seek bar.
        sbControlDuration.setProgress(position);
        tvControlTime.setText(DateUtil.timeFormat(position) + "/" + tvControlTime.getTag());
    }

    @Override
    protected void onGetLocalPosition() {
        // Advances the TV bar by one second, e.g. 41 becomes 42, and redraws the label.
        int p = sbControlDuration.getProgress() + 1;
        sbControlDuration.setProgress(p);
        tvControlTime.setText(DateUtil.timeFormat(p) + "/" + tvControlTime.getTag());
    }

}
