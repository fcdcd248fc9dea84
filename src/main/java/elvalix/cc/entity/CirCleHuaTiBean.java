/*
 * Wraps one topic page as a status code, a message and a list of TopicDetail items; the list is
 * null until setData runs, and result is 0 until setResult runs.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v32/topic/list: one page of topics.
 */
public class CirCleHuaTiBean {

    private int result;
    private String message;
    private List<TopicDetail> data;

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

    public List<TopicDetail> getData() {
        return data;
    }

    public void setData(List<TopicDetail> data) {
        this.data = data;
    }
}
