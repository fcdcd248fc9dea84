package elvalix.cc.callback;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share result; type is 1 for success, 0 for failure and -1 for cancel.
 */
public interface ShareCallback {
    /**
     * platform tells which share target the result belongs to.
     */
    void onResult(SHARE_MEDIA platform, Throwable t, int type);
}
