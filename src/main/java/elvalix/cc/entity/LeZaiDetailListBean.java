/*
 * Holds one reply as a result code, a message and a list of items typed as the top-level
 * LeZaiEntity class rather than a nested DataBean.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Related videos of a video.
 */
public class LeZaiDetailListBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs.
     */
    private List<LeZaiEntity> data;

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

    public List<LeZaiEntity> getData() {
        return data;
    }

    public void setData(List<LeZaiEntity> data) {
        this.data = data;
    }
}
