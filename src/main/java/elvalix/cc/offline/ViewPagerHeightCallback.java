package elvalix.cc.offline;

/**
 * 类描述：动态改变viewpager高度
 */
public interface ViewPagerHeightCallback {
    /**
     * @desc 显示之前会预加载高度
     *
     * @param position
     * @param hight
     */
    void onReceivedHeight(int position, int hight);

    /**
     * @desc 刷新后调用，重置高度
     *
     * @param position
     */
    void onResetHeight(int position);
}
