/*
 * Holds the cart answer: a result, a message and a list of DataBean lines. Each line mixes server
 * data (SKU id, name, picture, label, two prices, quantity, post flag) with a check flag that is
 * set locally. DataBean is Serializable so a set of chosen lines can be handed on as a list, but
 * the outer class is not Serializable.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Shopping cart content.
 */
public class ShopCarBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; the outer bean is not Serializable, so only the elements of this
     * list, not the bean itself, can be passed on that way.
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

    /** One cart line; passed on to the order screen as a Serializable list. */
    public static class DataBean implements Serializable {
        private String skuId;
        private String name;
        private String pic;
        private String label;
        /** Goods price. */
        private double price;
        /** Price of the chosen SKU. */
        private double discount;
        /**
         * An int with no bounds check here, so a zero or negative count is stored exactly as
         * given.
         */
        private int num;
        /** "1" when the goods are posted. */
        private String post;
        /** Local selection state. */
        private boolean check;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Text, not a boolean; testing with "1".equals(getPost()) avoids a NullPointerException
         * when the value is null.
         */
        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes the object in place, so every list that holds this same line sees the new
         * selection.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
