/*
 * Holds a response envelope with an int result, a message and a single detail object rather than a
 * list. The DataBean gathers one item's product data (id, name, price, description, class hours
 * and an image list), its coach and organisation details, and a purchase flag. Nearly every field
 * is text. coachLevel is the only int field, and turnImgList is an untyped List<?>.
 */
package elvalix.cc.offline.entity;

import java.util.List;

public class SGCDetailBean {


    /**
     * result : 1
     * message : 成功
     * data :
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

    /**
     * The sample below shows the shape of one detail record, with turnImgList as an empty array.
     */
    public static class DataBean {
        /**
         * SuitablePop : class_txt
         * matterAttention : class_txt
         * orgAddress :
         * coachId : 231
         * trainEffect : class_txt
         * orgId : 186
         * coachLevel : 1
         * coachTel :
         * commDesc : class_txt
         * coachGood : 30
         * orgTel :
         * commId : 633
         * coachImg :
         * commName : 这是商品名称
         * classHour : 60
         * turnImgList : []
         * commPrice : 3.00
         * coachName :
         * is_buy : 1
         */

        private String SuitablePop;
        private String matterAttention;
        private String orgAddress;
        private String coachId;
        private String trainEffect;
        private String orgId;
        /**
         * coachLevel is the only int field, so a missing value reads as 0 rather than null and
         * cannot be told apart from a real 0.
         */
        private int coachLevel;
        private String coachTel;
        private String commDesc;
        /**
         * coachGood holds a number as text, such as 30 in the sample.
         */
        private String coachGood;
        private String orgTel;
        private String commId;
        private String coachImg;
        private String commName;
        /**
         * classHour is text; the sample shows 60 with no unit in the value, so callers convert and
         * label it themselves.
         */
        private String classHour;
        /**
         * commPrice stays a String such as 3.00, which keeps the two decimal places exactly as
         * given; arithmetic needs an explicit parse.
         */
        private String commPrice;
        private String coachName;
        /**
         * is_buy keeps the underscore of the sample key and holds a text flag; the sample shows 1.
         * Unlike TroupeDetailBean.DataBean, it has no default, so it stays null until set.
         */
        private String is_buy;
        /**
         * turnImgList is declared as List<?>, so the element type is unknown here and each element
         * needs a cast.
         */
        private List<?> turnImgList;

        /**
         * The accessor names for is_buy keep the underscore: getIs_buy and setIs_buy.
         */
        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getCommPrice() {
            return commPrice;
        }

        public void setCommPrice(String commPrice) {
            this.commPrice = commPrice;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getSuitablePop() {
            return SuitablePop;
        }

        public void setSuitablePop(String SuitablePop) {
            this.SuitablePop = SuitablePop;
        }

        public String getMatterAttention() {
            return matterAttention;
        }

        public void setMatterAttention(String matterAttention) {
            this.matterAttention = matterAttention;
        }

        public String getOrgAddress() {
            return orgAddress;
        }

        public void setOrgAddress(String orgAddress) {
            this.orgAddress = orgAddress;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getTrainEffect() {
            return trainEffect;
        }

        public void setTrainEffect(String trainEffect) {
            this.trainEffect = trainEffect;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(int coachLevel) {
            this.coachLevel = coachLevel;
        }

        public String getCoachTel() {
            return coachTel;
        }

        public void setCoachTel(String coachTel) {
            this.coachTel = coachTel;
        }

        public String getCommDesc() {
            return commDesc;
        }

        public void setCommDesc(String commDesc) {
            this.commDesc = commDesc;
        }

        public String getCoachGood() {
            return coachGood;
        }

        public void setCoachGood(String coachGood) {
            this.coachGood = coachGood;
        }

        public String getOrgTel() {
            return orgTel;
        }

        public void setOrgTel(String orgTel) {
            this.orgTel = orgTel;
        }

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getCoachImg() {
            return coachImg;
        }

        public void setCoachImg(String coachImg) {
            this.coachImg = coachImg;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
        }

        public List<?> getTurnImgList() {
            return turnImgList;
        }

        public void setTurnImgList(List<?> turnImgList) {
            this.turnImgList = turnImgList;
        }
    }
}
