package elvalix.cc.entity;

/**
 * Answer of the membership order submit: data carries the new order number.
 */
public class CommitMemberInfoBean {

    private int result;
    private String message;
    /**
     * data itself is null until set, so check it before reading orderNo.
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

    /**
     * The created order; a null orderNo means the submit failed.
     */
    public static class DataBean {

        /**
         * A String. No format is checked here.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
