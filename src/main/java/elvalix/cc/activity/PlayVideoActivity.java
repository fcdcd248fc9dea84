/*
 * Plays one video whose path comes from the launching Intent and, when the caller asks for it,
 * lets the user post one of five fixed comments on an item. initData reads the extras, hides or
 * shows the comment row, requests an orientation and starts the player. The lifecycle callbacks
 * pause, resume and release the shared player manager. Each successful post increments COMMENTNUM
 * and hides the comment views, and onBackPressed returns that count through setResult unless it
 * only had to leave window fullscreen. orientationUtils exists only after player setup, so code
 * that can run without a valid path checks it for null.
 */
package elvalix.cc.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.widget.listener.SampleListener;

import java.util.ArrayList;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.tv_talk)
    TextView tv_talk;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;
    @BindView(R.id.iv_good) ImageView iv_good;
    @BindView(R.id.iv_kiss)
    ImageView iv_kiss;
    @BindView(R.id.iv_flower)
    ImageView iv_flower;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_per) ImageView iv_per;
    @BindView(R.id.playvideo)
    StandardGSYVideoPlayer playvideo;
    /**
     * path and name come from the Intent; an empty or missing path skips player setup entirely.
     */
    private String path;
    private String name;
    //是否暂停
    private boolean isPause,isPlay;
    private String tag = "2";
    //是否需要评论
    private boolean isNeed = false;
    String itemId;//id若评论，则带入item

    /**
     * Result Intent that onBackPressed fills with the comment count before finishing.
     */
    Intent backResult = new Intent();
    //已发表的评论数
    private int COMMENTNUM = 0;

    /**
     * Created only in initPlayVideo, so it stays null when no path was given.
     */
    private OrientationUtils orientationUtils;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_play_video);
    }

    @Override
    protected void initData() {
        path = getIntent().getStringExtra("video_path");
        name = getIntent().getStringExtra("video_name");
        // The int extra becomes a string: video_tag 2 gives "2" and landscape, and any other value
        // gives portrait. Without the extra, tag is null and no orientation is requested.
        tag = getIntent().hasExtra("video_tag") ? String.valueOf(getIntent().getIntExtra("video_tag", 2)) : null;
        itemId = getIntent().getStringExtra("itemId");
        isNeed = getIntent().getBooleanExtra("isNeed", false);
        // The comment text and image buttons are shown only when the caller passes isNeed as true.
        if (!isNeed) {
            tv_talk.setVisibility(View.GONE);
            image_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("2")) {//是这个就横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // With no path the player is never set up, and the user only sees an error toast.
        if (!TextUtils.isEmpty(path)) {
            initPlayVideo();
        } else {
            showToast("视频地址错误");
        }
    }

    private void initPlayVideo() {
        playvideo.setUp(path, false, name);
        //隐藏title
        playvideo.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        playvideo.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, playvideo);

        // orientationUtils is disabled here and again in onPrepared and the lock callback, so
        // rotation is driven by the fullscreen button and onConfigurationChanged rather than by
        // OrientationUtils on its own.
        orientationUtils.setEnable(false);
        playvideo.setRotateViewAuto(false);

        //设置全屏按键功能
        playvideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is rotated through OrientationUtils before the player switches to
                // window fullscreen.
                orientationUtils.resolveByClick();
                playvideo.startWindowFullscreen(mContext, true, true);
            }
        });

        //是否可以滑动调整
        playvideo.setIsTouchWiget(true);
        //设置返回按键功能
        playvideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        playvideo.setLockLand(false);
        playvideo.setShowFullAnimation(false);
        playvideo.setNeedLockFull(true);

        playvideo.setLooping(true);
        playvideo.setNeedShowWifiTip(true);
        playvideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(false);
                isPlay = true;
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
                if (orientationUtils != null) {
                    // backToProtVideo restores portrait after fullscreen ends, so the activity
                    // layout is not left rotated.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        //锁屏
        playvideo.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {//不让旋转
                if (orientationUtils != null) {
                    orientationUtils.setEnable(false);
                }
            }
        });
        // Called last, so the callbacks and the lock listener are already registered when
        // preparation begins.
        playvideo.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Orientation is reset first. backFromWindowFull returns true when it has just closed a
        // fullscreen window, and in that case the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        } else {
            // COMMENTNUM is 0 if nothing was posted and 1 after one successful post.
            backResult.putExtra("CircleCommentResultKey", COMMENTNUM);
            setResult(Macros.CircleResultCode, backResult);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // GSYVideoManager is static and shared, so this pauses playback while the activity is in
        // the background; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        GSYVideoManager.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and the shared media player, then detaches the orientation
        // listener, which may be null when no valid path was given.
        GSYVideoPlayer.releaseAllVideos();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    //监听屏幕方向来横竖切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!playvideo.isIfCurrentIsFullscreen()) {
                playvideo.startWindowFullscreen(mContext, true, true);
            }
        } else {
            if (playvideo.isIfCurrentIsFullscreen()) {
                StandardGSYVideoPlayer.backFromWindowFull(this);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
            }
        }
    }

    @Override
    protected void setListener() {
        // Only the five image buttons get a listener; each dispatches to onClick below.
        iv_flower.setOnClickListener(this);
        iv_good.setOnClickListener(this);
        iv_kiss.setOnClickListener(this);
        iv_per.setOnClickListener(this);
        iv_zan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button maps to a fixed comment text posted against itemId; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_zan:
                addComment("太棒了!",itemId);
                break;
            case R.id.iv_good:
                addComment("太漂亮了~",itemId);
                break;
            case R.id.iv_kiss:
                addComment("加油努力!",itemId);
                break;
            case R.id.iv_flower:
                addComment("认识一下吧",itemId);
                break;
            case R.id.iv_per:
                addComment("好羡慕啊!",itemId);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the item id, the text, the customer id read from stored config and module "13" to the
     * comment endpoint. The progress dialog opened here is closed in both callbacks.
     */
    private void addComment(String content,String itemId) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("itemid", itemId));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("module", "13"));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v41/comment/add";
        myHttpRequestVo.params = pairs;
        getDataFromServer(1,myHttpRequestVo,new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the dialog only closes, so the comment row stays visible and the user
                // can try another button.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                // After a successful post the count goes up and the buttons and text are hidden,
                // so no further fixed comment can be chosen on this screen.
                image_layout.setVisibility(View.GONE);
                COMMENTNUM++;
                tv_talk.setVisibility(View.GONE);
                image_layout.setVisibility(View.GONE);
                closeProgressDialog();
            }
        });
    }
}
