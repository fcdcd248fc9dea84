/*
 * Shows one training course's details. A cached request fills the page: cover, difficulty stars,
 * calories, minutes, notes, tags and action list. Follow-up requests load the video resolutions
 * and related courses. The first group's video plays inline through a MediaPlayer on the
 * SurfaceView, is downloaded as <id>.MP4 under downloadDir with a live speed label, or is sent to
 * a DLNA device through the base class hooks. Shared state ties these paths together: playFlag,
 * videoStartTime, mVidioPath and entity. The MediaPlayer is only created in surfaceChanged once
 * the play button has set playFlag, and a one-second timer drives the progress bar through the
 * handler.
 */
package elvalix.cc.activity.slimming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;

import elvalix.cc.R;
import elvalix.cc.activity.BaseDLNAActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.slimming.bean.GetSlimmingResolutionfyEntity;
import elvalix.cc.adapter.SlimmingDetailCrowdAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.GetRecommendList;
import elvalix.cc.entity.GetSlimmingDetailEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.http.ProgressHelper;
import elvalix.cc.http.UIProgressResponseListener;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.FlowTagLayout.FlowTagLayout;
import elvalix.cc.widget.MyHorizontalScrollView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the dialog listener for the mobile-data download prompt (confirm/cancel) and as the
 * surface callback that creates the player. It also receives the player's prepared and completion
 * events, so all playback wiring lives in this one class.
 */
public class SlimmingDetailActivity extends BaseDLNAActivity implements DialogUtils.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.iv_slimmingDetailBack)
    ImageView ivSlimmingDetailBack;
    @BindView(R.id.tvDefinition)
    TextView tvDefinition;
    @BindView(R.id.rlVideoTop)
    RelativeLayout rlVideoTop;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.rlVideoBottom)
    RelativeLayout rlVideoBottom;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_slimmingDetailBg)
    ImageView ivSlimmingDetailBg;
    @BindView(R.id.iv_slimmingDetailShare)
    ImageView ivSlimmingDetailShare;
    @BindView(R.id.iv_slimmingDetailPC)
    ImageView iv_slimmingDetailPC;
    @BindView(R.id.iv_slimmingDetailTV)
    ImageView iv_slimmingDetailTV;
    @BindView(R.id.ll_slimmingDifficulty)
    LinearLayout llSlimmingDifficulty;
    /**
     * Despite the ll prefix this is a TextView; loadData puts the calorie figure here as a
     * two-style span.
     */
    @BindView(R.id.ll_slimmingDetailStrength)
    TextView llSlimmingDetailStrength;
    @BindView(R.id.tv_slimmingDetailName)
    TextView tvSlimmingDetailName;
    @BindView(R.id.ll_slimmingDetailSession)
    LinearLayout ll_slimmingDetailSession;
    @BindView(R.id.tv_slimmingDetailConsume)
    TextView tvSlimmingDetailConsume;
    @BindView(R.id.tv_slimmingDetailTime)
    TextView tvSlimmingDetailTime;
    @BindView(R.id.tv_slimmingDetailDesc)
    TextView tvSlimmingDetailDesc;
    @BindView(R.id.btn_slimmingDetailJoin)
    Button btnSlimmingDetailJoin;
    @BindView(R.id.btn_slimmingDetailDownload)
    Button btnSlimmingDetailDownload;
    /**
     * Shows download progress as a whole percent from 0 to 100, set by the progress listener in
     * downloadFile.
     */
    @BindView(R.id.pbUpdate)
    ProgressBar pbUpdateNow;
    /**
     * The inline seek bar's drag listener treats its progress as a percent of the player's
     * duration, while the timer tick scales by getMax().
     */
    @BindView(R.id.sbDuration)
    SeekBar sbDuration;
    @BindView(R.id.tvControlDefinition)
    TextView tvControlDefinition;
    @BindView(R.id.rlSlimmingControl)
    RelativeLayout rlSlimmingControl;
    @BindView(R.id.ivControlChange)
    ImageView ivControlChange;
    @BindView(R.id.tvControlOut)
    TextView tvControlOut;
    @BindView(R.id.tvControlSlimmingName)
    TextView tvControlSlimmingName;
    @BindView(R.id.tvControlChangeTV)
    TextView tvControlChangeTV;
    @BindView(R.id.tvControlTVName)
    TextView tvControlTVName;
    @BindView(R.id.ivControlBack)
    ImageView ivControlBack;
    @BindView(R.id.tvControlState)
    TextView tvControlState;
    @BindView(R.id.ivControlStart)
    ImageView ivControlStart;
    @BindView(R.id.tvControlTime)
    TextView tvControlTime;
    /**
     * Its max is set to the first group's length in seconds, so during TV playback each unit of
     * progress is one second.
     */
    @BindView(R.id.sbControlDuration)
    SeekBar sbControlDuration;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.rlParent)
    LinearLayout rlParent;
    @BindView(R.id.mgv_slimmingDetailMan)
    LinearLayout mgvSlimmingDetailMan;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.sv_father)
    ScrollView sv_father;
    @BindView(R.id.ll_slimmingDetailSession_fa)
    HorizontalScrollView mll_slimmingDetailSession_fa;
    @BindView(R.id.ll_slimmingBottom)
    LinearLayout ll_slimmingBottom;
    @BindView(R.id.rlPlayVideo)
    RelativeLayout rlPlayVideo;
    @BindView(R.id.tv_slimmingDetailSessionName)
    TextView tv_slimmingDetailSessionName;
    @BindView(R.id.ll_top_data)
    LinearLayout llTopData;
    @BindView(R.id.ll_slimmingDetailOpt)
    LinearLayout ll_slimmingDetailOpt;
    @BindView(R.id.id_btn_screen_play)
    ImageView mImageViewPlayButton;
    /**
     * Speed label, visible only while a download runs and hidden again once the file is written.
     */
    @BindView(R.id.id_speed)
    TextView mSpeed;
    /**
     * Null until the loadData response arrives; click handlers such as join, share and download
     * read from it, so they depend on that response having landed.
     */
    private GetSlimmingDetailEntity entity;
    private SlimmingDetailCrowdAdapter crowdAdapter;
    private String id;
    /**
     * The adapter holds this same list object, so adding tags here and calling
     * notifyDataSetChanged is enough to refresh the tag layout.
     */
    private ArrayList<String> crowds = new ArrayList<>();
    /**
     * Downloaded videos are stored here as <course id>.MP4; every size check, delete and write in
     * this class builds that same path.
     */
    private String downloadDir = ConstantValue.DOWNLOAD_DIR + "slimming/";
    @BindView(R.id.id_showDetail)
    TextView mShowDeatail;
    @BindView(R.id.tv_slimmingDetailAttention)
    TextView tvSlimmingDetailAttention;
    private String mNoteDetail = "";

    //视频
    private MediaPlayer mediaPlayer; // 如果mediaPlayer对象为null，则创建一个新的
    /**
     * Starts as the first group's download URL and can be replaced by the default resolution URL
     * or by a resolution the user picks; downloadFile and the player both read it.
     */
    private String mVidioPath = "";
    /**
     * A single timer for the activity's lifetime: the play button schedules the one-second tick on
     * it and onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Formatted total duration, rebuilt on every timer tick and used as the right half of the
     * inline time label.
     */
    private String totalTime = "";
    /**
     * Playback position in milliseconds, saved on pause and resume, then used by surfaceChanged
     * and onPrepared to seek back there.
     */
    private int videoStartTime = 0;
    /**
     * Set false in landscape so the touch listener on sv_father consumes touches and the page
     * cannot scroll under the full-screen video.
     */
    private boolean isCanScroll = true;//父ScrollView是否应该滚动

    /**
     * Last duration read from the player in milliseconds; a value of 0 makes the tick skip the
     * seek bar update.
     */
    int duration = 0;

    /**
     * -1未开始播放
     * 0暂停
     * 1播放(播放中)
     */
    private int playFlag = -1;

    /**
     * The whole resolution response, handed to SlimmingActivity when the user joins the course.
     */
    private GetSlimmingResolutionfyEntity mEntity;
    /**
     * Resolutions with a non-empty URL and name, in response order, or a single fallback entry;
     * passed to initDefinitionWindow.
     */
    private ArrayList<GetSlimmingResolutionfyEntity.DataBean> dpiList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_slimming_detail_4_7);
    }

    /**
     * Runs in this order: keep the screen on, read the course id, make sure the download folder
     * exists, build the tag view, start the network loads, then scroll to the top.
     */
    @Override
    protected void initData() {
        super.initData();
        //保持屏幕常亮
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        id = getIntent().getStringExtra("id");
        //创建文件夹
        File file = new File(downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Created with the still-empty crowds list; loadData fills that list later.
        crowdAdapter = new SlimmingDetailCrowdAdapter(mContext, crowds);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // FLOW_TAG_CHECKED_NONE makes the tags display-only, and they are wrapped in a full-width
        // horizontal LinearLayout before going into the container.
        FlowTagLayout flowTagLayout = new FlowTagLayout(mContext);
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowTagLayout.setAdapter(crowdAdapter);
        crowdAdapter.notifyDataSetChanged();
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(params);
        ll.addView(flowTagLayout);
        mgvSlimmingDetailMan.addView(ll);


        loadData();

        toTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only moves a started video back to playing; -1 (never started) is kept so surfaceChanged
        // still skips creating a player.
        if (playFlag >= 0) {
            playFlag = 1;
        }
        toTop();
        if (mediaPlayer != null) {
            // Records the current position and restarts the player whenever one exists, so a video
            // the user had paused before leaving also resumes here.
            videoStartTime = mediaPlayer.getCurrentPosition();
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses first so the saved position is where the video actually stopped; surfaceChanged
        // seeks back to it when the surface returns.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            videoStartTime = mediaPlayer.getCurrentPosition();
            if (playFlag >= 0) {
                playFlag = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued tick messages so none runs against the player after it is released below.
        handler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Cancels the task and then the timer itself, so no further ticks are posted.
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Most click sources route to this activity's onClick switch; the surface holder callback
        // is registered here as well.
        ivControlChange.setOnClickListener(this);
        tvControlDefinition.setOnClickListener(this);
        tvControlOut.setOnClickListener(this);
        tvControlChangeTV.setOnClickListener(this);
        ivControlStart.setOnClickListener(this);
        ivControlBack.setOnClickListener(this);
        btnSlimmingDetailDownload.setOnClickListener(this);
        btnSlimmingDetailJoin.setOnClickListener(this);
        ivSlimmingDetailShare.setOnClickListener(this);
        ivSlimmingDetailBack.setOnClickListener(this);
        iv_slimmingDetailPC.setOnClickListener(this);
        iv_slimmingDetailTV.setOnClickListener(this);
        mShowDeatail.setOnClickListener(this);
        mImageViewPlayButton.setOnClickListener(this);
        surfaceView.getHolder().addCallback(this);
        ivStart.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        surfaceView.setOnClickListener(this);
        tvDefinition.setOnClickListener(this);
        // Returning true consumes the touch, which is how landscape mode freezes the outer
        // ScrollView.
        sv_father.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !isCanScroll;
            }
        });
        sbDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // On release, converts the percent to milliseconds, e.g. progress 25 of a 600000 ms
            // video gives 150000 ms, then seeks, resumes playback and shows the pause icon.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当拖动条停止拖动的时候把播放器的播放点设置为当前拖动的位置
                int _progress = seekBar.getProgress();
                int _duration = mediaPlayer.getDuration();
                int _currentTime = _duration * _progress / 100;
                //更改播放时间文本
                tvTime.setText(DateUtil.millsecondsToStr(_currentTime) + "/" + totalTime);
                mediaPlayer.seekTo(_currentTime);
                mediaPlayer.start(); // 跳转后马上播放
                ivStart.setImageResource(R.drawable.btn_pause);
                // 隐藏播放按钮
                mImageViewPlayButton.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing on drag start keeps the tick from moving the thumb while the user drags
                // it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause(); // 开始拖动则暂停播放
                }

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Because dragging pauses the player, the text updates here only for progress
                // changes made while the video is playing, such as the timer tick.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int _duration = mediaPlayer.getDuration();
                    int _currentTime = _duration * progress / 100;
                    tvTime.setText(DateUtil.millsecondsToStr(_currentTime) + "/" + totalTime);
                }
            }
        });

        sbControlDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // tvControlTime's tag holds the formatted total set in loadData, so the label
                // reads elapsed/total.
                tvControlTime.setText(DateUtil.timeFormat(progress) + "/" + tvControlTime.getTag());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvControlTime.setText(DateUtil.timeFormat(seekBar.getProgress()) + "/" + tvControlTime.getTag());
                // The TV seek bar counts seconds and deviceSeekTo takes milliseconds, e.g. 90
                // becomes 90000.
                int currentProgress = seekBar.getProgress() * 1000;
                deviceSeekTo(currentProgress);
                // Tag "1" marks the TV as playing; ivControlStart's click handler reads this tag
                // to choose the icon.
                ivControlStart.setTag("1");
                ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle clicks it owns before the activity's own cases run.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.surfaceView://surfaceView
                // Tapping the video reveals its controls only while playing; the timer tick hides
                // them again after hiddenTimes ticks.
                if (playFlag == 1) {
                    rlVideoBottom.setVisibility(View.VISIBLE);
                    rlVideoTop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_slimmingDetailShare:
                loadShareMethod();
                break;
            case R.id.iv_slimmingDetailPC://PC
                // Request code 100 is the one onActivityResult matches for the scanned code.
                if (isLogin()) {
                    Intent intent1 = new Intent(mContext, ScanningQRCodeActivity.class);
                    intent1.putExtra("message", "电脑浏览器输入qr.sample-app.example扫描开启大屏模式");
                    startActivityForResult(intent1, 100);
                } else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.iv_slimmingDetailTV://TV
            case R.id.tvControlChangeTV:
                // Until the IS_SHOWED_TV_HELP flag is true, both TV buttons open the help screen
                // instead of the device chooser.
                if (readConfigBol("IS_SHOWED_TV_HELP")) {
                    showChooseDevices();
                } else {
                    forward(ActivityDlanHelp.class);
                }
                break;
            case R.id.ivStart:
                //暂停
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mImageViewPlayButton.setVisibility(View.VISIBLE);
                    if (playFlag >= 0) {
                        playFlag = 0;
                    }
                    ivStart.setImageResource(R.drawable.btn_play_small);
                    mediaPlayer.pause();
                } else {
                    if (playFlag >= 0) {
                        playFlag = 1;
                    }
                    mImageViewPlayButton.setVisibility(View.GONE);
                    ivStart.setImageResource(R.drawable.btn_pause);
                    mediaPlayer.start();
                }
                break;
            case R.id.ivChange:
            case R.id.ivControlChange:
                // Only requests the opposite orientation; resizing and full-screen flags follow in
                // onConfigurationChanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.ivControlStart:
                // A null tag counts as playing, so the first tap switches to the paused icon;
                // pauseTVPlay is called in both branches.
                if (ivControlStart.getTag() == null || ivControlStart.getTag().equals("1")) {
                    ivControlStart.setTag("0");
                    ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_play_small));
                } else {
                    ivControlStart.setTag("1");
                    ivControlStart.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                }
                pauseTVPlay();
                break;
            case R.id.tvControlDefinition:
                // false targets the TV definition label, while tvDefinition passes true to switch
                // the local player.
                showChooseDefinition(false);
                break;
            case R.id.tvControlOut:
            case R.id.ivControlBack:
                showVideo();
                break;
            // Before leaving, restores the inline player panel, stops any TV playback and unbinds
            // the DLNA service, then passes the course and resolution data to SlimmingActivity.
            case R.id.btn_slimmingDetailJoin://加入课程
                rlPlayVideo.setVisibility(View.VISIBLE);
                rlSlimmingControl.setVisibility(View.GONE);
                stopTvPlay();
                unbindDLNAService();
                Intent intent2 = new Intent(mContext, SlimmingActivity.class);
                intent2.putExtra("data", entity);
                intent2.putExtra(SlimmingActivity.RESOLUTIONFY_ENTITY, mEntity);
                intent2.putExtra("img", entity.getData().getPic());
                startActivity(intent2);
                break;
            case R.id.btn_slimmingDetailDownload://下载
                // Checks the chain down to the first group's download URL; if any link is null or
                // the URL is empty, the screen is closed.
                if (entity == null || entity.getData() == null || entity.getData().getGroups() == null || entity.getData().getGroups().get(0) == null || entity.getData().getGroups().get(0).getDownloadUrl() == null || "".equals(entity.getData().getGroups().get(0).getDownloadUrl())) {
                    showToast("数据不完整");
                    finish();
                } else {
                    // Server size in bytes; the dialog shows it in whole MB, e.g. 52428800 / 1024
                    // / 1024 = 50.
                    int _allsize = entity.getData().getSize();
                    File video = new File(downloadDir + entity.getData().getId() + ".MP4");
                    int size = 0;
                    try {
                        if (video.exists()) {
                            FileInputStream fis = null;
                            fis = new FileInputStream(video);
                            // available() on the file stream is taken as the downloaded byte
                            // count.
                            size = fis.available();
                            LogUtil.e(this, size + ":size");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A local file at least the server size counts as complete, so the course is
                    // joined without downloading again.
                    if (video.exists() && size >= _allsize) {
                        btnSlimmingDetailDownload.setVisibility(View.GONE);
                        ll_slimmingDetailOpt.setVisibility(View.VISIBLE);
                        join();
                    } else if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        showToast("请检查您的网络链接");
                    } else if (CommonUtil.isNetworkAvailable(mContext) == 1) {
                        confirm();
                    } else {
                        DialogUtils.getInstance().showTrainViewDialog(mContext, R.drawable.icon_download, "下载当节训练视频将会消耗流量", "（" + _allsize / 1024 / 1024 + "MB）,您确定继续下载吗？", SlimmingDetailActivity.this);
                    }
                }
                break;
            case R.id.tvDefinition:
                showChooseDefinition(true);
                break;
            case R.id.iv_slimmingDetailBack:
                // In landscape the back icon only returns to portrait; the activity closes only
                // from portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                break;
            case R.id.id_btn_screen_play:
                //播放
                rlVideoBottom.setVisibility(View.VISIBLE);
                // The first play (-1) hides the cover, shows the surface and starts the one-second
                // tick. The surface is created after this handler returns, when playFlag is
                // already 1, so surfaceChanged builds and prepares the player.
                if (playFlag == -1) {
                    ivSlimmingDetailBg.setVisibility(View.GONE);
                    mImageViewPlayButton.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.VISIBLE);
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    };
                    timer.schedule(timerTask, 0, 1000);
                    playFlag = 1;
                } else {
                    // Later presses just resume the existing player and restore the pause icon.
                    if (playFlag >= 0) {
                        playFlag = 1;
                    }
                    mImageViewPlayButton.setVisibility(View.GONE);
                    ivStart.setImageResource(R.drawable.btn_pause);
                    mediaPlayer.start();
                }
                break;
            case R.id.id_showDetail:
                // Expands the notes that loadData collapsed to one ellipsized line.
                mShowDeatail.setVisibility(View.GONE);
                tvSlimmingDetailAttention.setSingleLine(false);
                tvSlimmingDetailAttention.setText(mNoteDetail);
                break;
        }
    }

    /**
     * Switches from the TV control panel back to the inline video and stops TV playback.
     */
    private void showVideo() {
        rlPlayVideo.setVisibility(View.VISIBLE);
        rlSlimmingControl.setVisibility(View.GONE);
        stopTvPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the PC scan request with the QR result code is handled.
        if (requestCode == 100 && resultCode == Macros.QR_RESULT_CODE) {
            if (data != null) {
                String result = data.getStringExtra("QR_RESULT_CONTENT");
                // split takes a regex, hence the escaped dot; "1010.abc" splits into two parts and
                // sends "abc" to openOnPC, and any other shape is ignored.
                String[] strings = result.split("\\.");
                if (strings.length == 2 && strings[0].equals("1010")) {
                    openOnPC(strings[1]);
                }
            }
        }
    }

    /**
     * Called when a DLNA device is chosen: pauses local playback the same way ivStart does, then
     * shows the TV control panel with the course title and progress reset to zero.
     */
    @Override
    protected void onDeviceClick(String deviceName) {
        //停止本地播放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mImageViewPlayButton.setVisibility(View.VISIBLE);
            if (playFlag >= 0) {
                playFlag = 0;
            }
            ivStart.setImageResource(R.drawable.btn_play_small);
            mediaPlayer.pause();
        }


        rlPlayVideo.setVisibility(View.GONE);
        rlSlimmingControl.setVisibility(View.VISIBLE);
        tvControlSlimmingName.setText(entity.getData().getTitle());
        sbControlDuration.setProgress(0);
        tvControlTVName.setText(deviceName);
    }

    @Override
    protected void onDefinitionClick(boolean isPlay, final GetSlimmingResolutionfyEntity.DataBean dataBean) {
        // For local playback the player is reset and prepared on the new URL; onPrepared starts it
        // and seeks to videoStartTime only if that is nonzero.
        if (isPlay) {
            tvDefinition.setText(dataBean.getName());
            mVidioPath = dataBean.getUrl();
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mVidioPath);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For the TV only the label and progress reset here; the base class handles the stream
            // itself.
            sbControlDuration.setProgress(0);
            tvControlDefinition.setText(dataBean.getName());
        }
    }

    @Override
    protected void onDLNAStateChange(int state) {
        // Only these three codes change the status text; any other state leaves the previous text
        // in place.
        switch (state) {
            case 164://正在连接
                tvControlState.setText("正在连接");
                break;
            case 161:
                tvControlState.setText("视频播放中");
                break;
            case 166:
                tvControlState.setText("视频播放失败");
                break;
        }
    }

    @Override
    protected void onGetDLNAPosition(int position) {
        // position is in seconds, matching the seek bar max set from the group's seconds.
        sbControlDuration.setProgress(position);
        tvControlTime.setText(DateUtil.timeFormat(position) + "/" + tvControlTime.getTag());
    }

    @Override
    protected void onGetLocalPosition() {
        // Adds one to the TV progress on every call and rebuilds the label from it.
        int p = sbControlDuration.getProgress() + 1;
        sbControlDuration.setProgress(p);
        tvControlTime.setText(DateUtil.timeFormat(p) + "/" + tvControlTime.getTag());
    }

    private void loadData() {
        // Cached request keyed by course id; onResponse fills the page, while getReCommendList at
        // the end starts in parallel without waiting.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v44/train/course";
        vo.aClass = GetSlimmingDetailEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("id", id));
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.cacheUrl = "slimming_detail_a_slimming" + id;
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("数据不完整");
                finish();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                entity = (GetSlimmingDetailEntity) result;
                //图片展示-Glide
                GlideUtils.loadImageWithUrl(mContext, entity.getData().getPic(), ivSlimmingDetailBg);
                //训练的难度
                if (entity.getData().getDiffLevel() != 0) {
                    //先清空里面的内容
                    llSlimmingDifficulty.removeAllViews();
                    // One black star per difficulty level; the row is cleared first so a repeated
                    // response does not stack stars.
                    for (int i = 0; i < entity.getData().getDiffLevel(); i++) {

                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageResource(R.drawable.icon_star_black);
                        llSlimmingDifficulty.addView(imageView);
                    }
                }
                //运动强度
                int _k = entity.getData().getK();
                // Only the unit is restyled, e.g. 120 gives "120千卡" with plen 3.
                String _kString = _k + "千卡";
                llSlimmingDetailStrength.setText(getSpan(_kString, String.valueOf(_k).length()));
                //课程名称
                tvSlimmingDetailName.setText(entity.getData().getTitle());
                //课程名称
                tvName.setText(entity.getData().getTitle());
                //运动时长 秒数转分钟向上取整
                int _second = (int) Math.ceil(entity.getData().getSeconds() / 60.0);
                // Rounds seconds up to whole minutes, e.g. 61 s gives 2 and 60 s gives 1.
                String _secondString = _second + "分钟";
                tvSlimmingDetailConsume.setText(getSpan(_secondString, String.valueOf(_second).length()));
                //课程描述
                tvSlimmingDetailDesc.setText(entity.getData().getSubTitle());

                mNoteDetail = entity.getData().getNotes();
                // Notes reporting more than one line are cut to one ellipsized line with the
                // expand link kept; otherwise the link is hidden.
                if (mNoteDetail != null) {
                    tvSlimmingDetailAttention.setText(mNoteDetail);
                    if (tvSlimmingDetailAttention.getLineCount() > 1) {
                        tvSlimmingDetailAttention.setEllipsize(TextUtils.TruncateAt.END);
                        tvSlimmingDetailAttention.setSingleLine(true);
                    } else {
                        mShowDeatail.setVisibility(View.GONE);
                    }
                } else {
                    mShowDeatail.setVisibility(View.GONE);
                }
                //适合人群
                if (entity.getData().getTags() != null && !"".equals(entity.getData().getTags())) {
                    // Tags are comma-separated; entries that are blank after trimming are dropped,
                    // e.g. "a, ,b" adds "a" and "b".
                    String[] cs = entity.getData().getTags().split(",");
                    for (String crowd : cs) {
                        if (crowd != null && !crowd.trim().equals("")) {
                            crowds.add(crowd);
                        }
                    }
                    crowdAdapter.notifyDataSetChanged();
                }

                // Everything below reads the first group, so a missing one closes the screen and
                // stops here.
                if (entity.getData().getGroups() == null || entity.getData().getGroups().size() == 0 || entity.getData().getGroups().get(0) == null) {
                    showToast("数据不完整");
                    finish();
                    return;
                }

                // The TV bar and label use the group's length in seconds, and the tag keeps the
                // formatted total for later label updates.
                sbControlDuration.setMax(entity.getData().getGroups().get(0).getSeconds());
                tvControlTime.setTag(DateUtil.timeFormat(entity.getData().getGroups().get(0).getSeconds()));
                tvControlTime.setText("00:00:00" + "/" + DateUtil.timeFormat(entity.getData().getGroups().get(0).getSeconds()));
                // Default video source; the resolution request started next may replace it with
                // the default resolution's URL.
                mVidioPath = entity.getData().getGroups().get(0).getDownloadUrl();

                //加载分辨率
                getSlimmingDefinitions(entity.getData().getGroups().get(0));

                if (entity.getData().getGroups() != null && entity.getData().getGroups().size() > 0) {
                    createSessionViewList(entity.getData().getTitle(), entity.getData().getGroups().get(0).getActions());
                } else {
                    showToast("数据不完整");
                    finish();
                }

                // Local file check: a complete file swaps the download button for the options row,
                // while a partial file offers to continue.
                if (entity.getData().getGroups().get(0) != null && entity.getData().getGroups().get(0).getDownloadUrl() != null && !"".equals(entity.getData().getGroups().get(0).getDownloadUrl())) {
                    int _allsize = entity.getData().getSize();
                    File video = new File(downloadDir + entity.getData().getId() + ".MP4");
                    int size = 0;
                    try {
                        if (video.exists()) {
                            FileInputStream fis = null;
                            fis = new FileInputStream(video);
                            size = fis.available();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (video.exists() && size >= _allsize) {
                        //如果检测到下载的视频已经下载过了，就不显示下载按钮了
                        btnSlimmingDetailDownload.setVisibility(View.GONE);
                        ll_slimmingDetailOpt.setVisibility(View.VISIBLE);
                    }
                    if (video.exists() && size < _allsize) {
                        DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_download_gray, "课程未下载完成", "是否继续下载？", new DialogUtils.OnClickListener() {
                            @Override
                            public void confirm() {
                                // Runs the same completeness check again when confirmed, in case
                                // the file finished or the data changed meanwhile.
                                if (entity.getData().getGroups().get(0) == null || entity.getData().getGroups().get(0).getDownloadUrl() == null || "".equals(entity.getData().getGroups().get(0).getDownloadUrl())) {
                                    showToast("数据不完整");
                                    finish();
                                } else {
                                    int _allsize = entity.getData().getSize();
                                    File video = new File(downloadDir + entity.getData().getId() + ".MP4");
                                    int size = 0;
                                    try {
                                        if (video.exists()) {
                                            FileInputStream fis = null;
                                            fis = new FileInputStream(video);
                                            size = fis.available();
                                            LogUtil.e(SlimmingDetailActivity.this, size + ":size");
                                        }
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (video.exists() && size >= _allsize) {
                                        btnSlimmingDetailDownload.setVisibility(View.GONE);
                                        ll_slimmingDetailOpt.setVisibility(View.VISIBLE);
                                        join();
                                    } else if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                                        showToast("请检查您的网络链接");
                                    } else {
                                        //先删除未下载完的文件再重新下载
                                        FileUtil.deleteFile(downloadDir + entity.getData().getId() + ".MP4");
                                        // A partial file is not resumed: it is deleted and the
                                        // whole video is downloaded again.
                                        downloadFile();
                                    }
                                }
                            }

                            @Override
                            public void cancel() {
                                // Declining removes the partial file, so the next visit starts
                                // clean.
                                FileUtil.deleteFile(downloadDir + entity.getData().getId() + ".MP4");
                            }
                        });
                    }
                }
                // Closes the screen if no playable URL came with the course.
                if (mVidioPath == null || mVidioPath.equals("")) {
                    showToast("数据不完整");
                    finish();
                }

                // Scrolls up again after the response has grown the page.
                toTop();
            }
        });
        getReCommendList();
    }

    /**
     * 获取分辨率
     */
    private void getSlimmingDefinitions(GetSlimmingDetailEntity.DataBean.GroupsBean bean) {
        // Requests the resolution list for the group's download id. Entries with an empty URL or
        // name are skipped, and the one with def "1" becomes current, updating mVidioPath and both
        // labels. An empty or null response adds one fallback entry on the current path instead.
        MyHttpRequestVo _vo = new MyHttpRequestVo();
        _vo.url = "/api/v46/videoResolutionify/list";
        _vo.aClass = GetSlimmingResolutionfyEntity.class;
        _vo.params.add(new MyHttpRequestVo.Param("id", bean.getDownloadId()));
        _vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));

        getDataFromServer(1, _vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                mEntity = (GetSlimmingResolutionfyEntity) result;
                //解析分辨率
                if (mEntity != null) {
                    if (mEntity.getData() != null && mEntity.getData().size() > 0) {
                        for (GetSlimmingResolutionfyEntity.DataBean dataBean : mEntity.getData()) {
                            //过滤数据
                            if (!"".equals(dataBean.getUrl()) && !"".equals(dataBean.getName())) {
                                // If no kept entry has def "1", mVidioPath and the labels are left
                                // as loadData set them.
                                if ("1".equals(dataBean.getDef())) {
                                    dataBean.setSelected(true);
                                    tvControlDefinition.setText(dataBean.getName());
                                    mVidioPath = dataBean.getUrl();
                                    tvDefinition.setText(dataBean.getName());
                                }
                                dpiList.add(dataBean);
                            }
                        }
                    } else {
                        // Marked selected and built on the existing mVidioPath, so the fallback
                        // plays the group's own download URL.
                        dpiList.add(new GetSlimmingResolutionfyEntity.DataBean(true, mVidioPath, "标清", "480"));
                        tvControlDefinition.setText("标清");
                        tvDefinition.setText("标清");
                    }

                } else {
                    dpiList.add(new GetSlimmingResolutionfyEntity.DataBean(true, mVidioPath, "标清", "480"));
                    tvControlDefinition.setText("标清");
                    tvDefinition.setText("标清");
                }

                //加载分辨率
                initDefinitionWindow(dpiList);
            }
        });
    }

    private void getReCommendList() {
        //推荐数据
        MyHttpRequestVo vo1 = new MyHttpRequestVo();
        // Related-course request, cached per course id; errors are ignored and an empty list hides
        // the section.
        vo1.url = "/api/v43/actrcmd/relatedList";
        vo1.aClass = GetRecommendList.class;
        vo1.params.add(new MyHttpRequestVo.Param("id", id));
        vo1.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo1.cacheUrl = "slimming_recommend_a_slimming" + id;
        getDataFromServerCache(1, vo1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                final GetRecommendList entity = (GetRecommendList) result;
                if (entity.getData() != null && entity.getData().size() > 0) {
                    createView(entity.getData());
                } else {
                    llTopData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void createView(final List<GetRecommendList.DataBean> list) {
        // Builds one card per related course and hands them to a titled horizontal scroller; the
        // card tag stores its list index.
        llTopData.removeAllViews();
        ArrayList<View> viewList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            final GetRecommendList.DataBean entity = list.get(j);
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_slimming_top, null);
            ImageView imageview_bg = (ImageView) convertView.findViewById(R.id.imageview_bg);
            TextView textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            TextView textview_k_one = (TextView) convertView.findViewById(R.id.textview_k_one);
            ImageView imageview_jion = (ImageView) convertView.findViewById(R.id.imageview_jion);
            TextView textview_quan_shen = (TextView) convertView.findViewById(R.id.textview_quan_shen);
            TextView textview_ren_shu = (TextView) convertView.findViewById(R.id.textview_ren_shu);
            LinearLayout ll_starts = (LinearLayout) convertView.findViewById(R.id.ll_starts);
            TextView textview_Instrumenttxt = (TextView) convertView.findViewById(R.id.textview_Instrumenttxt);

            GlideUtils.loadImageWithUrl(mContext, entity.getIcon(), imageview_bg);
            textview_name.setText(entity.getName());

            // Difficulty stars and the "难度：" label are added only when level is nonzero; the star
            // row is cleared first.
            textview_Instrumenttxt.setVisibility(View.GONE);

            //先清空里面的内容
            ll_starts.removeAllViews();
            //添加星星的数据
            if (entity.getLevel() != 0) {
                textview_k_one.setText("难度：");
                for (int x = 0; x < entity.getLevel(); x++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageResource(R.drawable.icon_train_start);
                    ll_starts.addView(imageView);
                }
            }

            imageview_jion.setVisibility(View.GONE);
            textview_quan_shen.setText(entity.getTrainpart());
            textview_ren_shu.setText(entity.getJoins() + "人已参加");

            // The index tag is how the item click maps a card back to its course.
            convertView.setTag(j);

            viewList.add(convertView);

        }

        MyHorizontalScrollView mHorizontalScrollView = new MyHorizontalScrollView(mContext);
        mHorizontalScrollView.setTitle("相关课程");
        mHorizontalScrollView.setTitleTextColor(mContext.getResources().getColor(R.color.color_six));
        mHorizontalScrollView.setListView(viewList);

        llTopData.addView(mHorizontalScrollView);
        mHorizontalScrollView.setOnItemClick(new MyHorizontalScrollView.ItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                int _tag = (int) view.getTag();
                // Opens a fresh detail screen for the chosen course and closes this one, so detail
                // screens do not pile up.
                GetRecommendList.DataBean id = list.get(_tag);
                Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                intent.putExtra("id", id.getId());
                intent.putExtra("img", id.getIcon());
                startActivity(intent);
                finish();
            }
        });
        mHorizontalScrollView.setRightVisibility(View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityRecommentList.class);
                // Copied into an ArrayList so it can travel as an intent extra.
                intent.putExtra("list", new ArrayList<>(list));
                startActivity(intent);
            }
        });
    }

    /**
     * 设置 Span 如：100 kg ,kg 的颜色及大小设置
     *
     * @param text SpannableString
     * @param plen int  前面数字部分的长度
     * @return SpannableString
     */
    private SpannableString getSpan(String text, int plen) {
        // Both spans cover plen to the end, e.g. "15分钟" with plen 2 greys and shrinks "分钟" to
        // 10dp.
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        spanString.setSpan(span, plen, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spanTitle = new AbsoluteSizeSpan(DpUtils.dip2px(mContext, 10));
        spanString.setSpan(spanTitle, plen, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * 推送到二维码到电脑
     */
    private void openOnPC(String string) {
        // Sends the first group's download id and the scanned code to the server so the course
        // opens on the computer; responses and errors are ignored.
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/qrcode/send/" + 1 + "/" + entity.getData().getGroups().get(0).getDownloadId() + "/" + string;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {

            }
        });
    }

    /**
     * Created on the main thread, so the timer's background sends are handled there and can touch
     * views safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each tick moves the seek bar, refreshes the time label and counts down the
                    // auto-hide of the controls; nothing happens before the player exists.
                    if (mediaPlayer != null) {
                        int position = mediaPlayer.getCurrentPosition();
                        duration = mediaPlayer.getDuration();
                        totalTime = DateUtil.millsecondsToStr(duration);
                        if (duration > 0) {
                            // Scales position to the bar, e.g. max 100, position 30000 and
                            // duration 120000 give 25.
                            long pos = sbDuration.getMax() * position / duration;
                            sbDuration.setProgress((int) pos);
                            tvTime.setText(DateUtil.millsecondsToStr(position) + "/" + totalTime);
                        }
                        if (rlVideoBottom.getVisibility() == View.VISIBLE && playFlag == 1) {
                            //三秒后隐藏
                            hiddenTimes--;
                            if (hiddenTimes == 0) {
                                rlVideoBottom.setVisibility(View.GONE);
                                rlVideoTop.setVisibility(View.GONE);
                                hiddenTimes = 3;
                            }
                        }
                    }
                    break;
            }
        }
    };

    private int hiddenTimes = 3; //三秒

    private TimerTask timerTask;

    /**
     * Downloads mVidioPath into <id>.MP4 with a live percent and speed. Success swaps in the
     * options row and joins the course; any failure shows a toast and closes the screen. Only http
     * or https URLs are requested.
     */
    private void downloadFile() {
        showToast("下载中...");
        btnSlimmingDetailDownload.setVisibility(View.GONE);
        pbUpdateNow.setVisibility(View.VISIBLE);
        mSpeed.setVisibility(View.VISIBLE);

        if (!"".equals(mVidioPath) && (mVidioPath.contains("http://") || mVidioPath.contains("https://"))) {
            final DecimalFormat df = new DecimalFormat("0.00");
            UIProgressResponseListener uiProgressResponseListener = new UIProgressResponseListener() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                    // Percent of bytes read over total, e.g. 25 MB of 100 MB gives 25.
                    pbUpdateNow.setProgress((int) ((100 * bytesRead) / contentLength));
                    long currentTime = System.currentTimeMillis();
                    // Refreshes the speed at most every minTime (500 ms); the interval is forced
                    // to at least 1 to avoid dividing by zero.
                    if (currentTime - lastRefreshTime >= minTime) {
                        long intervalTime = (currentTime - lastRefreshTime);
                        if (intervalTime == 0) {
                            intervalTime += 1;
                        }
                        long updateBytes = bytesRead - lastBytesWritten;


                        // Bytes per millisecond divided by 1024 is shown as M/S, e.g. 1048576
                        // bytes in 500 ms gives 2097, and 2097 / 1024 shows "2.05".
                        long networkSpeed = updateBytes / intervalTime;
                        lastRefreshTime = System.currentTimeMillis();
                        lastBytesWritten = bytesRead;
                        mSpeedValue = df.format(networkSpeed / (double) 1024);
                        mSpeed.setText("正在下载  " + mSpeedValue + "M/S");
                    }
                }

            };
            // Uses whatever URL is current when the download starts, so a resolution chosen
            // earlier decides which file is saved.
            Request request1 = new Request.Builder().url(mVidioPath).build();
            ProgressHelper.addProgressResponseListener(OkHttpClientManager.getInstance(DeviceConfig.context).getOkHttpClient(), uiProgressResponseListener).newCall(request1).enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("下载失败了,稍后重试吧");
                            finish();
                        }
                    });
                }


                @Override
                public void onResponse(Response response) throws IOException {
                    // The body is closed before returning so the connection is released.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("下载失败了,稍后重试吧");
                                finish();
                            }
                        });
                        return;
                    }
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // Same name as the size checks, so a later visit recognises this file as
                        // complete.
                        File savedFile = new File(downloadDir, entity.getData().getId() + ".MP4");
                        fos = new FileOutputStream(savedFile);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        LogUtil.e("HTTP", "okhttp====绝对路径======DOWN_URL:" + savedFile.getAbsolutePath());
                        // View changes are posted to the UI thread because this callback runs off
                        // it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnSlimmingDetailDownload.setVisibility(View.GONE);
                                ll_slimmingDetailOpt.setVisibility(View.VISIBLE);
                                mSpeed.setVisibility(View.GONE);
                            }
                        });
                        //加入我的训练
                        join();
                    } catch (IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("下载失败了,稍后重试吧");
                                finish();
                            }
                        });
                    } finally {
                        // Both streams are closed whatever happened, and close errors are ignored.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Speed state shared across progress callbacks; a lastRefreshTime of 0 makes the first
     * callback refresh at once.
     */
    String mSpeedValue = "";
    long lastRefreshTime = 0;
    long lastBytesWritten = 0;
    int minTime = 500;

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Adds the course to the user's training list only when logged in; success sets the ADDTRAIN
     * flag and errors are ignored.
     */
    private void join() {
        if (isLogin()) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = "/api/trainmine/save";
            vo.aClass = BaseEntity.class;
            vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
            vo.params.add(new MyHttpRequestVo.Param("itemId", entity.getData().getId()));
            vo.params.add(new MyHttpRequestVo.Param("module", "1010"));
            getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object result) {
                    writeConfig("ADDTRAIN", true);
                }
            });
        }
    }

    public void createSessionViewList(String title, final List<GetSlimmingDetailEntity.DataBean.GroupsBean.ActionsBean> list) {
        // An empty action list hides the whole section and its title.
        if (list.size() == 0) {
            mll_slimmingDetailSession_fa.setVisibility(View.GONE);
            tv_slimmingDetailSessionName.setVisibility(View.GONE);
        } else {
            tv_slimmingDetailSessionName.setText("训练动作");
            ll_slimmingDetailSession.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_slimming_detail_session, null);
                ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                TextView tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                final GetSlimmingDetailEntity.DataBean.GroupsBean.ActionsBean bean = list.get(i);
                GlideUtils.loadImageWithUrl(mContext, list.get(i).getPic(), iv_img);
                // Each row shows the action title and its seconds, e.g. a 30-second action reads
                // "<title> 30秒".
                tv_text.setText(list.get(i).getTitle() + " " + list.get(i).getSeconds() + "秒");


                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an action opens the dialog screen with that action and the
                        // course cover image.
                        Intent intent = new Intent(mContext, SlimmingDialogActivity.class);
                        intent.putExtra("data", bean);
                        intent.putExtra("img", entity.getData().getPic());
                        startActivity(intent);
                    }
                });


                ll_slimmingDetailSession.addView(convertView);
            }
        }
    }

    private void loadShareMethod() {
        // Fetches the share link for this course id, then shares it with a thumbnail made from the
        // course cover.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/share/v45-瘦身操详情?id=" + id;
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
                UMImage localImage = new UMImage(SlimmingDetailActivity.this, getThumbnail(entity.getData().getPic()));
                UMShareUtils.doShare(ivSlimmingDetailShare, localImage, dataEntity.data.toString().trim(), "悦动!你的移动健身教练", "我在悦动健身坚持[" + entity.getData().getTitle() + "]训练,你也来吧!", mContext, null);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first leaves landscape, then leaves the TV panel, and only after that closes the
        // screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rlSlimmingControl.getVisibility() == View.VISIBLE) {
                showVideo();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape freezes outer scrolling, hides the bottom buttons, shows the resolution label
        // and sizes the video full screen; portrait reverses all of this and scrolls to the top.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivChange.setImageResource(R.drawable.btn_screen_white);
            ivControlChange.setImageResource(R.drawable.btn_screen_white);
            isCanScroll = false;
            ll_slimmingBottom.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.VISIBLE);
            setVideoParams(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivChange.setImageResource(R.drawable.btn_fullscreen_white);
            ivControlChange.setImageResource(R.drawable.btn_fullscreen_white);
            isCanScroll = true;
            ll_slimmingBottom.setVisibility(View.VISIBLE);
            tvDefinition.setVisibility(View.GONE);
            setVideoParams(false);
            toTop();
        }
    }

    public void setVideoParams(boolean isLand) {
        // In portrait the height is width times 370/750, e.g. 1080 px wide gives 532 px.
        ViewGroup.LayoutParams parentLayoutParams = rlParent.getLayoutParams();
        float screen_widthPixels = getResources().getDisplayMetrics().widthPixels;
        float screen_heightPixels = getResources().getDisplayMetrics().widthPixels * 370.0f / 750.0f;
        //先清除全屏设置
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is cleared first and re-added only for landscape, where the full
        // display height is used.
        if (isLand) {
            screen_heightPixels = getResources().getDisplayMetrics().heightPixels;
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ivChange.setImageResource(R.drawable.btn_fullscreen_white);

        }
        parentLayoutParams.width = (int) screen_widthPixels;
        parentLayoutParams.height = (int) screen_heightPixels;

        rlParent.setLayoutParams(parentLayoutParams);
    }

    public void toTop() {
        // Posted so the scroll runs after pending layout, once the content height is known.
        sv_father.post(new Runnable() {

            @Override
            public void run() {
                sv_father.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void confirm() {
        // Reached from the data-usage dialog or directly when the network result is 1; it
        // re-checks the network before downloading.
        if (CommonUtil.isNetworkAvailable(mContext) == 0) {
            showToast("请检查您的网络链接");
        } else {
            downloadFile();
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Does nothing before the first play. The first call creates and prepares the player on
        // mVidioPath; later calls (the surface coming back) reattach the display, seek to the
        // saved position and resume only if playFlag says playing.
        if (playFlag != -1) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDisplay(holder);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setDataSource(mVidioPath);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.prepareAsync();
                } else {
                    mediaPlayer.setDisplay(holder);
                    if (videoStartTime > 0) {
                        mediaPlayer.seekTo(videoStartTime);
                    }
                    if (playFlag == 1) {
                        mediaPlayer.start();
                    }
                }
            } catch (IOException e) {
                Log.e("mediaPlayer", "error", e);
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks playing and starts; a saved position is applied once and cleared, so later
        // preparations start from the beginning.
        playFlag = 1;
        mediaPlayer.start();
        if (videoStartTime != 0) {
            mediaPlayer.seekTo(videoStartTime);
            videoStartTime = 0;
        }
    }
}
