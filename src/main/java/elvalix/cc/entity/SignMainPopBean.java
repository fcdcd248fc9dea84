/*
 * Holds the sign-in pop-up answer: a result, a message and a DataBean with a count of continuous
 * sign-in days and a list of gift tiers. Each tier has an id, a required day count and a taken
 * flag, all stored as text.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Continuous sign-in days and the gift tiers.
 */
public class SignMainPopBean {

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

    public static class DataBean {
        /**
         * An int, while each tier's conditdays is text, so comparing the two needs
         * Integer.parseInt on conditdays first; for example "7" becomes 7.
         */
        private int continued;
        private List<ListBean> list;

        public int getContinued() {
            return continued;
        }

        public void setContinued(int continued) {
            this.continued = continued;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            /**
             * A day count as text; empty or non-numeric text makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String conditdays;
            /** "1" when the gift is taken, "0" when not. */
            private String isGet;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getConditdays() {
                return conditdays;
            }

            public void setConditdays(String conditdays) {
                this.conditdays = conditdays;
            }

            public String getIsGet() {
                // Compare with "1".equals(getIsGet()) so a null flag reads as not taken instead of
                // throwing.
                return isGet;
            }

            public void setIsGet(String isGet) {
                this.isGet = isGet;
            }
        }
    }
}
