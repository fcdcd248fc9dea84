package elvalix.cc.callback;

/**
 * Tells the add-dynamic page which picture slot was tapped.
 */
public interface CircleEvaCallBack {
    /**
     * number identifies the tapped picture slot.
     */
    void callNum(int number);
}
