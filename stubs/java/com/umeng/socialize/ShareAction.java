// Stand-in for the Umeng share SDK's share request: sharing is unavailable here, so share()
// answers onCancel and sends nothing.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Platform and media are kept but never sent; the Umeng SDK's share() would hand them to the
 * chosen platform's app.
 */
public class ShareAction {
    private final Activity activity;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private Object media;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }
    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction withMedia(UMImage image) { media = image; return this; }
    public ShareAction withMedia(UMWeb web) { media = web; return this; }

    public void share() {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onCancel(platform);
    }
}
