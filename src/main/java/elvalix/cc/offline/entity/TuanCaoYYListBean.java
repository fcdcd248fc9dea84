/*
 * Holds one group-exercise booking response: an int result, a message and a list of DataBean
 * bookings, each with course name, coach name, course date, start, end and a status string. Every
 * value, dates included, is a String or int set and read through plain accessors with no checks,
 * so a list that is never set stays null.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Group-exercise bookings of the member.
 */
public class TuanCaoYYListBean {

    /**
     * Numeric result kept apart from the readable message; this class gives its value no meaning.
     */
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
     * One booking row; course date, start and end are separate strings that are never parsed or
     * compared here.
     */
    public static class DataBean {

        private String courseName;
        private String coachName;
        private String courseDate;
        private String courseStartDate;
        private String courseEndDate;
        /** "0" to "3" */
        private String isStatus;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getCourseStartDate() {
            return courseStartDate;
        }

        public void setCourseStartDate(String courseStartDate) {
            this.courseStartDate = courseStartDate;
        }

        public String getCourseEndDate() {
            return courseEndDate;
        }

        public void setCourseEndDate(String courseEndDate) {
            this.courseEndDate = courseEndDate;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(String isStatus) {
            this.isStatus = isStatus;
        }
    }
}
