/*
 * Describes one member-rights package from a server reply: a single DataBean with name, price, a
 * userNeed text, agreement id, rights texts, pictures, stores and a list of member items.
 * StoreBean and ListBean sit inside DataBean and are reached only through its lists. All accessors
 * pass values and list references through unchanged, and absent fields stay null, or 0 for
 * ListBean.type.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Detail of a (combined) member-rights package.
 */
public class MemberRightDetailsGroupBean {

    private int result;
    private String message;
    /**
     * data is one object, not a list as in most sibling replies, so a reply without it leaves
     * getData() returning null.
     */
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

    public static class DataBean {

        private String name;
        /**
         * price is text, so any total built from it must be parsed first;
         * Double.parseDouble("99.9") gives 99.9.
         */
        private String price;
        private String userNeed;
        private String agreementId;
        /**
         * equity and pic are lists of strings, while ListBean.equity is a single string; the two
         * shapes differ and cannot be used in place of each other.
         */
        private List<String> equity;
        /**
         * pic is null, not empty, when absent, so a caller showing pictures must check for that
         * first.
         */
        private List<String> pic;
        private List<StoreBean> store;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUserNeed() {
            return userNeed;
        }

        public void setUserNeed(String userNeed) {
            this.userNeed = userNeed;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public List<String> getEquity() {
            return equity;
        }

        public void setEquity(List<String> equity) {
            this.equity = equity;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same fields as CourseTypeRightBean.DataBean.StoreBean but is a separate type, so
         * one cannot be assigned to the other without copying each field.
         */
        public static class StoreBean {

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

        /**
         * One member item in the package: its id, name, equity and price are text, and type is an
         * int that reads 0 when absent.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String equity;
            private String price;
            /**
             * type holds a numeric code that has no meaning here; code that switches on it needs a
             * branch for 0 as well, since 0 is also the missing value.
             */
            private int type;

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

            public String getEquity() {
                return equity;
            }

            public void setEquity(String equity) {
                this.equity = equity;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
