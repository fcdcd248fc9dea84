/*
 * Supplies ViewPager pages from a list of URL strings. Each entry containing ".mp4" becomes an
 * autoplaying StandardGSYVideoPlayer, and every other entry becomes an ImageView filled by Glide.
 * The host forwards its lifecycle, back and configuration events to the public methods here, and
 * those pass them on to the shared GSYVideoManager. The fields playvideo and orientationUtils hold
 * the player and orientation helper of the most recently instantiated video page, and
 * onConfigurationChanged and onBackPressed act on those. A destroyed video page and onDestroy both
 * release every video through the static player APIs.
 */
package elvalix.cc.offline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import elvalix.cc.widget.listener.SampleListener;

import java.util.ArrayList;
import java.util.List;

public class BannerViewAdapter extends PagerAdapter{
    /**
     * Application context taken from the activity and used only for the ImageView and Glide;
     * players and OrientationUtils are built on the activity itself.
     */
    private Context context;
    private Activity activity;
    /**
     * Last video player built by instantiateItem; it stays null until the first video page is
     * created.
     */
    private StandardGSYVideoPlayer playvideo;

    private List<String> listBean;
    private OrientationUtils orientationUtils;

    public BannerViewAdapter(Activity context, List<String> list){
        this.context=context.getApplicationContext();
        activity = context;
        // A null or empty list becomes a fresh empty ArrayList, so getCount returns 0 instead of
        // failing on null.
        if (list==null||list.size()==0){
            listBean = new ArrayList<>();
        }else {
            listBean = list;
        }}
    /**
     * These static calls resume or pause whatever the shared manager is playing, not a particular
     * page.
     */
    public void onResume() {
        GSYVideoManager.onResume();
    }public void onPause() {
        GSYVideoManager.onPause();
    }public void onDestroy() {
        // Runs the same release pair that destroyItem runs for a video page.
        GSYVideoPlayer.releaseAllVideos();
        GSYVideoManager.instance().releaseMediaPlayer();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // The type is chosen by substring, so "clip.mp4" and "clip.mp4?x=1" become videos and
        // "photo.jpg" an image; the match is case-sensitive, so ".MP4" is treated as an image.
        if (listBean.get(position).contains(".mp4")){
            playvideo = new StandardGSYVideoPlayer(activity);
            // The URL is set up with caching off and an empty title; the title and back button are
            // then hidden.
            playvideo.setUp(listBean.get(position),false,"");
            playvideo.getTitleTextView().setVisibility(View.GONE);
            playvideo.getBackButton().setVisibility(View.GONE);
            orientationUtils = new OrientationUtils(activity, playvideo);
            // Final copies let the fullscreen button act on this page's player and helper even
            // after a later page overwrites the fields.
            final StandardGSYVideoPlayer pagePlayer = playvideo;
            final OrientationUtils pageOrientationUtils = orientationUtils;
            // Sensor-driven rotation is off, so fullscreen comes only from the button or from
            // onConfigurationChanged.
            orientationUtils.setEnable(false);
            playvideo.setRotateViewAuto(false);//自动横屏
            playvideo.setIsTouchWiget(false);//是否可拖动
            playvideo.setLockLand(false);
            //全屏退出是否有动画
            playvideo.setShowFullAnimation(false);
            playvideo.setNeedLockFull(true);
            //循环播放
            playvideo.setLooping(false);
            playvideo.setNeedShowWifiTip(true);
            // The button first rotates through the orientation helper, then opens window
            // fullscreen with the action bar and status bar hidden.
            playvideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    pageOrientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    pagePlayer.startWindowFullscreen(activity, true, true);
                }
            });
            playvideo.setStandardVideoAllCallBack(new SampleListener() {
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
                    // Leaving fullscreen returns the screen to portrait through the helper held in
                    // the field.
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }

                }
            });
            playvideo.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The player is attached before startPlayLogic, so playback starts as soon as the page
            // is built, including neighbour pages the ViewPager builds ahead of time.
            container.addView(playvideo);
            container.setBackgroundColor(Color.BLACK);

            playvideo.startPlayLogic();
            view = playvideo;
        }else {
            view = new ImageView(context);
            // skipMemoryCache(true) keeps these images out of Glide's memory cache, so each
            // instantiation loads again from disk or network.
            Glide.with(context).load(listBean.get(position)).skipMemoryCache(true).into((ImageView) view);
            container.addView(view);
            container.setBackgroundColor(Color.BLACK);
        }
        return view;
    }

    /**
     * Restores portrait through the last helper, then asks the player to leave window fullscreen;
     * the boolean result of backFromWindowFull is not acted on.
     */
    public void onBackPressed() {

        if (orientationUtils != null){
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(activity)){

        }

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, which is also why isViewFromObject
        // can compare by identity.
        container.removeView((View) object);
        // Videos are released only when a video page is destroyed.
        if (object instanceof GSYVideoPlayer) {
            GSYVideoPlayer.releaseAllVideos();
            GSYVideoManager.instance().releaseMediaPlayer();
        }
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    /**
     * Does nothing until at least one video page has been created.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (playvideo == null) {
            return;
        }
        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the last-created player enters window fullscreen unless it is already
            // fullscreen.
            if (!playvideo.isIfCurrentIsFullscreen()) {
                playvideo.startWindowFullscreen(activity, true, true);
            }
        } else {
            // In any other orientation, fullscreen is closed and sensor rotation stays disabled.
            if (playvideo.isIfCurrentIsFullscreen()) {
                StandardGSYVideoPlayer.backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
            }
        }
    }
}
