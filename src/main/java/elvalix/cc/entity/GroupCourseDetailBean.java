/*
 * Data model for course details: a top-level int result, a message and a list of DataBean entries.
 * Each entry has course, coach, organization, timing and booking fields plus a list of
 * CommonProblemBean question and answer pairs. Every scalar field of DataBean is a String,
 * including flags such as isFull and is_order, so checks compare text rather than booleans. Field
 * declarations are interleaved with accessors; Java allows a field to be used above its
 * declaration, so the order carries no meaning.
 */
package elvalix.cc.entity;

import java.util.List;

public class GroupCourseDetailBean {

    /**
     * Int result code kept beside message; this class attaches no meaning to any value.
     */
    private int result;
    private String message;
    /**
     * Null until setData is called. getData returns this same list, so changes made through it
     * alter the bean.
     */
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
     * Static nested, so it is built without an outer GroupCourseDetailBean. All its scalar fields
     * stay null until set.
     */
    public static class DataBean {

        /**
         * Phone numbers are Strings, so leading zeros and symbols are kept exactly as set.
         */
        private String coachPhone;
        private String courseImg;
        private String shareDesc;
        private String coachGood;

        /**
         * The accessor names keep the underscore, so JavaBeans introspection sees a property named
         * is_order, not isOrder.
         */
        public String getIs_order() {
            return is_order;
        }

        public void setIs_order(String is_order) {
            this.is_order = is_order;
        }

        private String address;
        private String coachHeadIco;
        /**
         * Text, not boolean, so a check must compare the string; null means it was never set.
         */
        private String isFull;
        private String courseId;
        private String scheduleId;
        /**
         * The underscored name is kept as is, and the value is text like isFull.
         */
        private String is_order;
        /**
         * Null until setCommonProblem is called; the getter hands back the stored list.
         */
        private List<CommonProblemBean> commonProblem;

        public String getCoachGood() {
            return coachGood;
        }

        public void setCoachGood(String coachGood) {
            this.coachGood = coachGood;
        }

        public String getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(String coachLevel) {
            this.coachLevel = coachLevel;
        }

        /**
         * Declared after its accessors; placement does not affect access.
         */
        private String coachLevel;
        private String coachName;
        /**
         * courseStartTime, courseEndTime, courseDate and courseWeek are separate strings. Nothing
         * here parses them or checks that the end follows the start.
         */
        private String courseEndTime;
        private String orgName;

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        private String commDesc;
        private String orderRules;
        /**
         * Identifier held as text, like courseId, scheduleId, storeId and coachId.
         */
        private String groupBookId;

        public String getCoachPhone() {
            return coachPhone;
        }

        public void setCoachPhone(String coachPhone) {
            this.coachPhone = coachPhone;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }

        public void setCourseEndTime(String courseEndTime) {
            this.courseEndTime = courseEndTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        public String getMatterAttention() {
            return matterAttention;
        }

        public void setMatterAttention(String matterAttention) {
            this.matterAttention = matterAttention;
        }

        public String getSuitablePopulation() {
            return suitablePopulation;
        }

        public void setSuitablePopulation(String suitablePopulation) {
            this.suitablePopulation = suitablePopulation;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCoachIntro() {
            return coachIntro;
        }

        public void setCoachIntro(String coachIntro) {
            this.coachIntro = coachIntro;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getOrgContactPhone() {
            return orgContactPhone;
        }

        public void setOrgContactPhone(String orgContactPhone) {
            this.orgContactPhone = orgContactPhone;
        }

        public String getTrainEffect() {
            return trainEffect;
        }

        public void setTrainEffect(String trainEffect) {
            this.trainEffect = trainEffect;
        }

        /**
         * The accessor names repeat the field spelling opeartingRoomNum exactly.
         */
        public String getOpeartingRoomNum() {
            return opeartingRoomNum;
        }

        public void setOpeartingRoomNum(String opeartingRoomNum) {
            this.opeartingRoomNum = opeartingRoomNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * These fields back the accessors above; Java resolves them regardless of declaration
         * order.
         */
        private String coachIntro;
        private String coachId;
        private String orgContactPhone;
        private String trainEffect;
        private String opeartingRoomNum;
        private String courseName;

        /**
         * Free text, like suitablePopulation and trainEffect; no length or format limit is
         * enforced.
         */
        private String matterAttention;

        private String suitablePopulation;
        private String courseStartTime;
        private String storeId;

        private String courseDate;

        public String getGroupBookId() {
            return groupBookId;
        }

        public void setGroupBookId(String groupBookId) {
            this.groupBookId = groupBookId;
        }

        public String getCommDesc() {
            return commDesc;
        }

        public void setCommDesc(String commDesc) {
            this.commDesc = commDesc;
        }

        public String getOrderRules() {
            return orderRules;
        }

        public void setOrderRules(String orderRules) {
            this.orderRules = orderRules;
        }

        public String getCourseWeek() {
            return courseWeek;
        }

        public void setCourseWeek(String courseWeek) {
            this.courseWeek = courseWeek;
        }

        private String courseWeek;

        public String getCoachHeadIco() {
            return coachHeadIco;
        }

        public void setCoachHeadIco(String coachHeadIco) {
            this.coachHeadIco = coachHeadIco;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public List<CommonProblemBean> getCommonProblem() {
            return commonProblem;
        }

        public void setCommonProblem(List<CommonProblemBean> commonProblem) {
            this.commonProblem = commonProblem;
        }

        /**
         * Question and answer pair with two int ids, commQuestionId and commId. Unlike the ids in
         * DataBean, these are numbers, not text.
         */
        public static class CommonProblemBean {
            /**
             * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int commQuestionId;
            private String questionDesc;
            private String answerText;
            private int commId;

            public int getCommQuestionId() {
                return commQuestionId;
            }

            public void setCommQuestionId(int commQuestionId) {
                this.commQuestionId = commQuestionId;
            }

            public String getQuestionDesc() {
                return questionDesc;
            }

            public void setQuestionDesc(String questionDesc) {
                this.questionDesc = questionDesc;
            }

            public String getAnswerText() {
                return answerText;
            }

            public void setAnswerText(String answerText) {
                this.answerText = answerText;
            }

            public int getCommId() {
                return commId;
            }

            public void setCommId(int commId) {
                this.commId = commId;
            }
        }
    }
}
