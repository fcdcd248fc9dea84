package elvalix.cc.callback;

/**
 * Click that hands back the chosen object.
 */
public interface SingleObjectClickCallBack {
    /**
     * The receiver casts o to whatever type the sender passes.
     */
    void onClickCallBack(Object o);
}
