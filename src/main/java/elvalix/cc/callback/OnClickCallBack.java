package elvalix.cc.callback;

/**
 * Click on a list row, given by its position.
 */
public interface OnClickCallBack {
    /**
     * position is the clicked row's index in the list.
     */
    void onClickCallBack(int position);
}
