/*
 * Records a short camera clip and shows it for review before it is passed on. The surface callback
 * opens the camera preview once the SurfaceView exists. Tapping imageView starts a three-step
 * countdown driven by prepareTask, after which startRecorder writes to fileDir + "video.mp4" and
 * timerTask drives a ten-step recording countdown. Both tasks run on the shared timer's thread and
 * only post message codes 2 and 1 to handler, which does all the view work on the main thread.
 * When recording ends, the preview is swapped for the player showing the new file, and iv_ok hands
 * that path on.
 */
package elvalix.cc.activity.circle.contrast;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.GetContrastVideoEntity;
import elvalix.cc.utils.ImageUtils;
import elvalix.cc.widget.listener.SampleListener;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecorderVideoActivity extends BaseActivity {
    @BindView(R.id.gsy_playVideo)
    StandardGSYVideoPlayer gsy_playVideo;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_record_finish)
    RelativeLayout rl_record_finish;
    @BindView(R.id.iv_x)
    ImageView iv_x;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.count_text)
    TextView count_text;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    /**
     * Fixed directory on external storage. The clip is always written to and read from fileDir +
     * "video.mp4", so only one recording exists at a time.
     */
    private String fileDir = Environment.getExternalStorageDirectory()+"/Android/data/elvalix.cc/files/recorder/";
    /**
     * One Timer is shared by prepareTask and timerTask. stopRecorder cancels the whole timer, not
     * just the recording task.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private TimerTask prepareTask;
    /**
     * Recording countdown in seconds, lowered by each message 1. Example: ticks at 1 s to 9 s move
     * it from 10 down to 1 and show 9s down to 1s. The tick at 10 s finds time == 1 and stops
     * recording, so a clip runs about ten seconds.
     */
    private int time = 10;
    /**
     * Pre-record countdown. Ticks at 1 s, 2 s and 3 s show 3, 2 and 1 while the value drops to 0.
     * The tick at 4 s takes the else branch and starts recording.
     */
    private int prepareTime = 3;
    private MediaRecorder mediarecorder;
    private Camera camera;
    private GetContrastVideoEntity.DataBean bean;
    /**
     * Camera index passed to Camera.open. startRecorder treats 0 and 1 as the back and front
     * cameras when it picks the video orientation hint.
     */
    private int cameraId = 0;

    /**
     * Declared on the main thread, because the TimerTask callbacks run on the Timer's own thread
     * and must not touch views. what == 1 comes from timerTask and what == 2 from prepareTask.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(time > 1){
                    time--;
                    tv_timer.setText(time+"s");
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(1000);//设置动画持续时间
                    tv_timer.startAnimation(alphaAnimation);

                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f,           //整个动画过程中 X轴 是不断缩放的，第一个参数表示 开始时的放大倍数，第二个参数表示 结束时期的放大倍数
                            Animation.RELATIVE_TO_SELF, 0.5f,                   //整个动画过程中 中心点X轴是不变的，第三个参数和第五个 可以是数值，可以是百分数，也可以是Animation中的值:RELATIVE_TO_SELF
                            Animation.RELATIVE_TO_SELF, 0.5f);                  //中心点Y轴是不变的。
                    scaleAnimation.setDuration(1000);//设置动画持续时间
                    tv_timer.startAnimation(scaleAnimation);
                }else {
                    // Last recording tick: stops the recorder and the timer, then hides the
                    // preview and the record button and shows the finish controls and the player.
                    tv_timer.setVisibility(View.GONE);
                    stopRecorder();
                    rl_record_finish.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    surfaceView.setVisibility(View.GONE);
                    gsy_playVideo.setVisibility(View.VISIBLE);
                    // The cover is a frame taken from the just-recorded file, so stopRecorder has
                    // to run first for the file to be complete.
                    ImageView iv_bg = new ImageView(mContext);//播放器封面
                    iv_bg.setImageBitmap(ImageUtils.getNetVideoBitmap(fileDir+"video.mp4"));
                    gsy_playVideo.setThumbImageView(iv_bg);//封面设置
                    gsy_playVideo.getTitleTextView().setVisibility(View.GONE);//隐藏title
                    gsy_playVideo.getBackButton().setVisibility(View.GONE);
                    gsy_playVideo.getFullscreenButton().setVisibility(View.GONE);
                    initplayVideo(fileDir+"video.mp4");
                }
            }else if(msg.what == 2){
                if(prepareTime > 0){
                    count_text.setText(""+prepareTime);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(1000);//设置动画持续时间
                    count_text.startAnimation(alphaAnimation);

                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f,           //整个动画过程中 X轴 是不断缩放的，第一个参数表示 开始时的放大倍数，第二个参数表示 结束时期的放大倍数
                            Animation.RELATIVE_TO_SELF, 0.5f,                   //整个动画过程中 中心点X轴是不变的，第三个参数和第五个 可以是数值，可以是百分数，也可以是Animation中的值:RELATIVE_TO_SELF
                            Animation.RELATIVE_TO_SELF, 0.5f);                  //中心点Y轴是不变的。
                    scaleAnimation.setDuration(1000);//设置动画持续时间
                    count_text.startAnimation(scaleAnimation);
                    // Lowered after the text is set, so the digit shown is the value before this
                    // tick.
                    prepareTime--;
                    count_text.setVisibility(View.VISIBLE);
                }else {
                    // prepareTask is cancelled so no further message 2 arrives. The camera switch
                    // button is hidden once startRecorder has been called.
                    count_text.setVisibility(View.GONE);
                    prepareTask.cancel();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            startRecorder();
                        }
                    }).run();
                    iv_change.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recorder_video);
    }

    @Override
    protected void initData() {
        // bean is only carried through to SendContrastVideoActivity; nothing in this screen reads
        // it.
        bean = (GetContrastVideoEntity.DataBean) getIntent().getSerializableExtra("bean");
        //添加编辑视频路径
        if(fileDir != null && !fileDir.equals("")){
            File file = new File(fileDir);
            if (!file.exists()){
                file.mkdirs();
            }
            // Deletes any clip left from an earlier visit and creates an empty file at the output
            // path. A failure to create it is only printed.
            File clipfile = new File(fileDir+"video.mp4");
            if(clipfile.exists()){
                clipfile.delete();
            }

            try {
                clipfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Each task only posts a message code. Each is a single instance, and a Java Timer accepts
        // a given TimerTask only once.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        prepareTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        };
        //surface创建后再打开相机
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera == null) {
                    startCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // While recording, the recorder still holds the unlocked camera. So the camera is
                // left alone here, and onDestroy releases it after stopping the recorder.
                if (mediarecorder == null) {
                    stopCamera();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        imageView.setOnClickListener(this);
        iv_change.setOnClickListener(this);
        iv_x.setOnClickListener(this);
        iv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.imageView:
                // Disabled on the first tap because prepareTask can be scheduled only once; a
                // second schedule would throw.
                imageView.setEnabled(false);
                // First tick after 1 s, then every 1 s, each posting message 2.
                timer.schedule(prepareTask,1000,1000);
                break;
            case R.id.iv_change:
                // Toggles only when both a back-facing and a front-facing camera exist. The
                // current camera is released before the other index is opened for the preview.
                if ((hasBackFacingCamera() && hasFrontFacingCamera())) {
                    if(cameraId == 0){
                        cameraId = 1;
                    }else {
                        cameraId = 0;
                    }
                    stopCamera();
                    startCamera();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_x:
                finish();
                break;
            case R.id.iv_ok:
                // The extra keys recorderDir and bean are the ones SendContrastVideoActivity reads
                // in its initData.
                Intent intent = new Intent(mContext, SendContrastVideoActivity.class);
                intent.putExtra("recorderDir",fileDir+"video.mp4");
                intent.putExtra("bean",bean);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Opens the camera chosen by cameraId and shows a portrait preview. On failure, camera may
     * stay null, which startRecorder checks before recording.
     */
    private void startCamera()
    {

        try
        {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(90);//摄像头旋转90度

            camera.startPreview();
        } catch (Exception e)
        {
            Log.e("yuan", "camera error:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing when no camera is open. Otherwise it stops the preview, releases the device and
     * sets camera to null, so surfaceCreated can open a camera again.
     */
    public void stopCamera()
    {
        if (camera != null)
        {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Called when the pre-record countdown ends. Without an open camera there is nothing to
     * record, so the screen closes.
     */
    public void startRecorder()
    {
        if (camera == null) {
            finish();
            return;
        }
        mediarecorder = new MediaRecorder();

        camera.setDisplayOrientation(90);
        // unlock hands the camera over to MediaRecorder; setCamera expects a camera that is
        // unlocked.
        camera.unlock();

        mediarecorder.setCamera(camera);
        //这两项需要放在setOutputFormat之前
        mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediarecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // 640x480 H.264 at 900*1024 = 921,600 bits per second. Size, encoder and bit rate are all
        // set after the output format.
        mediarecorder.setVideoSize(640, 480);
        mediarecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediarecorder.setVideoEncodingBitRate(900*1024);
        // The hint only marks how the saved video should be rotated on playback: 90 for index 0
        // and 270 for index 1.
        if(cameraId == 0){
            mediarecorder.setOrientationHint(90);//视频旋转 后置摄像头
        }else if(cameraId == 1) {
            mediarecorder.setOrientationHint(270);//视频旋转 前置摄像头
        }
        mediarecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        mediarecorder.setOutputFile(fileDir+"video.mp4");

        try {
            mediarecorder.prepare();
            mediarecorder.start();
            // The 10-second ticks begin only after recording has actually started; if prepare or
            // start fails, the recorder is released and the screen closes.
            timer.schedule(timerTask,1000,1000);
        } catch (RuntimeException e) {
            e.printStackTrace();
            releaseFailedRecorder();
        } catch (IOException e) {
            e.printStackTrace();
            releaseFailedRecorder();
        }
    }

    /**
     * Reached only from startRecorder's catch blocks, after mediarecorder has been created there.
     */
    private void releaseFailedRecorder() {
        mediarecorder.release();
        mediarecorder = null;
        finish();
    }

    /**
     * Stops and releases the recorder if one exists, then cancels the shared timer and the
     * recording task. Once cancelled, the timer accepts no new tasks.
     */
    public void stopRecorder()
    {
        if (mediarecorder != null)
        {
            mediarecorder.stop();
            mediarecorder.release();
            mediarecorder = null;
        }
        if(timer!=null){
            timer.cancel();
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the recorder before releasing the camera it uses; stopRecorder does nothing once
        // the recorder reference is null.
        stopRecorder();
        stopCamera();
    }

    /**
     * 后置是否有摄像头
     */
    public boolean hasBackFacingCamera() {
        // 0 and 1 match the values of Camera.CameraInfo.CAMERA_FACING_BACK and
        // CAMERA_FACING_FRONT.
        final int CAMERA_FACING_BACK = 0;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    /**
     * 前置是否有摄像头
     */
    public boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_FRONT = 1;
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }

    /**
     * 判断是否有镜头
     */
    private boolean checkCameraFacing(final int facing) {
        // Camera.getNumberOfCameras and getCameraInfo first appear in Gingerbread, so older
        // systems report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns on the first camera whose facing matches; with no cameras the loop is skipped
        // and the result is false.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    private void initplayVideo(String url) {
        // Points the player at the local clip with an empty title, then turns off auto rotation,
        // the full-screen animation and looping, and turns on touch gestures.
        gsy_playVideo.setUp(url, false, "");
        //设置旋转
        gsy_playVideo.setRotateViewAuto(false);
        gsy_playVideo.setIsTouchWiget(true);
        gsy_playVideo.setLockLand(false);
        //关闭全屏动画
        gsy_playVideo.setShowFullAnimation(false);
        gsy_playVideo.setNeedLockFull(true);
        gsy_playVideo.setLooping(false);
        // Each override only passes the event on to SampleListener.
        gsy_playVideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        });
        //设置返回按键功能
            gsy_playVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
    }
}
