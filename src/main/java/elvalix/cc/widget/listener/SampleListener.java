package elvalix.cc.widget.listener;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * A StandardVideoAllCallBack that does nothing; screens override the events they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    /**
     * Every callback is a no-op; subclasses override only the events they react to.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
