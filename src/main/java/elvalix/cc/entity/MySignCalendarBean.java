/*
 * Holds one reply as a result code, a message, a long timestamp and a DataBean that wraps a list
 * of SignsBean entries, each with one signDate string. A caller reaches the dates in three steps:
 * getData, getSigns, then getSignDate on each entry.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Sign-in records of the user.
 */
public class MySignCalendarBean {

    /** 1 means success. */
    private int result;
    private String message;
    /** Server time in milliseconds. */
    private long timestamp;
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

    /**
     * A long holds millisecond counts beyond the int limit of 2147483647, which is under 25 days
     * of milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SignsBean> signs;

        public List<SignsBean> getSigns() {
            return signs;
        }

        public void setSigns(List<SignsBean> signs) {
            this.signs = signs;
        }

        public static class SignsBean {
            private String signDate;

            public String getSignDate() {
                return signDate;
            }

            public void setSignDate(String signDate) {
                this.signDate = signDate;
            }
        }
    }
}
