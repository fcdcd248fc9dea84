package elvalix.cc.callback;

/**
 * Asks the order activity to reload the order tab at the given position.
 */
public interface DingdanCallBack {
    /**
     * position is the tab index to reload.
     */
    void update(int position);
}
