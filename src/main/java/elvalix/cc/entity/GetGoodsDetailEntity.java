/*
 * Models a product detail answer as a tree: the outer status pair, a DataBean with the product,
 * its choosable properties and the shop settings, and below the product a list of SKUs. Each SKU
 * carries its own price and stock next to the product's price and discount, and which level a
 * screen uses is up to the caller. A SKU is tied to property choices only through its propsstr
 * text; nothing here checks that its values match the NatureBean value lists. Only GoodsBean and
 * SkusBean implement Serializable, and since GoodsBean holds skus, SkusBean must stay Serializable
 * for GoodsBean to serialize.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the goods detail request.
 */
public class GetGoodsDetailEntity {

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
     * goods is the product, nature its choosable properties and common the shop settings
     * (post "1": needs an address, tel "1": value holds the service phone).
     */
    public static class DataBean {

        private GoodsBean goods;
        private List<NatureBean> nature;
        /**
         * A list of CommonBean entries, each with its own post and tel flags, so no single entry
         * is guaranteed to hold both.
         */
        private List<CommonBean> common;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public List<NatureBean> getNature() {
            return nature;
        }

        public void setNature(List<NatureBean> nature) {
            this.nature = nature;
        }

        public List<CommonBean> getCommon() {
            return common;
        }

        public void setCommon(List<CommonBean> common) {
            this.common = common;
        }

        /**
         * The product. Serializable because it is put into the detail fragment's arguments.
         * price is the list price and discount the selling price.
         */
        public static class GoodsBean implements Serializable {

            private String id;
            private String name;
            /**
             * price and discount are doubles, so arithmetic on them picks up binary rounding, e.g.
             * 0.1 + 0.2 gives 0.30000000000000004; format the result before showing it.
             */
            private double price;
            private double discount;
            /**
             * Null until setPics runs, and independent of the image each SKU in skus carries.
             */
            private List<String> pics;
            private List<SkusBean> skus;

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

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            /**
             * One SKU; propsstr is its comma separated property values.
             */
            public static class SkusBean implements Serializable {

                private String id;
                private String image;
                /**
                 * Splitting a value such as "red,L" on "," gives two entries, "red" and "L", which
                 * are compared against the chosen NatureBean values.
                 */
                private String propsstr;
                private double price;
                /**
                 * An int count; 0 is also the default when the field is never set, so an unset
                 * stock and an empty stock look the same.
                 */
                private int stocks;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getPropsstr() {
                    return propsstr;
                }

                public void setPropsstr(String propsstr) {
                    this.propsstr = propsstr;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getStocks() {
                    return stocks;
                }

                public void setStocks(int stocks) {
                    this.stocks = stocks;
                }
            }
        }

        /**
         * One property (such as colour) and its values.
         */
        public static class NatureBean {

            private String name;
            /**
             * Holds the choosable values of this property as Strings; null until setValue runs.
             */
            private List<String> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }

        /**
         * Shop setting flags and their values.
         */
        public static class CommonBean {

            /**
             * Stored as text, not booleans, so a missing flag is null rather than false; comparing
             * with "1".equals(post) handles that without a null check.
             */
            private String post;
            private String tel;
            /**
             * Shared by both flags: what value holds depends on which flag is set on the same
             * entry.
             */
            private List<String> value;

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }
    }
}
