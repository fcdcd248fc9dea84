/*
 * Keeps the reply listing group courses: a result code, a message, and one entry per course
 * session. Each entry carries the course, its date and times, the coach, the gym and its distance,
 * purchase and price details, and booking figures: booked and total places as text, the queue
 * length as an int, plus full and status markers. Only num is numeric, and every other field is a
 * string that callers parse or compare.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Basic group-course list.
 */
public class CourseBasicBean {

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
     * One course session; ids, names and times are strings, and num is the only primitive field.
     */
    public static class DataBean {

        private String courseId;
        private String courseName;
        private String courseImg;
        private String courseDate;
        private String coachName;
        private String coachStartTime;
        private String courseEndTime;
        private String gymId;
        private String gymName;
        /**
         * distance is text, so ordering courses by it needs parsing first, because as strings "10"
         * sorts before "9".
         */
        private String distance;
        private String flag;
        /**
         * isBuy here has no underscore, unlike is_buy in CoachDetailBean.
         */
        private String isBuy;
        private String courseHour;
        /**
         * coursePrice is text, so summing needs a parse such as new BigDecimal(coursePrice); for
         * example, "59.00" plus "59.00" gives 118.00.
         */
        private String coursePrice;
        /** numeric text */
        private String bookNum;
        /** numeric text */
        private String totalNum;
        /** queue length */
        private int num;
        /** "0" means full */
        private String isFull;
        /**
         * status is a separate string from isFull and flag, and this class fixes none of its
         * values.
         */
        private String status;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCoachStartTime() {
            return coachStartTime;
        }

        public void setCoachStartTime(String coachStartTime) {
            this.coachStartTime = coachStartTime;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }

        public void setCourseEndTime(String courseEndTime) {
            this.courseEndTime = courseEndTime;
        }

        public String getGymId() {
            return gymId;
        }

        public void setGymId(String gymId) {
            this.gymId = gymId;
        }

        public String getGymName() {
            return gymName;
        }

        public void setGymName(String gymName) {
            this.gymName = gymName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(String courseHour) {
            this.courseHour = courseHour;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        /**
         * Text count. With bookNum "12" and totalNum "20", Integer.parseInt on both gives 20 - 12
         * = 8 places left; empty or non-numeric text throws NumberFormatException.
         */
        public String getBookNum() {
            return bookNum;
        }

        public void setBookNum(String bookNum) {
            this.bookNum = bookNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * An int, so a queue length that was never set reads as 0, not null, and looks the same as
         * an empty queue.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Text flag; "0".equals(getIsFull()) is the full test, and it also handles null without
         * throwing.
         */
        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
