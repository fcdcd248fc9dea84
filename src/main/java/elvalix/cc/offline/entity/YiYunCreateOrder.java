/*
 * Wraps result and message around a DataBean that holds one orderNo string; when data is absent,
 * getData returns null, so reading the number needs a null check first.
 */
package elvalix.cc.offline.entity;

/**
 * Answer of the create-order request; data.orderNo is the new order number.
 */
public class YiYunCreateOrder {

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

    /**
     * Holds only orderNo, kept as a string so that leading zeros or letters are preserved.
     */
    public static class DataBean {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
