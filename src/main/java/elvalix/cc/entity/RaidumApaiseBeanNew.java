/*
 * Holds only the result code and message of the add-comment answer; an unset result reads 0, which
 * differs from the success value 1.
 */
package elvalix.cc.entity;

/**
 * Answer of the add-comment call.
 */
public class RaidumApaiseBeanNew {

    /** 1 means success. */
    private int result;
    private String message;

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
