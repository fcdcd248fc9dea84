/*
 * Holds the detail response for one gym: result, message and one DataBean with the gym's id, name,
 * address, telephone and an int type, plus three lists. memberCardList holds MemberCardListBean
 * cards, smallCourseList holds SmallCourseListBean courses that each name their coach by id and
 * name, and coachList holds CoachListBean coaches. The lists are independent and each stays null
 * when unset. Nothing in these classes links a course's coachId to an entry of coachList.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Gym detail with its member cards, small-group courses and coaches.
 */
public class VenueDetailBean {

    /**
     * Top-level status of the request; data can still be null when no DataBean was set.
     */
    private int result;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The gym record; type is its only numeric field, and because no meaning is defined here, its
     * default of 0 looks the same as a real 0.
     */
    public static class DataBean {

        /**
         * orgId is a string id, so it is compared as text rather than as a number.
         */
        private String orgId;
        private String orgName;
        private String orgAddress;
        private String orgTel;
        private int type;
        /**
         * Three independent lists; an unset one is null, not empty, and entries keep the order
         * they were set in.
         */
        private List<MemberCardListBean> memberCardList;
        private List<SmallCourseListBean> smallCourseList;
        private List<CoachListBean> coachList;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgAddress() {
            return orgAddress;
        }

        public void setOrgAddress(String orgAddress) {
            this.orgAddress = orgAddress;
        }

        public String getOrgTel() {
            return orgTel;
        }

        public void setOrgTel(String orgTel) {
            this.orgTel = orgTel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<MemberCardListBean> getMemberCardList() {
            return memberCardList;
        }

        public void setMemberCardList(List<MemberCardListBean> memberCardList) {
            this.memberCardList = memberCardList;
        }

        public List<SmallCourseListBean> getSmallCourseList() {
            return smallCourseList;
        }

        public void setSmallCourseList(List<SmallCourseListBean> smallCourseList) {
            this.smallCourseList = smallCourseList;
        }

        public List<CoachListBean> getCoachList() {
            return coachList;
        }

        public void setCoachList(List<CoachListBean> coachList) {
            this.coachList = coachList;
        }

        /**
         * One member card sold at this gym; commId identifies it and commPrice is text, so any
         * price arithmetic has to parse it first.
         */
        public static class MemberCardListBean {

            private String commId;
            private String commName;
            private String commImg;
            private String commPrice;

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

            public String getCommPrice() {
                return commPrice;
            }

            public void setCommPrice(String commPrice) {
                this.commPrice = commPrice;
            }
        }

        /**
         * One small-group course; it carries its own coach id and name, separate from the entries
         * in coachList.
         */
        public static class SmallCourseListBean {

            private String smallCourseId;
            private String smallCourseName;
            private String smallCourseImg;
            /**
             * smallCoursePrice and smallCourseItem are strings; nothing here checks their format.
             */
            private String smallCoursePrice;
            private String smallCourseItem;
            /**
             * coachId is the only coach identifier in this file, and CoachListBean has no id, so a
             * course can be matched to a coach entry only by name.
             */
            private String coachId;
            private String coachName;

            public String getSmallCourseId() {
                return smallCourseId;
            }

            public void setSmallCourseId(String smallCourseId) {
                this.smallCourseId = smallCourseId;
            }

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

            public String getSmallCoursePrice() {
                return smallCoursePrice;
            }

            public void setSmallCoursePrice(String smallCoursePrice) {
                this.smallCoursePrice = smallCoursePrice;
            }

            public String getSmallCourseItem() {
                return smallCourseItem;
            }

            public void setSmallCourseItem(String smallCourseItem) {
                this.smallCourseItem = smallCourseItem;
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
        }

        /**
         * One coach of the gym, with name, picture, star level and skill text; it has no id field.
         */
        public static class CoachListBean {

            private String coachName;
            private String coachImg;
            /** number of stars */
            private int coachLevel;
            /**
             * Skill description kept as one string; nothing here splits it into separate skills.
             */
            private String coachSkill;

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachImg() {
                return coachImg;
            }

            public void setCoachImg(String coachImg) {
                this.coachImg = coachImg;
            }

            /**
             * Returns the star count as an int, which is 0 if it was never set.
             */
            public int getCoachLevel() {
                return coachLevel;
            }

            public void setCoachLevel(int coachLevel) {
                this.coachLevel = coachLevel;
            }

            public String getCoachSkill() {
                return coachSkill;
            }

            public void setCoachSkill(String coachSkill) {
                this.coachSkill = coachSkill;
            }
        }
    }
}
