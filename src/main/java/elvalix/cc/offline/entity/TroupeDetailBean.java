/*
 * Holds a response envelope with an int result, a message, a long timestamp and a list of schedule
 * records. Each DataBean entry combines several parts of one course: its product data, its
 * timetable (week, days, start and end times, date), booking and queue counts, and its rules and
 * notices. It also carries a list of coaches and a list of question-and-answer pairs. Unlike the
 * other detail beans, two flags, is_buy and is_order, start as "1" before any setter runs. Nearly
 * all values are Strings, so numbers and times need parsing by the reader.
 */
package elvalix.cc.offline.entity;

import java.util.List;

public class TroupeDetailBean {

    /**
     * result : 1
     * message : 成功
     * timestamp :
     * data :
     */

    private int result;
    private String message;
    private long timestamp;
    /**
     * data may be null when it is never set; the wrapper does not replace it with an empty list.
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
     * DataBean mixes field declarations in among its accessors. Fields such as commTurnImgs,
     * coachList and commonProblem are declared further down but belong to the same record.
     */
    public static class DataBean {
        /**
         * is_buy starts as "1", so getIs_buy returns "1" unless setIs_buy or a direct assignment
         * replaces it, including with null.
         */
        private String is_buy = "1";

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        /**
         * is_order has the same default of "1". The two initialisers are independent, so their
         * position among the accessors does not change behaviour.
         */
        private String is_order = "1";

        public String getIs_order() {
            return is_order;
        }

        public void setIs_order(String is_order) {
            this.is_order = is_order;
        }

        /**
         * validitydays : 1
         * orgContactPhone :
         * opeartingRoomNum : 11
         * orderRules : 1.1.2预订条件 预订时，需确保卡内余额大于教练课程总价，否则预订失败0 1.3.1预订有效期 a)预订待开课教练课，约课时间节点需在4小时后&72小时内，并于约课时间开始前2小时前进行预订b)预订1小时后未开始课程，将收取全额教练费用1.4.1约课成功 a)因课时不足导致约课失败，将短信通知客户b)返还费用将为6%的手续费0 return
         * price :
         * courseWeek : 星期天
         * courseStartTime : 15:50
         * matterAttention : you learn
         * orderNum : 6
         * courseEndTime : 16:50
         * weekdays : 0,1,2,3,4,5,6
         * commId : 30
         * coachList :
         * isFull : 0
         * validityTime :
         * classHour : 65
         * scheduleId : 36
         * peopleNum : 2
         * queuqeNum : 0
         * trainEffect : ktytky
         * address :
         * groupBookId : 1162
         * commDesc : 哈哈哈哈 美女护理 按摩
         * shareDesc :
         * queueSeat : 2
         * courseId : 53
         * degreeDifficulty : fgyj
         * commonProblem : []
         * is_buy : 1
         * fatBurning : ghkykyk
         * storeId : 13
         * courseName : 美女护理 按摩 开启你的体验课
         * commTags : 新用户正在使用
         * commTurnImgs :
         * orgName :
         * suitablePopulation : jgjutftit
         * notice :
         */

        private String validitydays;
        private String orgContactPhone;
        /**
         * opeartingRoomNum keeps its spelling in both the field and its accessors, so change them
         * together when renaming.
         */
        private String opeartingRoomNum;
        /**
         * In the sample, orderRules is one long block of free text with numbered clauses run
         * together. Nothing here splits or parses it.
         */
        private String orderRules;
        private String price;
        private String courseWeek;
        /**
         * courseStartTime and courseEndTime are hour:minute text in the sample (15:50 and 16:50).
         * Any duration must be worked out by parsing both values.
         */
        private String courseStartTime;
        private String matterAttention;
        /**
         * orderNum and peopleNum are counts held as text (6 and 2 in the sample). Numeric checks
         * need Integer.parseInt first, which throws NumberFormatException on a blank value.
         */
        private String orderNum;
        private String courseEndTime;
        /**
         * weekdays is a comma-separated string in the sample, 0,1,2,3,4,5,6, so splitting on
         * commas gives seven entries. courseWeek is a separate field that holds a day name as
         * text.
         */
        private String weekdays;
        private String commId;
        /**
         * isFull is stored as text rather than a boolean, so checks compare strings such as the
         * "0" in the sample.
         */
        private String isFull;
        private String validityTime;
        /**
         * classHour is stored as given and is not derived from the start and end times.
         */
        private String classHour;
        /**
         * scheduleId, groupBookId, courseId and commId are separate identifiers, all kept as
         * strings (36, 1162, 53 and 30 in the sample).
         */
        private String scheduleId;
        private String peopleNum;
        /**
         * queuqeNum keeps its spelling in the field and its accessors. The sample shows it as 0
         * and queueSeat as 2.
         */
        private String queuqeNum;
        private String trainEffect;
        private String address;
        private String groupBookId;
        private String commDesc;
        private String shareDesc;
        private String queueSeat;
        private String courseId;
        private String degreeDifficulty;
        /**
         * fatBurning, degreeDifficulty, trainEffect and suitablePopulation are free-text
         * descriptions with no format rules here.
         */
        private String fatBurning;
        private String storeId;
        private String courseName;
        /**
         * commTags is a single string, not a list, even though commTurnImgs is a List<String>.
         */
        private String commTags;
        /**
         * commPrice is not in the sample, while price is, though with a blank value. The two are
         * kept as separate strings.
         */
        private String commPrice;
        private String orgName;
        private String suitablePopulation;
        /**
         * notice, shareDesc and address are blank in the sample. None has a default, so each stays
         * null until assigned.
         */
        private String notice;
        /**
         * courseTime, courseDate, isBuy and courseImg do not appear in the sample. isBuy is a
         * different field from is_buy and has no default, so the two flags can hold different
         * values.
         */
        private String courseTime;
        private String courseDate;
        private String isBuy;
        private String courseImg;

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }

        public void setCourseEndTime(String courseEndTime) {
            this.courseEndTime = courseEndTime;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(String courseDate) {
            this.courseDate = courseDate;
        }

        /**
         * commTurnImgs is a List<String>, though the sample leaves it blank; if it is never set,
         * the field stays null.
         */
        private List<String> commTurnImgs;

        public String getCommTags() {
            return commTags;
        }



        public void setCommTags(String commTags) {
            this.commTags = commTags;
        }

        public List<String> getCommTurnImgs() {
            return commTurnImgs;
        }

        public void setCommTurnImgs(List<String> commTurnImgs) {
            this.commTurnImgs = commTurnImgs;
        }

        /**
         * coachList holds one CoachListBean entry for each coach attached to the record.
         */
        private List<CoachListBean> coachList;

        /**
         * commonProblem holds question-and-answer pairs. The sample shows it as an empty array, so
         * an empty list is a normal case.
         */
        private List<CommonProblemBean> commonProblem;

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getWeekdays() {
            return weekdays;
        }

        public void setWeekdays(String weekdays) {
            this.weekdays = weekdays;
        }

        public String getMatterAttention() {
            return matterAttention;
        }

        public void setMatterAttention(String matterAttention) {
            this.matterAttention = matterAttention;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public String getValiditydays() {
            return validitydays;
        }

        public void setValiditydays(String validitydays) {
            this.validitydays = validitydays;
        }

        public String getOrgContactPhone() {
            return orgContactPhone;
        }

        public void setOrgContactPhone(String orgContactPhone) {
            this.orgContactPhone = orgContactPhone;
        }

        public String getOpeartingRoomNum() {
            return opeartingRoomNum;
        }

        public void setOpeartingRoomNum(String opeartingRoomNum) {
            this.opeartingRoomNum = opeartingRoomNum;
        }

        public String getOrderRules() {
            return orderRules;
        }

        public void setOrderRules(String orderRules) {
            this.orderRules = orderRules;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCourseWeek() {
            return courseWeek;
        }

        public void setCourseWeek(String courseWeek) {
            this.courseWeek = courseWeek;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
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

        public String getCommPrice() {
            return commPrice;
        }

        public void setCommPrice(String commPrice) {
            this.commPrice = commPrice;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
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

        public String getQueueSeat() {
            return queueSeat;
        }

        public void setQueueSeat(String queueSeat) {
            this.queueSeat = queueSeat;
        }

        public String getDegreeDifficulty() {
            return degreeDifficulty;
        }

        public void setDegreeDifficulty(String degreeDifficulty) {
            this.degreeDifficulty = degreeDifficulty;
        }

        public String getSuitablePopulation() {
            return suitablePopulation;
        }

        public void setSuitablePopulation(String suitablePopulation) {
            this.suitablePopulation = suitablePopulation;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(String peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getTrainEffect() {
            return trainEffect;
        }

        public void setTrainEffect(String trainEffect) {
            this.trainEffect = trainEffect;
        }

        public String getFatBurning() {
            return fatBurning;
        }

        public void setFatBurning(String fatBurning) {
            this.fatBurning = fatBurning;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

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

        /**
         * Returns the stored text unchanged. A null result means the value was never set, which is
         * different from "0".
         */
        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getQueuqeNum() {
            return queuqeNum;
        }

        public void setQueuqeNum(String queuqeNum) {
            this.queuqeNum = queuqeNum;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<CoachListBean> getCoachList() {
            return coachList;
        }

        public void setCoachList(List<CoachListBean> coachList) {
            this.coachList = coachList;
        }

        /**
         * Returns null rather than an empty list when nothing was set.
         */
        public List<CommonProblemBean> getCommonProblem() {
            return commonProblem;
        }

        public void setCommonProblem(List<CommonProblemBean> commonProblem) {
            this.commonProblem = commonProblem;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        /**
         * CommonProblemBean pairs one question text with its answer text, both stored as given.
         */
        public static class CommonProblemBean {
            /**
             * questionDesc :
             * answerText :
             */

            private String questionDesc;
            private String answerText;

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
        }

        /**
         * CoachListBean stores all coach data as Strings, including coachLevel and coachId, which
         * the sample shows as 1 and 30. Compare them with equals.
         */
        public static class CoachListBean {
            /**
             * coachName :
             * coachGood :
             * coachIntro :
             * coachHeadIco :
             * coachPhone :
             * coachLevel : 1
             * coachId : 30
             */

            private String coachName;
            private String coachGood;
            private String coachIntro;
            /**
             * coachHeadIco and coachPhone are blank in the sample, so readers should expect null
             * or empty values.
             */
            private String coachHeadIco;
            private String coachPhone;
            private String coachLevel;
            private String coachId;

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachGood() {
                return coachGood;
            }

            public void setCoachGood(String coachGood) {
                this.coachGood = coachGood;
            }

            public String getCoachHeadIco() {
                return coachHeadIco;
            }

            public void setCoachHeadIco(String coachHeadIco) {
                this.coachHeadIco = coachHeadIco;
            }

            public String getCoachPhone() {
                return coachPhone;
            }

            public void setCoachPhone(String coachPhone) {
                this.coachPhone = coachPhone;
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

            public String getCoachLevel() {
                return coachLevel;
            }

            public void setCoachLevel(String coachLevel) {
                this.coachLevel = coachLevel;
            }
        }
    }
}
