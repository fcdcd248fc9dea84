/*
 * Carries one server answer about joined courses: a result code, a message and a list of TrainBean
 * items. Each value is stored and returned as given by plain getters and setters.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Training courses the user joined.
 */
public class TrainMainListEntity {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until set; AddTrainFragmentItem tests for null and empty before adding any items.
     */
    private List<TrainBean> data;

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

    public List<TrainBean> getData() {
        return data;
    }

    public void setData(List<TrainBean> data) {
        this.data = data;
    }
}
