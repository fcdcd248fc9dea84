/*
 * Holds a decoded reply as plain mutable values: a result string, a message string and a list of
 * DataBean entries, each of which carries its own list of RecordListBean entries. Only getters and
 * setters exist, so nothing is parsed, checked or defaulted, and every field stays null until its
 * setter runs. All leaf values, including ids, flags and period counts, are Strings, so callers
 * that need numbers or booleans must convert them and handle null or malformed text themselves.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Top level of the three-level tree; each getter returns exactly what its setter stored, so a null
 * reaches the caller unchanged.
 */
public class TrainigCampBean {
    private String result;
    private String message;
    /**
     * Null until setData is called; an empty list and a missing list are different states, and
     * callers must handle each.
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

    /**
     * Static nested class, so instances can be created without a TrainigCampBean and are linked to
     * one only by being placed in its data list.
     */
    public static class DataBean {
        private String bookingFlag;
        private String buyPeriod;
        private String canBooking;
        private String coachId;
        private String coachName;
        private String commId;
        private String commImg;
        private String commName;
        private String contractCommodityId;
        /**
         * flag, canBooking and bookingFlag are three separate String fields with no rule tying
         * them together here; their values are kept exactly as set.
         */
        private String flag;
        private String storeId;
        /**
         * surplusPeriod and buyPeriod are text, not numbers, so any comparison or arithmetic on
         * them needs parsing first.
         */
        private String surplusPeriod;
        private String validityTime;
        private String venueId;
        /**
         * Second level of nesting; like data above, it is null unless set.
         */
        private List<RecordListBean> recordList;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCanBooking() {
            return canBooking;
        }

        public void setCanBooking(String canBooking) {
            this.canBooking = canBooking;
        }

        public String getBookingFlag() {
            return bookingFlag;
        }

        public void setBookingFlag(String bookingFlag) {
            this.bookingFlag = bookingFlag;
        }

        public String getBuyPeriod() {
            return buyPeriod;
        }

        public void setBuyPeriod(String buyPeriod) {
            this.buyPeriod = buyPeriod;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        public String getContractCommodityId() {
            return contractCommodityId;
        }

        public void setContractCommodityId(String contractCommodityId) {
            this.contractCommodityId = contractCommodityId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getSurplusPeriod() {
            return surplusPeriod;
        }

        public void setSurplusPeriod(String surplusPeriod) {
            this.surplusPeriod = surplusPeriod;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean's
         * contents.
         */
        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so later changes the caller
         * makes show through here.
         */
        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * Static nested class inside DataBean; its storeId and coachId are separate fields, and
         * nothing here keeps them equal to the outer item's fields of the same names.
         */
        public static class RecordListBean {
            private String coachId;
            /**
             * coachId, coachId1 and coachId2 are three independent slots; any of them may be null,
             * and no ordering between them is enforced.
             */
            private String coachId1;
            private String coachId2;
            private String courseId;
            private String groupBookingId;
            private String groupStatus;
            private String havaClassDate;
            private String orgId;
            private String status;
            private String storeId;

            /**
             * qrCode and schoolTime are set and read like the other fields; as Strings they carry
             * no format check.
             */
            private String qrCode;
            private String schoolTime;

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getSchoolTime() {
                return schoolTime;
            }

            public void setSchoolTime(String schoolTime) {
                this.schoolTime = schoolTime;
            }

            public String getGroupBookingId() {
                return groupBookingId;
            }

            public void setGroupBookingId(String groupBookingId) {
                this.groupBookingId = groupBookingId;
            }

            public String getGroupStatus() {
                return groupStatus;
            }

            public void setGroupStatus(String groupStatus) {
                this.groupStatus = groupStatus;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getCoachId2() {
                return coachId2;
            }

            public void setCoachId2(String coachId2) {
                this.coachId2 = coachId2;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCoachId() {
                return coachId;
            }

            public void setCoachId(String coachId) {
                this.coachId = coachId;
            }

            public String getCoachId1() {
                return coachId1;
            }

            public void setCoachId1(String coachId1) {
                this.coachId1 = coachId1;
            }

            public String getHavaClassDate() {
                return havaClassDate;
            }

            public void setHavaClassDate(String havaClassDate) {
                this.havaClassDate = havaClassDate;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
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
