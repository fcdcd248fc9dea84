/*
 * Holds a list of booking records, each with an image, course and coach names, an invitation time,
 * a type and a status, all as strings. Because result is a String here, a check written as result
 * == 1, as for the int-based answers, will not compile. Compare with "1".equals(result), which
 * also copes with a null result.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Booking records; unlike most answers, result is text ("1" means success).
 */
public class OrderRecordBean {

    private String result;
    private String message;
    /**
     * Null until set, with one DataBean per booking.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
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

        private String commImg;
        private String courseName;
        private String coachName;
        /**
         * Text, not a date type, so any ordering or arithmetic on it needs parsing first.
         */
        private String invitationTime;
        /**
         * type and status are free strings, and nothing here limits their values.
         */
        private String type;
        private String status;

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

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

        public String getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
