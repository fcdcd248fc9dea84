package elvalix.cc.entity;

/**
 * Time left before a small-group course starts.
 */
public class LessSurPlusBean {

    /** 1 means success. */
    private int result;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** Seconds as numeric text; null when nothing is booked. */
        private String surplusTime;

        /**
         * Parse to a number before counting down. For example "3725" is 1 h 2 min 5 s. Check for
         * null first, as a missing value means nothing is booked.
         */
        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }
    }
}
