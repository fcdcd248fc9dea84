/*
 * Pairs a result code and message with a data object that holds only the new order id.
 */
package elvalix.cc.entity;

/**
 * Answer of the buy-now and create-order calls; data carries the new order.
 */
public class GoodsOrderBean {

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

    /**
     * Holds only the id, unlike the data of GetOrderEntity, which also carries goods name,
     * picture, attributes, price and count.
     */
    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
