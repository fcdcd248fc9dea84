package elvalix.cc.entity;

import java.io.Serializable;

/**
 * The envelope every server answer carries: result 1 means success, message says why otherwise.
 */
public class BaseEntity implements Serializable {

    /**
     * 0 when absent, which counts as failure because only 1 means success.
     */
    private int result;
    private String message;
    private String msg;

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

    public String getMsg() {
        return msg;
    }
}
