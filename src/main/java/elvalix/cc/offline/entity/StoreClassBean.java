/*
 * Returns a list of DataBean courses, each with an id, course name, coach, picture, start and end
 * dates as text, plus an int status and an int num. Both ints default to 0 when never set. Because
 * 0 is also the bookable status code, an entry whose status was never filled in reads as bookable.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Courses of a gym on one date.
 */
public class StoreClassBean {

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

    public static class DataBean {

        /**
         * The id is text, so compare it with equals.
         */
        private String id;
        private String courseName;
        private String coach;
        private String pic;
        /**
         * startDate and endDate are strings. Comparing them as strings orders them correctly only
         * if both share one fixed format.
         */
        private String startDate;
        private String endDate;
        /** 0 book, 1 booked, 2 queued, 3 queueing, 4 not open */
        private int status;
        /** queue length */
        private int num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNum() {
            return num;
        }

        /**
         * Nothing stops a negative value, and the field just holds whatever is set.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
