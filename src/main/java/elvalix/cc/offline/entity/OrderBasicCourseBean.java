/*
 * Holds a response envelope with an int result, a message, a long timestamp and a list of course
 * records. Each DataBean entry is a flat set of String fields about one course: dates, names, ids,
 * coach and organisation details, a status and a type. Nothing is parsed here, so callers
 * interpret the formats themselves. If the list is missing, data stays null rather than becoming
 * empty, so iteration needs a null check.
 */
package elvalix.cc.offline.entity;

import java.util.List;

public class OrderBasicCourseBean {


    /**
     * result : 1
     * message : 授权成功
     * timestamp :
     * data :
     */

    private int result;
    private String message;
    /**
     * timestamp is a long that reads as 0 when it is never set; the sample leaves its value blank.
     */
    private long timestamp;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The fields listed in the sample come first. courseDate, isStatus, orgName, coachName and
     * type follow and are not in the sample, so whether they are filled depends on the data
     * source.
     */
    public static class DataBean {
        /**
         * courseStartDate :
         * courseEndDate :
         * commImg :
         * courseName : jjjj
         * coachLever : C1教练
         * groupBookingId :
         * coachHeadIco :
         * courseId : 1254
         */

        private String courseStartDate;
        private String courseEndDate;
        private String commImg;
        private String courseName;
        /**
         * coachLever keeps its spelling. The sample shows a level label such as C1教练, held as
         * plain text.
         */
        private String coachLever;
        private String groupBookingId;
        private String coachHeadIco;
        /**
         * courseId is a String even though the sample value 1254 is numeric, so compare it with
         * equals, not ==.
         */
        private String courseId;
        private String courseDate;
        /**
         * isStatus holds the status as text, and this class defines no set of allowed values.
         */
        private String isStatus;
        private String orgName;
        private String coachName;
        /**
         * type is free text too; nothing here restricts it to known values.
         */
        private String type;

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(String isStatus) {
            this.isStatus = isStatus;
        }

        public String getCourseEndDate() {
            return courseEndDate;
        }

        public void setCourseEndDate(String courseEndDate) {
            this.courseEndDate = courseEndDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCourseStartDate() {
            return courseStartDate;
        }

        public void setCourseStartDate(String courseStartDate) {
            this.courseStartDate = courseStartDate;
        }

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

        public String getCoachLever() {
            return coachLever;
        }

        public void setCoachLever(String coachLever) {
            this.coachLever = coachLever;
        }

        public String getGroupBookingId() {
            return groupBookingId;
        }

        public void setGroupBookingId(String groupBookingId) {
            this.groupBookingId = groupBookingId;
        }

        public String getCoachHeadIco() {
            return coachHeadIco;
        }

        public void setCoachHeadIco(String coachHeadIco) {
            this.coachHeadIco = coachHeadIco;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }
}
