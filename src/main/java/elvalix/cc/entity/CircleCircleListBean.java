/*
 * Holds one page of DynamicEntity posts with its status and a String cursor; data is null until
 * setData runs and result is 0 until setResult runs.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the dynamic list requests. timestamp is sent back with the next page request.
 */
public class CircleCircleListBean {

    private int result;
    private String message;
    /**
     * Stored as a String and never parsed here, so getTimestamp returns exactly the text that was
     * set, or null if nothing was.
     */
    private String timestamp;
    private List<DynamicEntity> data;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DynamicEntity> getData() {
        return data;
    }

    public void setData(List<DynamicEntity> data) {
        this.data = data;
    }
}
