/*
 * Keeps the reply listing card rights: a result code, a message, and a list of card entries. Each
 * entry carries validity dates, a leave state, leave limits and dates, the rights it grants as
 * plain strings, and the stores where the card applies. The outer class is not Serializable; only
 * entries and their stores are, so a single card can be passed on but the whole reply cannot.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Card-type member rights; a DataBean travels to the leave screen as an intent extra.
 */
public class CardTypeRightBean {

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
     * Serializing an entry writes its store list too. No serialVersionUID is declared, so Java
     * derives one from the class shape, and adding or removing fields changes it.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String start;
        private String end;
        /** "0" no leave, "1" leave allowed, "2" on leave */
        private String status;
        /**
         * Holds one string per right. Any list set here must itself be Serializable for the entry
         * to serialize, which ArrayList is.
         */
        private List<String> equity;
        private String remark;
        private String userNeed;
        /**
         * StoreBean also implements Serializable because serializing this entry writes every store
         * in the list; otherwise it would throw NotSerializableException.
         */
        private List<StoreBean> store;
        private String agreementId;
        /**
         * leaveTime is text kept beside the int leaveHour, and neither is derived from the other
         * in this class.
         */
        private String leaveTime;
        /** most days that can be taken as leave */
        private int leaveHour;
        /**
         * leaveStartDate and leaveEndDate are raw strings, so a caller must parse both before
         * computing any span between them.
         */
        private String leaveStartDate;
        private String leaveEndDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getEquity() {
            return equity;
        }

        public void setEquity(List<String> equity) {
            this.equity = equity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserNeed() {
            return userNeed;
        }

        public void setUserNeed(String userNeed) {
            this.userNeed = userNeed;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        /**
         * Returns 0 when leaveHour was never set, since an int field defaults to 0 rather than
         * null.
         */
        public int getLeaveHour() {
            return leaveHour;
        }

        public void setLeaveHour(int leaveHour) {
            this.leaveHour = leaveHour;
        }

        public String getLeaveStartDate() {
            return leaveStartDate;
        }

        public void setLeaveStartDate(String leaveStartDate) {
            this.leaveStartDate = leaveStartDate;
        }

        public String getLeaveEndDate() {
            return leaveEndDate;
        }

        public void setLeaveEndDate(String leaveEndDate) {
            this.leaveEndDate = leaveEndDate;
        }

        /**
         * A store the card applies to. Its address, phone and distance are all display text, so
         * sorting stores by distance needs parsing first.
         */
        public static class StoreBean implements Serializable {

            private String id;
            private String name;
            private String addr;
            private String mobile;
            private String distance;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
