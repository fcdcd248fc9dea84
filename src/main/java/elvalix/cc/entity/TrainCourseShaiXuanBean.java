/*
 * Holds the body-part filter answer: a result, a message and a list of DataBean options, each with
 * a type label, a type id and a checked flag, all stored as text.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Body parts offered by the course filter.
 */
public class TrainCourseShaiXuanBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs.
     */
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

    public static class DataBean {
        private String type;
        /** "0" is the "all" item. */
        private String typeId;
        /** "1" checked, "0" not. */
        private String isChecked;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Compare with "0".equals(getTypeId()) to find the "all" option, because == on Strings
         * compares references.
         */
        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getIsChecked() {
            return isChecked;
        }

        /**
         * Stores text, so checking an option means setIsChecked("1") and clearing it means
         * setIsChecked("0"), not a boolean.
         */
        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }
    }
}
