/*
 * Holds the small-group course booking response: result, message and a list of DataBean entries.
 * Each entry is one bought course with name, picture, coach, and bought, finished and remaining
 * periods as strings, plus a list of RecordBean bookings. DataBean and RecordBean implement
 * Serializable, so a DataBean and its records can go into an Intent as one extra; the outer class
 * does not implement it.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Small-group course bookings; a DataBean is passed to the training screen as an intent extra.
 */
public class XiaoTuanKeYYListBean {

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
     * It declares no serialVersionUID, so Java computes a default from the class shape; adding or
     * renaming a field changes that value, which matters when a serialized copy is read back by a
     * changed class.
     */
    public static class DataBean implements Serializable {

        private String smallCourseName;
        private String smallCourseImg;
        private String coachName;
        /**
         * Period counts are strings; nothing here checks that finished plus remaining equals
         * bought.
         */
        private String buyPeriod;
        private String finishPeriod;
        private String surplusPeriod;
        /**
         * To write this bean, the records must be RecordBean, which is itself Serializable, and
         * the List implementation must be serializable too, as ArrayList is; otherwise writing
         * fails with NotSerializableException.
         */
        private List<RecordBean> record;

        public String getSmallCourseName() {
            return smallCourseName;
        }

        public void setSmallCourseName(String smallCourseName) {
            this.smallCourseName = smallCourseName;
        }

        public String getSmallCourseImg() {
            return smallCourseImg;
        }

        public void setSmallCourseImg(String smallCourseImg) {
            this.smallCourseImg = smallCourseImg;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getBuyPeriod() {
            return buyPeriod;
        }

        public void setBuyPeriod(String buyPeriod) {
            this.buyPeriod = buyPeriod;
        }

        public String getFinishPeriod() {
            return finishPeriod;
        }

        public void setFinishPeriod(String finishPeriod) {
            this.finishPeriod = finishPeriod;
        }

        public String getSurplusPeriod() {
            return surplusPeriod;
        }

        public void setSurplusPeriod(String surplusPeriod) {
            this.surplusPeriod = surplusPeriod;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * One booking of the course; it has to stay Serializable because it travels inside its
         * DataBean's extra.
         */
        public static class RecordBean implements Serializable {

            private String orderId;
            private String courseName;
            private String invitationTime;
            private String qrCode;
            /**
             * state is an int with no meaning defined here; if it was never set it reads as 0.
             */
            private int state;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getInvitationTime() {
                return invitationTime;
            }

            public void setInvitationTime(String invitationTime) {
                this.invitationTime = invitationTime;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
