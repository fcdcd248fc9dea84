/*
 * Holds the answer listing training categories: result and message carry the status and data the
 * category entries, each of which becomes one tab.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/trainitem/itemtype: the training categories shown as tabs.
 */
public class AddTrainTitleBean {

    private int result;
    private String message;
    private List<AddTrainTitleData> data;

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

    public List<AddTrainTitleData> getData() {
        return data;
    }

    public void setData(List<AddTrainTitleData> data) {
        this.data = data;
    }
}
