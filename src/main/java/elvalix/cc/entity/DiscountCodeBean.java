package elvalix.cc.entity;

import java.io.Serializable;

/**
 * Answer of the discount-code check. Serializable because it is handed back to the order screen
 * as the "discount_code" result extra.
 */
public class DiscountCodeBean implements Serializable {

    private int result;
    private String message;
    /**
     * DataBean must also be Serializable, since this object is handed back whole as the extra.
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
     * The coupon: id is sent as couponId, price is the amount taken off.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * An amount, not a rate. With a price of 20.0, a total of 100.0 drops to 80.0.
         */
        private double price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
