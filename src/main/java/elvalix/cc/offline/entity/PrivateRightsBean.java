/*
 * Returns a list of rights, one DataBean per contract item, with its course name and image, the
 * coach id and name, the venue id, the bought and remaining periods and a validity time. Each
 * right nests RecordListBean entries for its booked lessons, and each entry has an order id, a
 * lesson date, a status and QR code text. Every value below the top level is a String, including
 * counts and ids, so numeric checks need a parse or a string comparison.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Private-course rights of the member, each with its booked lessons (recordList).
 */
public class PrivateRightsBean {

    /**
     * An int here, unlike the String result in OrderRecordBean.
     */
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
         * Ids are strings, so compare them with equals and not ==.
         */
        private String contractCommodityId;
        private String commName;
        private String commImg;
        private String coachId;
        private String coachName;
        private String venueId;
        /**
         * buyPeriod and surplusPeriod are counts stored as text. Compared as strings, "10" sorts
         * before "9", so parse them to int before any ordering or subtraction.
         */
        private String buyPeriod;
        /** "0" means nothing left to book */
        private String surplusPeriod;
        /**
         * Text, not a date type, and nothing checks its format.
         */
        private String validityTime;
        /**
         * Null until set. Nothing in this class ties its size to buyPeriod or surplusPeriod.
         */
        private List<RecordListBean> recordList;

        public String getContractCommodityId() {
            return contractCommodityId;
        }

        public void setContractCommodityId(String contractCommodityId) {
            this.contractCommodityId = contractCommodityId;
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

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getBuyPeriod() {
            return buyPeriod;
        }

        public void setBuyPeriod(String buyPeriod) {
            this.buyPeriod = buyPeriod;
        }

        public String getSurplusPeriod() {
            return surplusPeriod;
        }

        public void setSurplusPeriod(String surplusPeriod) {
            this.surplusPeriod = surplusPeriod;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {

            private String orderInfoId;
            /**
             * The getter and setter share this field's spelling, so a rename must change all three
             * together.
             */
            private String havaClassDate;
            /** "0" to "3" */
            private String status;
            /**
             * Plain text that nothing here encodes or checks, and it may be null.
             */
            private String qrCode;

            public String getOrderInfoId() {
                return orderInfoId;
            }

            public void setOrderInfoId(String orderInfoId) {
                this.orderInfoId = orderInfoId;
            }

            public String getHavaClassDate() {
                return havaClassDate;
            }

            public void setHavaClassDate(String havaClassDate) {
                this.havaClassDate = havaClassDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }
    }
}
