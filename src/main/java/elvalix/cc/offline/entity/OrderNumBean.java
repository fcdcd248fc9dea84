/*
 * Wraps one DataBean rather than a list: a product's name, base price, unit and order type, plus a
 * list of ListBean price tiers. Each tier pairs a num with a groupPrice and has a select flag that
 * changes only through setSelect. Prices are doubles, so sums of them can carry binary rounding
 * error.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Price options of a product being ordered.
 */
public class OrderNumBean {

    private int result;
    private String message;
    /**
     * A single object that is null until set, so getData().getList() needs a null check first.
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

    public static class DataBean {

        private String name;
        /**
         * Stored as a double, so a value such as 0.1 is not held exactly, and it should be
         * formatted before it is shown.
         */
        private double price;
        private String unit;
        /**
         * Defaults to 0 when never set.
         */
        private int orderType;
        private List<ListBean> list;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String num;
            private double groupPrice;
            /** local selection state */
            private boolean select;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(double groupPrice) {
                this.groupPrice = groupPrice;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
