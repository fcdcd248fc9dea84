// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's calls; there is no decoding.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The player with the standard controls and, in fullscreen, a lock button that hides the other
 * controls. Touch gestures, automatic rotation, the fullscreen animation and the Wi-Fi tip need a real
 * renderer and device: their settings are accepted and have no effect.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final ImageView lockButton;
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean locked;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                int controls = locked ? GONE : VISIBLE;
                getStartButton().setVisibility(controls);
                getBackButton().setVisibility(controls);
                getFullscreenButton().setVisibility(controls);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    @Override
    protected GSYVideoPlayer createFullscreenPlayer(Context context) {
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.lockClickListener = lockClickListener;
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        return full;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callback) {
        this.callback = callback;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** Whether the fullscreen player shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }
}
