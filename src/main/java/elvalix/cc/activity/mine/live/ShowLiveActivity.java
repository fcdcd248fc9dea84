/*
 * Runs the host side of a live broadcast: camera preview frames and microphone audio are encoded
 * to H.264 and AAC on two background threads and passed to an RTMP session, while the screen shows
 * elapsed time, viewer count, chat and floating hearts. initData sets up the chat list, wake lock,
 * a one-second timer and the heart loop, then initAll sizes the surface, prepares the recorder and
 * posts the message whose handler calls Start. Frames travel from the preview callback to the
 * video thread through a lock-guarded queue that holds at most two frames, and _bStartFlag gates
 * both threads and the callback. Surface callbacks open and release the camera, and closing goes
 * through a popup whose cancel callback notifies the server, stops capture and opens the finish
 * screen.
 */
package elvalix.cc.activity.mine.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alex.livertmppushsdk.FdkAacEncode;
import com.alex.livertmppushsdk.RtmpSessionManager;
import com.alex.livertmppushsdk.SWVideoEncoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;
import com.uutodo.impl.IChatManagerCallback;
import com.uutodo.impl.JniChat;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.LiveChatAdapter;
import elvalix.cc.callback.ClickCloseLiveCallBack;
import elvalix.cc.entity.GetLiveWatchNumEntity;
import elvalix.cc.entity.LiveChatEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.entity.StartLiceEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.CloseLivePopupWindow;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tyrantgit.widget.HeartLayout;

/**
 * The three interfaces feed the close popup's buttons, the surface lifecycle that opens and
 * releases the camera, and incoming chat messages into this activity.
 */
public class ShowLiveActivity extends BaseActivity implements ClickCloseLiveCallBack, SurfaceHolder.Callback, IChatManagerCallback {
    @BindView(R.id.sv_showLive)
    SurfaceView svShowLive;
    @BindView(R.id.iv_showLiveHead)
    RoundImageView ivShowLiveHead;
    @BindView(R.id.tv_showLiveTime)
    TextView tvShowLiveTime;
    @BindView(R.id.tv_showLiveMan)
    TextView tvShowLiveMan;
    @BindView(R.id.iv_showLiveClose)
    ImageView ivShowLiveClose;
    @BindView(R.id.iv_showLiveSwitch)
    ImageView ivShowLiveSwitch;
    @BindView(R.id.iv_LiveShowMessage)
    ImageView iv_LiveShowMessage;
    @BindView(R.id.iv_LiveShowZan)
    ImageView iv_LiveShowZan;
    @BindView(R.id.iv_LiveShowShare)
    ImageView iv_LiveShowShare;
    @BindView(R.id.heart_layout)
    HeartLayout heart_layout;
    @BindView(R.id.lvChat)
    ListView lvChat;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.rlAddMessage)
    RelativeLayout rlAddMessage;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * Acquired in onResume and released in onPause, so the screen stays on (dimmed at least) while
     * the broadcast is in front.
     */
    PowerManager.WakeLock _wakeLock;
    private LiveChatAdapter adapter;
    /**
     * The broadcast record from the intent; its id tags every chat and HTTP call and its push
     * value is the RTMP target passed to the session in Start.
     */
    private StartLiceEntity.DataBean data;
    private String title = "";
    /**
     * Defaults to true when the intent has no such extra; together with liveTime it picks the
     * variant of the close popup.
     */
    private boolean isFree;
    /**
     * Fires timerTask once a second; cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    private ArrayList<LiveChatEntity> list = new ArrayList<>();
    private Random mRandom = new Random();
    private TimerTask timerTask;

    /**
     * Encoder frames are WIDTH_DEF by HEIGHT_DEF (480x640, portrait), while the surface and camera
     * preview use the swapped 640x480; the video thread rotates each frame to portrait before
     * encoding.
     */
    private final int WIDTH_DEF = 480;
    private final int HEIGHT_DEF = 640;
    private final int FRAMERATE_DEF = 20;
    private final int BITRATE_DEF = 800000;
    /**
     * Audio is captured as 16-bit stereo PCM at this rate; CHANNEL_NUMBER_DEF must stay 2 to match
     * the stereo config given to AudioRecord and the AAC encoder.
     */
    private final int SAMPLE_RATE_DEF = 22050;
    private final int CHANNEL_NUMBER_DEF = 2;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_live_show);
    }

    @Override
    protected void initData() {
        // The adapter shares list, so addMessage and OnReceiveChat only append to it and notify.
        adapter = new LiveChatAdapter(mContext, list);
        lvChat.setAdapter(adapter);
        // The intent must carry this extra, because data is dereferenced below and in later
        // callbacks without a check.
        data = (StartLiceEntity.DataBean) getIntent().getSerializableExtra("data");
        title = getIntent().getStringExtra("title");
        isFree = getIntent().getBooleanExtra("isFree", true);
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        _wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // The task runs on the timer's thread, so it only posts message 0 and leaves the view
        // updates to handler on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }

        };
        timer.schedule(timerTask, 0, 1000);
        // Starts the heart loop: message 1 reposts itself every 200 ms until onDestroy removes the
        // handler's messages.
        handler.sendEmptyMessageDelayed(1, 200);
        GlideUtils.loadHeadIco(mContext, readConfigString("HEADIMGURL"), ivShowLiveHead);
        initAll();
        /***
         * 初始化弹幕功能
         */
        JniChat.getInstance().UnregistChatCallback();
        // Any previously registered chat callback is dropped first, so incoming messages reach
        // only this screen; the server address comes from the preferences store that is not
        // cleared.
        JniChat.getInstance().RegistChatCallback(ShowLiveActivity.this, NoClearSharedPrefer.getInstance(mContext).readConfigString("SERVER_VIDEOS"));
        // Announces this broadcast to the chat channel with code 1; onDestroy sends code 2 for the
        // same id.
        JniChat.getInstance().SendChat("111", "111", 1, data.getId());
    }

    /**
     * Asks the server for the join count of this broadcast with add set to "0" and shows it in
     * tvShowLiveMan; errors are ignored, so the label keeps its last value. The timer handler
     * calls this every fifth second.
     */
    private void loadWatchNum() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v43/live/joins";
        vo.aClass = GetLiveWatchNumEntity.class;
        vo.params.add(new Param("id", data.getId()));
        vo.params.add(new Param("add", "0"));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                GetLiveWatchNumEntity entity = (GetLiveWatchNumEntity) result;
                tvShowLiveMan.setText(entity.getData().getJoins());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //获得wake lock
        _wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        // Sends the code-2 chat notice and stops the timer so no more ticks are posted.
        super.onDestroy();
        JniChat.getInstance().SendChat("111", "111", 2, data.getId());
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer.cancel();
        // A null token removes every pending message, including the self-reposting heart message,
        // which would otherwise keep running against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    // initialize all
    private void initAll() {
        // Widens the surface to a 3:4 width-to-height ratio by pulling it left with a negative
        // margin: for a 1080x1920 display, iNewWidth = 1920*3/4 = 1440 and iPos = 1080-1440 =
        // -360, so a 1440-pixel-wide view overflows 360 pixels off the left edge.
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int iNewWidth = (int) (((double) height) * 3 / 4);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int iPos = width - iNewWidth;
        layoutParams.setMargins(iPos, 0, 0, 0);
        // The buffer size matches the 640x480 preview size set in InitCamera.
        svShowLive.getHolder().setFixedSize(HEIGHT_DEF, WIDTH_DEF);
        svShowLive.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        svShowLive.getHolder().setKeepScreenOn(true);
        svShowLive.getHolder().addCallback(this);
        svShowLive.setLayoutParams(layoutParams);
        // The recorder must exist before Start runs, since Start calls startRecording on it.
        InitAudioRecord();
        // Start is posted through mHandler rather than called here, so it runs on a later pass of
        // the main looper after initData returns; frames are only queued once Start has set
        // _bStartFlag.
        RtmpStartMessage();

    }

    /** 获取屏幕的旋转角度 */
    @SuppressWarnings("deprecation")
    private int getDispalyRotation() {

        // Maps the Surface.ROTATION_* constant to degrees; an unexpected value leaves 0.
        int degrees = 0;
        // 返回屏幕的旋转方向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            // 翻转0度
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            // 翻转90度
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            // 翻转180度
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            // 翻转270度
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    /**
     * Combines the camera's mounting angle with the display rotation; front cameras are counted
     * the other way round to offset their mirroring. Example: front camera at 270 with display at
     * 0 gives (270+0)%360 = 270, then (360-270)%360 = 90; back camera at 90 with display at 0
     * gives (90-0+360)%360 = 90.
     */
    private int getDisplayOritation(int degrees, int cameraId) {
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Flips an I420 frame left to right in place and returns the same array: each of the h Y rows
     * of w bytes is reversed, then each of the h/2 rows of w/2 bytes in the U plane (starting at
     * w*h) and in the V plane (starting at w*h/4*5). For w=4, h=2 the U row is bytes 8-9 and the V
     * row bytes 10-11.
     */
    public byte[] Mirror(byte yuv_temp[], int w, int h) {
        int i;
        int a, b;
        byte temp;

        for (i = 0; i < h; i++) {
            a = i * w;
            b = (i + 1) * w - 1;
            while (a < b) {
                temp = yuv_temp[a];
                yuv_temp[a] = yuv_temp[b];
                yuv_temp[b] = temp;
                a++;
                b--;
            }
        }
        int uindex = w * h;
        for (i = 0; i < (h / 2); i++) {
            a = i * w / 2;
            b = (i + 1) * w / 2 - 1;
            while (a < b) {
                temp = yuv_temp[a + uindex];
                yuv_temp[a + uindex] = yuv_temp[b + uindex];
                yuv_temp[b + uindex] = temp;
                a++;
                b--;
            }
        }
        uindex = w * h / 4 * 5;
        for (i = 0; i < (h / 2); i++) {
            a = i * w / 2;
            b = (i + 1) * w / 2 - 1;
            while (a < b) {
                temp = yuv_temp[a + uindex];
                yuv_temp[a + uindex] = yuv_temp[b + uindex];
                yuv_temp[b + uindex] = temp;
                a++;
                b--;
            }
        }
        return yuv_temp;
    }

    //yuv420上下翻转 i420
    public byte[] yuv_overturn_tb_yuv420(byte[] data, int width, int height) {

        // Flips an I420 frame top to bottom into a new array and leaves the input untouched: row j
        // goes to row height-1-j. For a 640x480 frame, Y row 0 lands on row 479, and in each
        // 320x240 chroma plane row 0 lands on row 239.
        byte[] newData = new byte[width * height * 3 / 2];
        int uStart = width * height;          //U分量起始值
        int vStart = uStart + width * height / 4;//V分量起始值
        int j;

        //Y分量处理
        for (j = 0; j < height; j++) {
            System.arraycopy(data, j * width, newData, (height - 1 - j) * width, width);
        }

        //V U 分量处理
        int uvWid = width >> 1;
        int uvHei = height >> 1;
        for (j = 0; j < uvHei; j++) {
            System.arraycopy(data, j * (uvWid) + uStart, newData, (uvHei - 1 - j) * (uvWid) + uStart, uvWid);
            System.arraycopy(data, j * (uvWid) + vStart, newData, (uvHei - 1 - j) * (uvWid) + vStart, uvWid);
        }
        return newData;
    }


    //yuv420左右翻转 i420
    public byte[] yuv_overturn_lr_yuv420(byte[] data, int width, int height) {

        // Flips an I420 frame left to right into a new array: byte i of each row goes to
        // width-1-i, so with width 4 the new byte 0 is the old byte 3. Chroma rows use half the
        // width.
        byte[] newData = new byte[width * height * 3 / 2];
        int i, j;
        int uStart = width * height;          //U分量起始值
        int vStart = uStart + width * height / 4;//V分量起始值
        int leftPos, rightPos, startPoint;
        int uvWid = width >> 1;
        int uvHei = height >> 1;
        //Y分量处理
        for (j = 0; j < height; j++) {
            startPoint = j * width;
            for (i = 0; i < width; i++) {
                leftPos = startPoint + i;
                rightPos = startPoint + width - i - 1;
                newData[leftPos] = data[rightPos];
            }
        }

        //V U 分量处理
        for (j = 0; j < uvHei; j++) {
            startPoint = uStart + j * (uvWid);
            int startPoint2 = vStart + j * (uvWid);

            for (i = 0; i < uvWid; i++) {
                leftPos = startPoint + i;
                rightPos = startPoint + uvWid - i - 1;
                newData[leftPos] = data[rightPos];
                leftPos = startPoint2 + i;
                rightPos = startPoint2 + uvWid - i - 1;
                newData[leftPos] = data[rightPos];
            }
        }
        return newData;
    }

    /**
     * Configures the open camera and starts its preview, so _mCamera must be non-null. It runs
     * after each open and after a successful autofocus.
     */
    public void InitCamera() {
        Camera.Parameters parameters = _mCamera.getParameters();
        Size prevewSize = parameters.getPreviewSize();
        Log.i(LOG_TAG, "Original Width:" + prevewSize.width + ", height:" + prevewSize.height);
        List<Size> PreviewSizeList = parameters.getSupportedPreviewSizes();
        List<Integer> PreviewFormats = parameters.getSupportedPreviewFormats();
        Log.i(LOG_TAG, "Listing all supported preview sizes");
        for (Size size : PreviewSizeList) {
            Log.i(LOG_TAG, "  w: " + size.width + ", h: " + size.height);
        }
        Log.i(LOG_TAG, "Listing all supported preview formats");
        // Each flag stays 0 unless the camera lists that format.
        Integer iNV21Flag = 0;
        Integer iYV12Flag = 0;
        for (Integer yuvFormat : PreviewFormats) {
            Log.i(LOG_TAG, "preview formats:" + yuvFormat);
            if (yuvFormat == ImageFormat.YV12) {
                iYV12Flag = ImageFormat.YV12;
            }
            if (yuvFormat == ImageFormat.NV21) {
                iNV21Flag = ImageFormat.NV21;
            }
        }
        // NV21 wins when both formats are listed; if neither is listed, _iCameraCodecType keeps
        // its NV21 default.
        if (iNV21Flag != 0) {
            _iCameraCodecType = iNV21Flag;
        } else if (iYV12Flag != 0) {
            _iCameraCodecType = iYV12Flag;
        }

        // Preview is requested at 640x480, the landscape size that the preview callback and the
        // encoder thread assume.
        parameters.setPreviewSize(HEIGHT_DEF, WIDTH_DEF);
        parameters.setPreviewFormat(_iCameraCodecType);
        parameters.setPreviewFrameRate(FRAMERATE_DEF);
        _mCamera.setDisplayOrientation(_iDegrees);
        parameters.setRotation(_iDegrees);
        // Registering _previewCallback here means every reopened camera feeds the queue without
        // further setup.
        _mCamera.setPreviewCallback(_previewCallback);
        _mCamera.setParameters(parameters);
        try {
            _mCamera.setPreviewDisplay(svShowLive.getHolder());
        } catch (Exception ex) {

            // If the surface cannot be attached, the method returns without starting the preview,
            // so no frames arrive.
            return;
        }

        _mCamera.cancelAutoFocus();
        _mCamera.startPreview();
    }

    /**
     * Order matters: the session connects to data.getPush(), the encoder is started with the
     * chosen camera format, _bStartFlag is set before the threads start so their loops do not exit
     * at once, and recording begins before the AAC thread first reads.
     */
    private void Start() {
        _rtmpSessionMgr = new RtmpSessionManager();
        // 设置服务器地址,开始连接服务器
        _rtmpSessionMgr.Start(data.getPush());

        int iFormat = _iCameraCodecType;

        // The encoder is built for the 480x640 portrait frame that the video thread produces after
        // rotation.
        _swEncH264 = new SWVideoEncoder(WIDTH_DEF, HEIGHT_DEF, FRAMERATE_DEF, BITRATE_DEF);
        _swEncH264.start(iFormat);

        _bStartFlag = true;
        // 初始化和启动编码线程
        _h264EncoderThread = new Thread(_h264Runnable);
        _h264EncoderThread.setPriority(Thread.MAX_PRIORITY);
        _h264EncoderThread.start();

        _AudioRecorder.startRecording();
        _AacEncoderThread = new Thread(_aacEncoderRunnable);
        _AacEncoderThread.setPriority(Thread.MAX_PRIORITY);
        _AacEncoderThread.start();
    }

    /**
     * Clears the flag, then interrupts and joins both threads so that neither touches the
     * recorder, encoder or session while they are being stopped. An interrupt that lands in a
     * thread's sleep is caught and cleared, so the false flag is what ends each loop.
     */
    private void Stop() {
        _bStartFlag = false;
        _AacEncoderThread.interrupt();
        _h264EncoderThread.interrupt();
        try {
            _AacEncoderThread.join();
            _h264EncoderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        _AudioRecorder.stop();
        _swEncH264.stop();
        _rtmpSessionMgr.Stop();
        // 释放队列
        _yuvQueueLock.lock();
        _YUVQueue.clear();
        _yuvQueueLock.unlock();

    }

    /**
     * Takes one frame per pass, rotates the 640x480 frame to portrait (270 degrees for the front
     * camera, 90 for the back), encodes it to H.264 and hands any output to the session. A 1 ms
     * sleep per pass keeps the loop from spinning on an empty queue.
     */
    private Runnable _h264Runnable = new Runnable() {

        @Override
        public void run() {

            byte[] yuvData;
            while (!Thread.interrupted()) {
                if (!_bStartFlag) {
                    break;
                }

                // The size check only skips the lock when the queue looks empty; poll still runs
                // under the lock, and a null result returns to the loop check.
                int iSize = _YUVQueue.size();
                if (iSize > 0) {
                    _yuvQueueLock.lock();
                    yuvData = _YUVQueue.poll();
                    // Logs only when the backlog seen before polling exceeded 9 frames.
                    if (iSize > 9) {
                        Log.i(LOG_TAG, "###YUV Queue len=" + _YUVQueue.size() + ", YUV length=" + yuvData.length);
                    }
                    _yuvQueueLock.unlock();

                    if (yuvData == null) {
                        continue;
                    }
                    if (_bIsFront) {
                        _yuvEdit = _swEncH264.YUV420pRotate270(yuvData, HEIGHT_DEF, WIDTH_DEF);
                    } else {
                        _yuvEdit = _swEncH264.YUV420pRotate90(yuvData, HEIGHT_DEF, WIDTH_DEF);
                    }

                    byte[] aData = _swEncH264.EncoderH264(_yuvEdit);

                    // A null result means the encoder gave no output for this frame, so nothing is
                    // sent.
                    if (aData != null) {
                        _rtmpSessionMgr.InsertVideoData(aData);
                    }
                }

                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Leftover frames are discarded when the loop ends.
            _YUVQueue.clear();
        }
    };


    // / 初始化音频数据采集器
    private void InitAudioRecord() {
        // The same minimum buffer size serves as the recorder's buffer and as the read buffer, so
        // each read asks for one minimum-sized chunk.
        _iRecorderBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_DEF, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        _AudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_DEF, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, _iRecorderBufferSize);
        _RecorderBuffer = new byte[_iRecorderBufferSize];

        _fdkaacEnc = new FdkAacEncode();
        // The AAC loop encodes only while this handle is non-zero.
        _fdkaacHandle = _fdkaacEnc.FdkAacInit(SAMPLE_RATE_DEF, CHANNEL_NUMBER_DEF);
    }

    private FdkAacEncode _fdkaacEnc = null;
    private int _fdkaacHandle = 0;
    /**
     * Reads PCM from the microphone, encodes each full buffer to AAC and passes it to the session
     * until interrupted or _bStartFlag is cleared.
     */
    private Runnable _aacEncoderRunnable = new Runnable() {

        @Override
        public void run() {
            // The pause scales inversely with the buffer size and the loop sleeps a tenth of it: a
            // 3528-byte buffer gives 705600/3528 = 200, so 20 ms per pass; a buffer larger than
            // 705600 bytes gives no pause.
            final long lSleepTime = 705600 / _RecorderBuffer.length;
            // 循环获取MIC数据，进行编码后放入RTMP数据队列
            while (!Thread.interrupted() && _bStartFlag) {
                // read PCM data encode
                int iPCMLen = _AudioRecorder.read(_RecorderBuffer, 0, _RecorderBuffer.length);
                // A failed or empty read is logged and skipped; the loop still sleeps before
                // trying again.
                if (iPCMLen == AudioRecord.ERROR_INVALID_OPERATION || iPCMLen == 0) {
                    Log.i(LOG_TAG, "######fail to get PCM data");
                } else if (_fdkaacHandle != 0) {
                    byte[] aacBuffer = _fdkaacEnc.FdkAacEncode(_fdkaacHandle, _RecorderBuffer);
                    if (aacBuffer != null) {
                        final long lDataLen = aacBuffer.length;
                        _rtmpSessionMgr.InsertAudioData(aacBuffer);
                    }
                }

                try {
                    Thread.sleep(lSleepTime / 10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            Log.i("MainActivity", "AAC Encoder Thread ended ......");
        }
    };
    /**
     * Seconds since the screen opened, counted by timer message 0.
     */
    private int liveTime = 0;
    /**
     * Message 0 is the one-second tick: on every fifth tick (5, 10, ...) it refreshes the viewer
     * count, and it shows liveTime*1000 ms as text, so 65 becomes 65000 ms. Message 1 adds a heart
     * of random color and reschedules itself 200 ms later.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    liveTime++;
                    if (liveTime % 5 == 0) {
                        loadWatchNum();
                    }
                    tvShowLiveTime.setText(DateUtil.millsecondsToStr(liveTime * 1000));
                    break;
                case 1:
                    heart_layout.post(new Runnable() {
                        @Override
                        public void run() {
                            heart_layout.addHeart(randomColor());
                        }
                    });
                    handler.sendEmptyMessageDelayed(1, 200);
                    break;
            }
        }
    };

    /**
     * Drops frames until Start sets _bStartFlag, converts YV12 or NV21 to I420 at 640x480, flips
     * front-camera frames top to bottom, and queues the result.
     */
    private Camera.PreviewCallback _previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] YUV, Camera currentCamera) {
            if (!_bStartFlag) {
                return;
            }

            byte[] nv21Yuv = null;
            // The YV12 path fills a fresh array, while the NV21 path returns one; any other format
            // leaves null and the frame is dropped.
            if (_iCameraCodecType == ImageFormat.YV12) {
                nv21Yuv = new byte[YUV.length];
                _swEncH264.swapYV12toI420_Ex(YUV, nv21Yuv, HEIGHT_DEF, WIDTH_DEF);
            } else if (_iCameraCodecType == ImageFormat.NV21) {
                nv21Yuv = _swEncH264.swapNV21toI420(YUV, HEIGHT_DEF, WIDTH_DEF);
            }

            if (nv21Yuv != null) {
                if (_bIsFront) {
                    nv21Yuv = yuv_overturn_tb_yuv420(nv21Yuv, HEIGHT_DEF, WIDTH_DEF);
                }
                // The flag is checked again just before queuing, since Stop may have cleared it
                // during the conversion.
                if (_bStartFlag) {
                    _yuvQueueLock.lock();
                    // With more than one frame waiting, the backlog is discarded before this frame
                    // is added, so the queue never holds more than two frames and the encoder gets
                    // the latest ones.
                    if (_YUVQueue.size() > 1) {
                        _YUVQueue.clear();
                    }
                    _YUVQueue.offer(nv21Yuv);
                    _yuvQueueLock.unlock();
                }
            }
        }

    };

    /**
     * Set in surfaceCreated and used by InitCamera for both the preview display orientation and
     * the rotation parameter.
     */
    private int _iDegrees = 0;
    private RtmpSessionManager _rtmpSessionMgr = null;
    private final String LOG_TAG = "MainActivity";
    // Data definitions
    private final boolean DEBUG_ENABLE = false;
    // / 音频采集
    private AudioRecord _AudioRecorder = null;
    private byte[] _RecorderBuffer = null;
    private int _iRecorderBufferSize = 0;

    // / 视频采集
    private Camera _mCamera = null;
    /**
     * Starts true, so the first camera opened faces front; it also selects the flip in the preview
     * callback and the rotation in the encoder thread.
     */
    private boolean _bIsFront = true;
    private SWVideoEncoder _swEncH264 = null;

    /**
     * InitCamera replaces this default when the camera lists NV21 or YV12.
     */
    private int _iCameraCodecType = ImageFormat.NV21;
    private byte[] _yuvNV21 = new byte[HEIGHT_DEF * WIDTH_DEF * 3 / 2];
    private byte[] _yuvEdit = new byte[HEIGHT_DEF * WIDTH_DEF * 3 / 2];
    /**
     * Shared by the preview callback and the video thread; offer, poll and Stop's clear all hold
     * _yuvQueueLock.
     */
    private Queue<byte[]> _YUVQueue = new LinkedList<byte[]>();
    private Lock _yuvQueueLock = new ReentrantLock();
    /**
     * Set by Start and cleared by Stop; the two encoder threads and the preview callback all read
     * it.
     */
    private boolean _bStartFlag = false;
    private DataOutputStream _outputStream = null;
    private Thread _h264EncoderThread = null;
    private Thread _AacEncoderThread = null;

    private static final int ID_RTMP_PUSH_START = 100;
    private static final int ID_RTMP_PUSH_EXIT = 101;
    /**
     * Runs Start on the main thread when it receives ID_RTMP_PUSH_START; other ids do nothing.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            switch (msg.what) {
                case ID_RTMP_PUSH_START:
                    Start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The bundle travels with the message, but the handler acts only on what.
     */
    private void RtmpStartMessage() {
        Message msg = new Message();
        msg.what = ID_RTMP_PUSH_START;
        Bundle b = new Bundle();
        b.putInt("ret", 0);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放wake lock
        _wakeLock.release();
    }

    @Override
    protected void setListener() {
        ivShowLiveClose.setOnClickListener(this);
        ivShowLiveSwitch.setOnClickListener(this);
        iv_LiveShowMessage.setOnClickListener(this);
        iv_LiveShowZan.setOnClickListener(this);
        iv_LiveShowShare.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String message = etMessage.getText().toString().trim();
                    if (!TextUtils.isEmpty(message)) {
                        JniChat.getInstance().SendChat(encode(readConfigString("NICKNAME")), encode(message), 5, data.getId());
                        addMessage(encode(readConfigString("NICKNAME")), encode(message));
                    } else {
                        showToast("请输入内容");
                    }
                    // Returning true consumes the send action; other actions return false and are
                    // left to the default handling.
                    return true;
                }
                return false;
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed length, so text of only spaces enables the button, but
                // sending it still shows the empty-text prompt.
                if (s.length() > 0) {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(Color.parseColor("#ff5533"));
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Appends the message, scrolls the list, clears the input, hides the soft keyboard if the
     * window has a decor view yet, and swaps the input bar back for the bottom bar.
     */
    private void addMessage(String name, String message) {
        list.add(new LiveChatEntity(name, message));
        adapter.notifyDataSetChanged();
        lvChat.setSelection(lvChat.getBottom());
        etMessage.setText("");
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        rlBottom.setVisibility(View.VISIBLE);
        rlAddMessage.setVisibility(View.GONE);
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showLiveClose:
                onBackPressed();
                break;
            case R.id.iv_showLiveSwitch:
                // The switch is ignored until a camera is open. The current camera is released
                // before the other is opened, and _bIsFront flips only after the open, so the open
                // picks the side opposite the current one: front true opens the back camera, then
                // becomes false.
                if (_mCamera != null) {

                    _mCamera.setPreviewCallback(null);
                    _mCamera.stopPreview();
                    _mCamera.release();
                    _mCamera = null;
                    if (_bIsFront) {
                        _mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                    } else {
                        _mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    }
                    _bIsFront = !_bIsFront;
                    InitCamera();
                }
                break;
            case R.id.iv_LiveShowMessage:
                etMessage.requestFocus();
                rlBottom.setVisibility(View.GONE);
                rlAddMessage.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_LiveShowZan:
                heart_layout.post(new Runnable() {
                    @Override
                    public void run() {
                        heart_layout.addHeart(randomColor());
                    }
                });
                break;
            case R.id.iv_LiveShowShare:
                // Fetches share data for this broadcast and shares only when result is "1", using
                // the host's head image URL or, if that is empty, the bundled logo. Request errors
                // are ignored, and a failing share call is only printed.
                MyHttpRequestVo requestVo = new MyHttpRequestVo();
                requestVo.aClass = ShareDataEntity.class;
                requestVo.url = "/api/share/v45-课程直播?id=" + data.getId();
                getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object result) {
                        ShareDataEntity entity = (ShareDataEntity) result;
                        if (entity.result.equals("1")) {
                            UMImage localImage;
                            String image = readConfigString("HEADIMGURL");
                            if (!StringUtil.isNullOrEmpty(image)) {
                                localImage = new UMImage(mContext, image);
                            } else {
                                localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                            }
                            try {
                                UMShareUtils.doShare(iv_LiveShowShare, localImage, entity.data.toString(), "星河运动社正在直播，邀请你的好朋友一起来围观吧", title, mContext, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.tvSend:
                String message = etMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    JniChat.getInstance().SendChat(encode(readConfigString("NICKNAME")), encode(message), 5, data.getId());
                    addMessage(encode(readConfigString("NICKNAME")), encode(message));
                } else {
                    showToast("请输入内容");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input bar; otherwise it shows the close popup and never
        // finishes the activity by itself.
        if (rlAddMessage.getVisibility() == View.VISIBLE) {
            rlBottom.setVisibility(View.VISIBLE);
            rlAddMessage.setVisibility(View.GONE);
        } else {
            CloseLivePopupWindow popupWindow;
            // liveTime counts seconds, so 2700 is 45 minutes; a paid broadcast at 2699 seconds
            // gets the false variant and at 2700 the true one.
            if (isFree || liveTime >= 2700) {
                popupWindow = new CloseLivePopupWindow(mContext, this, true);
            } else {
                popupWindow = new CloseLivePopupWindow(mContext, this, false);
            }
            popupWindow.show(ivShowLiveClose);
        }
    }

    @Override
    public void confirm() {
    }

    /**
     * Only cancel ends the broadcast; confirm leaves it running.
     */
    @Override
    public void cancel() {
        closeMyLive();
    }

    /**
     * Reports the shutdown to the server, then tears down the same way whether the request
     * succeeds or fails: the callback and display are detached from the camera before it is
     * stopped and released, Stop runs only if Start had set the flag, and the finish screen opens
     * with the broadcast id before this activity finishes.
     */
    private void closeMyLive() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new Param("id", data.getId()));
        requestVo.url = "/api/v43/live/shut";
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // 停止录制
                if (_mCamera != null) {
                    try {
                        _mCamera.setPreviewCallback(null);
                        _mCamera.setPreviewDisplay(null);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    _mCamera.stopPreview();
                    _mCamera.release();
                    _mCamera = null;
                }

                if (_bStartFlag) {
                    Stop();
                }
                // Only the error path closes the progress dialog here.
                closeProgressDialog();
                Intent intent = new Intent(mContext, LiveFinishActivity.class);
                intent.putExtra("id",data.getId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(Object result) {
                // 停止录制
                if (_mCamera != null) {
                    try {
                        _mCamera.setPreviewCallback(null);
                        _mCamera.setPreviewDisplay(null);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    _mCamera.stopPreview();
                    _mCamera.release();
                    _mCamera = null;
                }
                if (_bStartFlag) {
                    Stop();
                }
                Intent intent = new Intent(mContext, LiveFinishActivity.class);
                intent.putExtra("id",data.getId());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The angle is computed once from camera 0 and reused by InitCamera whichever camera is
        // open later.
        _iDegrees = getDisplayOritation(getDispalyRotation(), 0);  //0：后置摄像头

    }

    /**
     * Each surface change reopens the camera on the current side and reconfigures it; both
     * branches open the same side. A successful autofocus then runs InitCamera again and cancels
     * focusing.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (_mCamera != null) {
            _mCamera.setPreviewCallback(null);
            _mCamera.stopPreview();
            _mCamera.release();
            _mCamera = null;
            if (_bIsFront) {
                _mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else {
                _mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            InitCamera();
        } else {
            _mCamera = Camera.open(_bIsFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            InitCamera();
        }
        _mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    InitCamera();
                    camera.cancelAutoFocus();
                }
            }
        });

    }

    /**
     * Releases the camera so another app can use it; the encoder threads and RTMP session keep
     * running and get no frames until surfaceChanged reopens the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        showLog("surfaceDestroyed");
        if (_mCamera != null) {
            _mCamera.setPreviewCallback(null);
            _mCamera.stopPreview();
            _mCamera.release();
            _mCamera = null;
        }

    }

    /**
     * Send results are not acted on; a local message is already shown by addMessage.
     */
    @Override
    public void OnSendChatFailed(String strSIGN, int nError) {
    }

    @Override
    public void OnSendChatSucceed(String strSIGN) {
    }

    /**
     * Incoming chat is a JSON array of LiveChatEntity; parsing and the list update run inside the
     * posted runnable on the UI thread, the only thread that touches list and adapter.
     */
    @Override
    public void OnReceiveChat(String strJson) {
        try {
            final String json = strJson;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    ArrayList<LiveChatEntity> li = gson.fromJson(json, new TypeToken<List<LiveChatEntity>>() {
                    }.getType());
                    list.addAll(li);
                    adapter.notifyDataSetChanged();
                    lvChat.setSelection(lvChat.getBottom());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null becomes the empty string; anything else is Base64 of the platform default charset bytes
     * with DEFAULT flags, which add a line break, so "ab" becomes "YWI=" followed by a newline.
     */
    public String encode(String str) {
        return str == null ? "" : Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    /**
     * nextInt(255) yields 0 to 254, so no channel ever reaches 255.
     */
    private int randomColor() {
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }
}
