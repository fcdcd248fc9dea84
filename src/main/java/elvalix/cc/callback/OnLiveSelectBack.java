package elvalix.cc.callback;

/**
 * Chosen live filter: 0 all, 1 paid, 2 free, 3 replay, with its label.
 */
public interface OnLiveSelectBack {
    /**
     * status and name always describe the same chosen filter.
     */
    void onSelect(int status, String name);
}
