package elvalix.cc.callback;

/**
 * Answer of the close-live popup.
 */
public interface ClickCloseLiveCallBack {
    /**
     * confirm closes the live; cancel leaves it running.
     */
    void confirm();

    void cancel();
}
