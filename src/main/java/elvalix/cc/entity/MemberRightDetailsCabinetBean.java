/*
 * Holds one reply as a result code, a message and a single DataBean with a name, a list of equity
 * strings, userNeed text, a list of pic strings, a price string and an agreementId. Values pass
 * through plain getters and setters unchanged.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Detail of a cabinet-rental member right.
 */
public class MemberRightDetailsCabinetBean {

    /** 1 means success. */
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

    public static class DataBean {
        private String name;
        /**
         * equity and pic are lists of plain strings; each getter returns the stored list itself,
         * null until set, so adding to it changes this bean.
         */
        private List<String> equity;
        private String userNeed;
        private List<String> pic;
        /**
         * price is text; a caller needing a number must parse it, and new BigDecimal("19.90")
         * keeps both decimals where a double may not.
         */
        private String price;
        private String agreementId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getEquity() {
            return equity;
        }

        public void setEquity(List<String> equity) {
            this.equity = equity;
        }

        public String getUserNeed() {
            return userNeed;
        }

        public void setUserNeed(String userNeed) {
            this.userNeed = userNeed;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }
    }
}
