/*
 * Plays one action's video: it reads the action and an image URL from the launching intent, blurs
 * the image into the background, shows the title and starts looping playback in an embedded GSY
 * player. Sensor-driven rotation is kept switched off, and fullscreen is entered through the
 * fullscreen button or a landscape configuration change. Fullscreen is left through back or a
 * portrait change. Pause, resume and destroy are forwarded to GSYVideoManager so that playback
 * follows the activity's lifecycle.
 */
package elvalix.cc.activity.slimming;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import elvalix.cc.R;
import elvalix.cc.activity.BaseLogActivity;
import elvalix.cc.entity.GetSlimmingDetailEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.listener.SampleListener;

public class SlimmingDialogActivity extends BaseLogActivity {
    @BindView(R.id.playVideo)
    StandardGSYVideoPlayer playVideo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    /**
     * Set from the "data" extra in initData; its link and title feed the player, and its id and
     * seconds go to setLogInfo.
     */
    private GetSlimmingDetailEntity.DataBean.GroupsBean.ActionsBean entity;
    private String img;
    /**
     * Created in initPlayVideo and null before then, hence the null checks in the callbacks and
     * the lifecycle methods.
     */
    private OrientationUtils orientationUtils;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_slimming_dialog);
    }

    /**
     * Needs the bound views and the "data" extra; without that extra, entity is null and getTitle
     * throws before the player is set up.
     */
    @Override
    protected void initData() {
        entity = (GetSlimmingDetailEntity.DataBean.GroupsBean.ActionsBean) getIntent().getSerializableExtra("data");
        img = getIntent().getStringExtra("img");
        GlideUtils.loadImageCropBlur(mContext,img,ivBg,100);
        tvName.setText(entity.getTitle());
        initPlayVideo(entity.getLink(),entity.getTitle());
    }


    @Override
    protected void setListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * super.onClick runs first so that base-class handling still applies; only the close icon is
     * handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * 播放视频
     */
    private void  initPlayVideo(String path,String name){
        playVideo.setUp( path,false,name);
        //隐藏title
        playVideo.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        playVideo.getBackButton().setVisibility(View.GONE);
        //禁止自动旋转
        orientationUtils = new OrientationUtils(this, playVideo);
        // Disabled here and again in onPrepared, on lock clicks and on return to portrait, so the
        // helper does not rotate the screen from the sensor; rotation is requested only through
        // resolveByClick on the fullscreen button.
        orientationUtils.setEnable(false);
        playVideo.setRotateViewAuto(false);
        playVideo.setLooping(true);
        playVideo.setIsTouchWiget(false);
        playVideo.setLockLand(false);
        playVideo.setShowFullAnimation(false);
        playVideo.setNeedLockFull(true);
        playVideo.setNeedShowWifiTip(true);
        //设置全屏按键功能  全屏按钮
        playVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation change is requested before the player enters window fullscreen;
                // the two true flags ask for the action bar and the status bar to be hidden.
                orientationUtils.resolveByClick();
                playVideo.startWindowFullscreen(mContext, true, true);
            }
        });
        playVideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(false);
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
                    // Undoes the orientation change that the helper made when fullscreen began.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        playVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        playVideo.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(false);
                }
            }
        });
        // Playback starts at once, and setLogInfo records the action's id and seconds right after.
        playVideo.startPlayLogic();
        setLogInfo(entity.getId(),"1010",entity.getSeconds());
    }



    @Override
    public void onBackPressed() {
        // The orientation is restored first; if the player was in window fullscreen,
        // backFromWindowFull leaves it and returns true, so one back press exits fullscreen
        // without finishing, and only a second press reaches the default handling.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all player views and then the media player held by the process-wide
        // GSYVideoManager instance, which this activity does not own.
        GSYVideoPlayer.releaseAllVideos();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Landscape enters window fullscreen only when the player is not already there, so
        // repeated changes don't open it twice; any other orientation leaves fullscreen and
        // switches the helper off again.
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE) {
            if (!playVideo.isIfCurrentIsFullscreen()) {
                playVideo.startWindowFullscreen(mContext, true, true);
            }
        } else {
            if (playVideo.isIfCurrentIsFullscreen()) {
                StandardGSYVideoPlayer.backFromWindowFull(mContext);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
            }
        }

    }
}
