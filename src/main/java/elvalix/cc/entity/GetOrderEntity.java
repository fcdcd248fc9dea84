/*
 * Holds the answer to creating an order: a result code, a message and a data object with the new
 * order id and the goods line that was bought.
 */
package elvalix.cc.entity;

/**
 * Answer of the order creation request (goods and live orders).
 */
public class GetOrderEntity {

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
     * The created order: its id and what was bought.
     */
    public static class DataBean {

        /**
         * id is the handle for the new order; it is null if setId was never called.
         */
        private String id;
        private String goodsname;
        private String goodspic;
        /**
         * goodsAttr is a single text field for the chosen attributes; nothing here splits it into
         * parts.
         */
        private String goodsAttr;
        /**
         * price and num are kept apart, so a line total is price times num, e.g. 19.9 and 3 give
         * about 59.7 as a double.
         */
        private double price;
        private int num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public void setGoodsAttr(String goodsAttr) {
            this.goodsAttr = goodsAttr;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
