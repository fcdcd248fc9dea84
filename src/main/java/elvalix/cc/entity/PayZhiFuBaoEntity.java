/*
 * Holds one reply as a result code, a message and data as a single String rather than a nested
 * bean; the string is returned exactly as set, and is null until setData runs.
 */
package elvalix.cc.entity;

/**
 * Alipay order string built by the server.
 */
public class PayZhiFuBaoEntity {

    /** 1 means success. */
    private int result;
    private String message;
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
