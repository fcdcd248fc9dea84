// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's calls; there is no decoding.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
