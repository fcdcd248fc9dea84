// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's calls; there is no decoding.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.util.Locale;

/**
 * A player view without a decoder: setUp keeps the url and title; starting "plays" by advancing a
 * position once a second until the duration (a fixed {@link #PLAY_DURATION_MS}; live streams, rtmp or
 * m3u8, never end), then completes or loops. Its controls are real views: a thumbnail, a start button,
 * a title, a back button, a time label and a fullscreen button. Fullscreen puts a copy of the player
 * over the whole activity.
 */
public abstract class GSYVideoPlayer extends FrameLayout {

    public static final long PLAY_DURATION_MS = 15000;
    private static final long TICK_MS = 1000;
    private static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    private static final int NORMAL = 0;
    private static final int PREPARING = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;
    private static final int COMPLETE = 4;

    protected StandardVideoAllCallBack callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView timeTextView;
    private String url;
    private Object[] objects = new Object[0];
    private boolean looping;
    private int state = NORMAL;
    private long position;
    private boolean fullscreen;
    private GSYVideoPlayer source;
    private GSYVideoPlayer fullscreenCopy;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            setState(PLAYING);
            if (callback != null) {
                callback.onPrepared(url, objects);
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += TICK_MS;
            long duration = duration();
            if (duration > 0 && position >= duration) {
                if (looping) {
                    position = 0;
                } else {
                    position = duration;
                    setState(COMPLETE);
                    if (callback != null) {
                        callback.onAutoComplete(url, objects);
                    }
                    return;
                }
            }
            showTime();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER, pad);
        backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START, pad);
        fullscreenButton = button(context, android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END, pad);
        titleTextView = label(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, pad);
        timeTextView = label(context, Gravity.BOTTOM | Gravity.START, pad);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == PLAYING) {
                    onVideoPause();
                } else if (state == PAUSED) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        showTime();
    }

    private ImageView button(Context context, int icon, int gravity, int pad) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private TextView label(Context context, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** A new player of the same kind, for fullscreen. */
    protected abstract GSYVideoPlayer createFullscreenPlayer(Context context);

    /** Keeps the url; the first extra value, if any, is the title. Stops what was playing here. */
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        // The cacheWithPlay argument is ignored here; in GSYVideoPlayer, passing true makes the
        // player cache the stream to disk while it plays.
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        this.objects = objects == null ? new Object[0] : objects;
        titleTextView.setText(this.objects.length > 0 && this.objects[0] != null ? String.valueOf(this.objects[0]) : "");
        position = 0;
        setState(NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onClickStartError(url, objects);
            }
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(PREPARING);
        handler.post(prepared);
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            setState(PAUSED);
        }
    }

    public void onVideoResume() {
        if (state == PAUSED) {
            GSYVideoManager.instance().setCurrentPlayer(this);
            setState(PLAYING);
        }
    }

    /** Stops playing and goes back to the start; used by {@link GSYVideoManager}. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(NORMAL);
    }

    public static void releaseAllVideos() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    private long duration() {
        String lower = url == null ? "" : url.toLowerCase(Locale.US);
        boolean live = lower.startsWith("rtmp:") || lower.startsWith("rtsp:") || lower.contains(".m3u8");
        return live ? 0 : PLAY_DURATION_MS;
    }

    private void setState(int newState) {
        handler.removeCallbacks(tick);
        state = newState;
        if (newState == PLAYING) {
            handler.postDelayed(tick, TICK_MS);
        }
        startButton.setImageResource(newState == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(newState == PLAYING || newState == PAUSED ? GONE : VISIBLE);
        showTime();
    }

    private void showTime() {
        long duration = duration();
        String text = clock(position);
        if (duration > 0) {
            text += " / " + clock(duration);
        }
        timeTextView.setText(text);
    }

    private static String clock(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public View getStartButton() {
        return startButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** True for the fullscreen copy, and for a player whose copy is showing. */
    public boolean isIfCurrentIsFullscreen() {
        return fullscreen || fullscreenCopy != null;
    }

    /** Covers the activity with a copy of this player that goes on from the same position. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, so both bars stay as they are;
        // GSYVideoPlayer hides the action bar and status bar when these are true.
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        boolean playing = state == PLAYING || state == PREPARING;
        long at = position;
        GSYVideoPlayer full = createFullscreenPlayer(context);
        full.fullscreen = true;
        full.source = this;
        full.callback = callback;
        full.looping = looping;
        full.setTag(FULLSCREEN_TAG);
        full.setUp(url, false, objects);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(v.getContext());
            }
        };
        full.backButton.setOnClickListener(back);
        full.fullscreenButton.setOnClickListener(back);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenCopy = full;
        if (playing) {
            full.playFrom(at);
        }
        return full;
    }

    /** The fullscreen copy now covering this player's activity, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = activityOf(getContext());
        View full = activity == null ? null : activity.findViewById(android.R.id.content).findViewWithTag(FULLSCREEN_TAG);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** Removes the fullscreen copy, if any, and goes on playing in the player it came from. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        View view = activity == null ? null : activity.findViewById(android.R.id.content).findViewWithTag(FULLSCREEN_TAG);
        if (!(view instanceof GSYVideoPlayer)) {
            return false;
        }
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        boolean playing = full.state == PLAYING || full.state == PREPARING;
        full.handler.removeCallbacksAndMessages(null);
        ((ViewGroup) full.getParent()).removeView(full);
        GSYVideoPlayer source = full.source;
        if (source != null) {
            source.fullscreenCopy = null;
            source.setUp(full.url, false, full.objects);
            if (playing) {
                source.playFrom(full.position);
            }
        }
        if (full.callback != null) {
            full.callback.onQuitFullscreen(full.url, full.objects);
        }
        return true;
    }

    private void playFrom(long at) {
        GSYVideoManager.instance().setCurrentPlayer(this);
        position = at;
        setState(PLAYING);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
