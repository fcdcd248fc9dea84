/*
 * Holds the member's vouchers: a result code, a message and a list of DataBean vouchers. Each
 * voucher mixes server values (id, name, threshold, amount off, date, remark, content) with three
 * booleans that the app sets itself, and all three start false after construction. Only DataBean
 * implements Serializable, so a single voucher or a serializable list of them can travel, and the
 * local flags go with it.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Vouchers of the member; the list and single vouchers travel between screens as intent extras.
 */
public class MyVoucherBean {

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

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /** least order total the voucher needs */
        private double price;
        /** amount taken off */
        private double discount;
        private String date;
        private String remark;
        private String content;
        /** local state: the order total reaches price */
        private boolean canUse;
        /** local state: chosen in the list */
        private boolean check;
        /** local state */
        private boolean clickable;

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

        /**
         * A voucher with a price of 100.0 fits an order of 120.0 but not one of 80.0, since only
         * the first reaches the threshold.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * discount and price are doubles, so a missing value reads as 0.0, and a price of 0.0 is
         * reached by any non-negative order total.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * canUse is stored, not computed, so changing the order total leaves it stale until a
         * caller sets it again.
         */
        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        /**
         * check defaults to false; nothing here keeps only one voucher checked, so a list may hold
         * several.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }
}
