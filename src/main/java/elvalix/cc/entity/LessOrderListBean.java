/*
 * Holds one reply as a result code, a message and a list of DataBean orders. Each order carries
 * ids, names, an image, a coach name, a creation time, a status and money values, all kept as
 * String. Every field is reached only through a plain getter and setter, so no parsing or checking
 * happens here.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Order list of the club (member card, private course, group course ...).
 */
public class LessOrderListBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; getData returns this very list rather than a copy.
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

    public static class DataBean {
        /**
         * orderId and orderNo are two separate strings; nothing here ties one to the other.
         */
        private String orderId;
        private String orderNo;
        private String flag;
        private String commName;
        private String commImg;
        private String coachName;
        private String createTime;
        /** "0" unpaid, "1" paid, "2" to "4" later states. */
        private String orderStatus;
        /**
         * totalMoney, originalPrice and num are text, so any sum or comparison needs parsing
         * first; for example a string comparison ranks "10.00" below "9.00", the reverse of their
         * values.
         */
        private String totalMoney;
        private String originalPrice;
        /**
         * num is kept as text like the money fields.
         */
        private String num;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the status text unchanged, so callers compare it against the codes with equals,
         * not ==.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
