/*
 * Lists the member-rights products offered for sale: a result code, a message and a list of
 * DataBean items with id, name, rights text, scope, price, picture, a type code and a status code.
 * Text fields pass through unchanged, and the two int codes read 0 when the reply leaves them out.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Member-rights products on sale.
 */
public class MemberRightsVenueBean {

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
         * id is text here, unlike the int id in HotCoachBean, so ids from the two are not
         * interchangeable without converting.
         */
        private String id;
        private String name;
        private String equity;
        private String scope;
        /**
         * price is text, so it must be parsed before products can be compared;
         * Double.parseDouble("199") gives 199.0.
         */
        private String price;
        private String pic;
        /**
         * type carries a code that has no meaning defined here.
         */
        private int type;
        /** 0 means not bought yet */
        private int status;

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

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Because status is a primitive, a missing value and a real 0 look the same, and both read
         * as not bought yet.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
