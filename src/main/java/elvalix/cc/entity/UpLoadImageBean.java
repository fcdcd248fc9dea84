package elvalix.cc.entity;

/**
 * Answer of the head image upload; data is the new image url.
 */
public class UpLoadImageBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Use this as the new image url only when result is 1; otherwise it may be null.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
