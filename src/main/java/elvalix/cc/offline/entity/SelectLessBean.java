/*
 * Returns a flat list of DataBean slots, each a time-range string with an int state. There is no
 * date or coach field here, so the caller has to keep track of which day and coach the list
 * belongs to.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Bookable lesson times of a coach on one day.
 */
public class SelectLessBean {

    private int result;
    private String message;
    /**
     * Null until set, and it may also be empty, so check both before indexing.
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

        /** e.g. "09:00-10:00" */
        private String courseTime;
        /** 1 means bookable */
        private int state;

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
