/*
 * Holds a gym's best-selling products: a result code, a message and a list of DataBean items with
 * name, image, price and id as text.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Best-selling products of a gym.
 */
public class HotShopBean {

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

    /**
     * goodsName, goodsImg and goodsPrice have getters but no setters, so code outside this class
     * can only read them; goodsId alone can be written through a setter.
     */
    public static class DataBean {
        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        private String goodsImg;

        public String getGoodsImg() {
            return goodsImg;
        }

        private String goodsPrice;

        /**
         * goodsPrice is text, so it must be parsed before it can go into any sum.
         */
        public String getGoodsPrice() {
            return goodsPrice;
        }


        private String goodsId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
