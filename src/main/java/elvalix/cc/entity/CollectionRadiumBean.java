/*
 * Wraps a collection list response as a status code, a message and a list of CollRadiumData
 * entries; data is null until setData runs, so callers treat null like an empty list.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the collection list requests.
 */
public class CollectionRadiumBean {

    private int result;
    private String message;
    private List<CollRadiumData> data;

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

    public List<CollRadiumData> getData() {
        return data;
    }

    public void setData(List<CollRadiumData> data) {
        this.data = data;
    }
}
