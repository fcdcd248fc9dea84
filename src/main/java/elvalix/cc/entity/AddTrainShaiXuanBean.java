package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/trainitem/filterlist: the filter groups of the add-training screen.
 * The popups read data as body part, difficulty and equipment at indexes 0, 1 and 2.
 */
public class AddTrainShaiXuanBean {

    private int result;
    private String message;
    /**
     * Read by position, so if the server changes the group order, the popups show the wrong
     * groups.
     */
    private List<AddTrainShaiXuanData> data;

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

    public List<AddTrainShaiXuanData> getData() {
        return data;
    }

    public void setData(List<AddTrainShaiXuanData> data) {
        this.data = data;
    }
}
