/*
 * Carries the bookable slots of one group course: a result code, a message and DataBean slots.
 * Each slot holds server values plus one local checked flag.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Bookable time slots of a training-camp group course.
 */
public class TrainingCampBean {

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

    /**
     * One slot. Every value is a plain string kept as given, so splitting the date and testing for
     * a full slot are left to the reader.
     */
    public static class DataBean {
        private String storeId;
        private String courseId;
        /** The time follows a "*". */
        private String startDate;
        private String endDate;
        private String haveClassDate;
        /** "已约满" when full. */
        private String status;
        /** Local selection state. */
        private boolean checked;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        /**
         * The time is the text after "*", read as startDate.substring(startDate.indexOf('*') + 1).
         * With no "*", indexOf gives -1 and the whole string comes back.
         */
        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getHaveClassDate() {
            return haveClassDate;
        }

        public void setHaveClassDate(String haveClassDate) {
            this.haveClassDate = haveClassDate;
        }

        /**
         * Test with "已约满".equals(status), which also treats a null status as not full.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Starts false on each new instance. setChecked changes only this slot, so keeping a
         * single choice needs the other slots cleared by the caller.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
