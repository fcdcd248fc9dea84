/*
 * Keeps the reply listing coach invitations that wait for an answer: a result code, a message, and
 * one entry per invitation. Each entry holds ids, display names, an image, the invite time and a
 * flag, all as strings, and none of them is parsed here. data stays null until set.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Coach invitations waiting for the member's answer.
 */
public class CoachOrderBean {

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
         * orderInfoId, coachId and commId are three separate ids kept as text, and none is derived
         * from another in this class.
         */
        private String orderInfoId;
        private String coachId;
        private String coachName;
        private String commId;
        private String commName;
        private String commImg;
        private String orgName;
        /**
         * This key is inviteTime, while CoachApplyRecordBean uses invitationTime, so entries of
         * the two classes are not interchangeable.
         */
        private String inviteTime;
        /**
         * flag is raw text whose values are not fixed by this class; compare it as a string.
         */
        private String flag;

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(String inviteTime) {
            this.inviteTime = inviteTime;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
