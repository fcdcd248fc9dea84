// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's calls; there is no decoding.
package com.shuyu.gsyvideoplayer;

/** The seek-preview player. Previews are not decoded here, so there is nothing to release. */
public class GSYPreViewManager {

    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }
}
