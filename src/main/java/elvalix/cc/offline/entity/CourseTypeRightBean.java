/*
 * Describes a member's rights per course type: a reply with a result code, a message and a list of
 * DataBean entries. Each entry has hour counts, a validity range, rights texts, the stores where
 * it applies as StoreBean items, and an agreement id. The three classes nest one level each, and
 * every accessor only stores or returns its field, so values and list references pass through
 * untouched.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Course-type member rights: remaining and total hours per right.
 */
public class CourseTypeRightBean {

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

        private String name;
        /**
         * totalHour and remainHour are text; to derive used hours a caller parses both, so "10"
         * and "4" give 10 − 4 = 6. Nothing here ensures that remainHour stays at or below
         * totalHour.
         */
        private String totalHour;
        private String remainHour;
        /**
         * start and end are unparsed strings; their format and order are whatever the reply sends.
         */
        private String start;
        private String end;
        /**
         * equity holds one text per right, and it is null when absent, not empty.
         */
        private List<String> equity;
        private List<StoreBean> store;
        private String agreementId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        public String getRemainHour() {
            return remainHour;
        }

        public void setRemainHour(String remainHour) {
            this.remainHour = remainHour;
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

        public List<String> getEquity() {
            return equity;
        }

        public void setEquity(List<String> equity) {
            this.equity = equity;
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

        /**
         * A store where the right applies; distance is text, so ordering stores by it needs
         * numeric parsing first.
         */
        public static class StoreBean {

            private String id;
            private String name;
            private String addr;
            /**
             * mobile is kept as text, which keeps the leading zeros and plus signs that a number
             * type would lose.
             */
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
