/*
 * Plays a video from the URL in the launching intent on a SurfaceView, with play and pause,
 * seeking, sharing and a like button. initData reads the intent and starts a one-second Timer, and
 * setListener hooks up the surface and the controls. Each surfaceChanged builds a fresh
 * MediaPlayer, whose onPrepared sets prepared, the flag that gates pausing, starting and seeking,
 * and starts playback. Timer ticks pass through handleProgress to the UI thread, which moves the
 * seek bar and time labels unless the activity is paused. onPause stores the position for the next
 * player to seek back to, and onDestroy stops the timer and releases the player.
 */
package elvalix.cc.activity.mine.live;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.StartPageActivity;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

public class WatchVideoActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {


    @BindView(R.id.svWatchVideo)
    SurfaceView svWatchVideo;
    @BindView(R.id.ivWatchVideoHead)
    RoundImageView ivWatchVideoHead;
    @BindView(R.id.tvWatchVideoUserName)
    TextView tvWatchVideoUserName;
    @BindView(R.id.tvWatchVideoMan)
    TextView tvWatchVideoMan;
    @BindView(R.id.ivWatchVideoClose)
    ImageView ivWatchVideoClose;
    @BindView(R.id.ivWatchVideoState)
    ImageView ivWatchVideoState;
    @BindView(R.id.ivWatchVideoShare)
    ImageView ivWatchVideoShare;
    @BindView(R.id.tvWatchVideoTotalTime)
    TextView tvWatchVideoTotalTime;
    @BindView(R.id.tvWatchVideoNowTime)
    TextView tvWatchVideoNowTime;
    @BindView(R.id.sbWatchVideo)
    SeekBar sbWatchVideo;
    @BindView(R.id.iv_watchLiveZan)
    ImageView iv_watchLiveZan;
    @BindView(R.id.heart_layout)
    HeartLayout heart_layout;

    private Random mRandom = new Random();


    /**
     * Seek target in milliseconds, set by onProgressChanged and read by onStopTrackingTouch; it is
     * not the seek bar's own progress value.
     */
    private int progress;

    private String videoUrl;

    /**
     * From the intent extra; when true, leaving the screen goes to StartPageActivity instead of
     * only finishing.
     */
    private boolean backToMain;
    private LiveItemEntity data;
    /**
     * Playback position in milliseconds saved by onPause. 0 means no resume point, and onPrepared
     * resets it to 0 after seeking.
     */
    private int videoStartTime = 0;
    /**
     * Set once prepareAsync has finished; until then the player may not be paused, started or
     * sought.
     */
    private boolean prepared;

    @Override
    protected void loadViewLayout() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_back);
    }

    @Override
    protected void initData() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With no "data" extra, videoUrl stays null and the head image and name views are left
        // unset.
        data = (LiveItemEntity) getIntent().getSerializableExtra("data");
        backToMain = getIntent().getBooleanExtra("backToMain", false);
        if (data != null) {
            videoUrl = data.getPull();
            GlideUtils.loadHeadIco(mContext, data.getCustomerHeadIco(), ivWatchVideoHead);
            tvWatchVideoUserName.setText(data.getCustomerNickname());
            // The viewer count is shown only when the "data" extra is present.
            tvWatchVideoMan.setText(data.getClicks() + "人");
        }
        // Runs on the Timer's own thread, so it only checks state and posts message 0, leaving the
        // view work to handleProgress. Ticks are skipped while the user holds the seek bar, so the
        // bar is not pulled from under the finger.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying() && !sbWatchVideo.isPressed()) {
                    handleProgress.sendEmptyMessage(0);
                }
            }
        };
        // First tick runs at once, then one every 1000 ms until onDestroy cancels it.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    protected void setListener() {
        ivWatchVideoState.setOnClickListener(this);
        ivWatchVideoShare.setOnClickListener(this);
        svWatchVideo.getHolder().addCallback(this);
        sbWatchVideo.setOnSeekBarChangeListener(this);
        ivWatchVideoClose.setOnClickListener(this);
        iv_watchLiveZan.setOnClickListener(this);

    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The prepared check keeps pause and getCurrentPosition away from a player that is absent
        // or still preparing.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
            videoStartTime=mediaPlayer.getCurrentPosition();
        }
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task stops the ticks, and cancelling the Timer ends its thread.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer.cancel();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public MediaPlayer mediaPlayer;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Each surface change drops the old player and builds a new one bound to the new holder.
     * prepareAsync() prepares the stream without blocking the UI thread. onPrepared then
     * starts playback.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // Reset for each new player, because it is not prepared yet even if the old one was.
            prepared = false;
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setOnCompletionListener(this);
            // The data source must be set before prepareAsync(). Other exceptions thrown here are
            // not caught.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("mediaPlayer", "error", e);
        }

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_watchLiveZan:
                // The heart is added through the view's message queue rather than directly in the
                // click handler.
                heart_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        heart_layout.addHeart(Color.RED);
                    }
                });
                break;
            case R.id.ivWatchVideoClose:
                onBackPressed();
                break;
            case R.id.ivWatchVideoState:
                // If the player is neither playing nor prepared, as during loading, a tap changes
                // nothing, neither the player nor the icon.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ivWatchVideoState.setImageResource(R.drawable.btn_live_play);
                    mediaPlayer.pause();
                } else if (mediaPlayer != null && prepared) {
                    ivWatchVideoState.setImageResource(R.drawable.btn_live_pause);
                    mediaPlayer.start();
                }
                break;
            case R.id.ivWatchVideoShare:
                MyHttpRequestVo requestVo = new MyHttpRequestVo();
                requestVo.aClass = ShareDataEntity.class;
                // Requests share data from the server for this live item's id.
                requestVo.url = "/api/share/v45-课程直播?id=" + data.getId();
                getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(Object response) {
                        ShareDataEntity entity = (ShareDataEntity) response;
                        // Only a result of "1" leads to sharing; any other result, and any request
                        // error since onError is empty, ends without a message.
                        if (entity.result.equals("1")) {
                            UMImage image;
                            // Uses the item's cover image when it has one, otherwise the app logo
                            // decoded from resources.
                            if (data != null && !StringUtil.isNullOrEmpty(data.getFrontImage())) {
                                image = new UMImage(mContext, data.getFrontImage());
                            } else {
                                image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            }
                            try {
                                UMShareUtils.doShare(ivWatchVideoShare, image, entity.data.toString(), "晨光训练营正在直播，邀请你的好朋友一起来围观吧", data.getTitle(), mContext, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

    private int randomColor() {
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (backToMain) {
            forwardAndFinish(StartPageActivity.class);
        } else
            finish();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
        // The player reports buffering as a percent, and it is written to the secondary progress
        // unchanged.
        sbWatchVideo.setSecondaryProgress(bufferingProgress);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before starting, so clicks and seeks that arrive after this callback are allowed.
        prepared = true;
        ivWatchVideoState.setImageResource(R.drawable.btn_live_pause);
        mp.start();
        // Seeks after starting to the position saved in onPause, then clears it so a later prepare
        // does not jump there again. Example: paused at 42000 ms, the next player starts, seeks to
        // 42000, and videoStartTime becomes 0.
        if(videoStartTime!=0){
            mediaPlayer.seekTo(videoStartTime);
            videoStartTime=0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ivWatchVideoState.setImageResource(R.drawable.btn_live_play);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts the bar position into milliseconds. Example: progress 50 on a max of 100 with a
        // 200000 ms duration gives 50 * 200000 / 100 = 100000 ms.
        if (mediaPlayer != null)
            this.progress = progress * mediaPlayer.getDuration()
                    / seekBar.getMax();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ignored until the player is prepared, so a drag during loading does not seek.
        if (!prepared) {
            return;
        }
        mediaPlayer.seekTo(progress);
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // Re-syncs the bar from the player's reported position; the duration check avoids dividing
        // by zero.
        if (duration > 0) {
            long progress = position * sbWatchVideo.getMax() / duration;
            sbWatchVideo.setProgress((int) progress);
        }
        tvWatchVideoNowTime.setText(DateUtil.millsecondsToStr(position) + "/");
    }

    //计时器
    private Timer mTimer = new Timer();

    /**
     * Set by onPause and cleared by onResume; while true, handleProgress drops timer ticks.
     */
    private boolean isPause = false;
    TimerTask mTimerTask;

    /**
     * Created with the no-argument constructor during construction on the UI thread, so messages
     * from the timer thread are handled on that thread and may update views.
     */
    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isPause) {
                switch (msg.what) {

                    case 0:
                        int position = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();
                        // The total time label is filled once, on the first tick that finds it
                        // blank.
                        if (tvWatchVideoTotalTime.getText().toString().trim().equals("")) {
                            tvWatchVideoTotalTime.setText(DateUtil.millsecondsToStr(duration));
                        }
                        if (duration > 0) {
                            // Example: at 30000 ms of 120000 ms with a max of 100, progress is
                            // 30000 * 100 / 120000 = 25.
                            long progress = position * sbWatchVideo.getMax() / duration;
                            sbWatchVideo.setProgress((int) progress);
                            tvWatchVideoNowTime.setText(DateUtil.millsecondsToStr(position) + "/");
                        }
                        break;
                }
            }
        }
    };




}
