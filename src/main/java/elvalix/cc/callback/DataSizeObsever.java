package elvalix.cc.callback;

/**
 * Told by an adapter whether its list has data.
 */
public interface DataSizeObsever {
    void noDataCallBack();

    /**
     * It is called for a non-empty list; noDataCallBack covers the empty one.
     */
    void beDataCallBack(int type);
}
