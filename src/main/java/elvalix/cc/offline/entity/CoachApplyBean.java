/*
 * Holds a response envelope with a message, a data object and a result kept as a String, unlike
 * the int result in the sibling beans. The data object splits its entries into two lists. noAgree
 * is typed as NoAgreeBean records, each describing a coach and an invitation. Agree is an untyped
 * List<?>, so its elements need a cast before use. Setters store the values as given, and getters
 * return the same references.
 */
package elvalix.cc.offline.entity;

import java.util.List;

public class CoachApplyBean {


    /**
     * result : 1
     * message : 成功
     * data :
     */

    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * noAgree :
         * Agree :
         */

        private List<NoAgreeBean> noAgree;
        /**
         * The field keeps the capital A of the Agree key in the sample. Its elements come back as
         * List<?>, so each one needs a cast.
         */
        private List<?> Agree;

        public List<NoAgreeBean> getNoAgree() {
            return noAgree;
        }

        public void setNoAgree(List<NoAgreeBean> noAgree) {
            this.noAgree = noAgree;
        }

        public List<?> getAgree() {
            return Agree;
        }

        public void setAgree(List<?> Agree) {
            this.Agree = Agree;
        }

        /**
         * Every field in NoAgreeBean is a String except coachId. coachId is an int that reads as 0
         * when unset. coachLevel is text, so a sample value such as -1 must be parsed before any
         * numeric comparison.
         */
        public static class NoAgreeBean {
            /**
             * coachName :
             * coachId : 131
             * coachLevel : -1
             * coachImg :
             * teachType : 体能训练
             * invitationTime :
             * orderInfoId :
             * status : 0
             */

            private String coachName;
            private int coachId;
            private String coachLevel;
            private String coachImg;
            private String teachType;
            private String invitationTime;
            private String orderInfoId;
            /**
             * status is text as well; the sample shows 0. Compare it with equals, because == on
             * Strings compares references.
             */
            private String status;

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getOrderInfoId() {
                return orderInfoId;
            }

            public void setOrderInfoId(String orderInfoId) {
                this.orderInfoId = orderInfoId;
            }

            public String getCoachImg() {
                return coachImg;
            }

            public void setCoachImg(String coachImg) {
                this.coachImg = coachImg;
            }

            public String getTeachType() {
                return teachType;
            }

            public void setTeachType(String teachType) {
                this.teachType = teachType;
            }

            public String getInvitationTime() {
                return invitationTime;
            }

            public void setInvitationTime(String invitationTime) {
                this.invitationTime = invitationTime;
            }

            public int getCoachId() {
                return coachId;
            }

            public void setCoachId(int coachId) {
                this.coachId = coachId;
            }

            public String getCoachLevel() {
                return coachLevel;
            }

            public void setCoachLevel(String coachLevel) {
                this.coachLevel = coachLevel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
