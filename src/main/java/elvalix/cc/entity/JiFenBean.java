/*
 * Holds one reply as a result code, a message and a list of DataBean records, each with
 * description, createDate and point text.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Points records.
 */
public class JiFenBean {

    /** 1 means success. */
    private int result;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One points record. */
    public static class DataBean {
        /**
         * DataBean declares getters but no setters, so no code here assigns description,
         * createDate or point; each reads null unless filled some other way.
         */
        private String description;

        public String getDescription() {
            return description;
        }

        private String createDate;

        public String getCreateDate() {
            return createDate;
        }

        private String point;

        public String getPoint() {
            return point;
        }

    }
}
