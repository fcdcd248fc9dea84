package elvalix.cc.entity;

/**
 * Answer of the live permission check; result 1 means allowed.
 */
public class LiveRootBean {

    /** 1 means success. */
    private int result;
    private String message;

    /**
     * There is no data field, so result alone decides. An unset result reads as 0, which is not
     * allowed.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
