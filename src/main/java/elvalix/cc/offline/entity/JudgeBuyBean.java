/*
 * Carries the reply of a check: a result code, a message and one DataBean holding two strings,
 * isbuy and mark.
 */
package elvalix.cc.offline.entity;

/**
 * Answer of the may-buy / may-book check; data.isbuy is a numeric code, data.mark the reason.
 */
public class JudgeBuyBean {

    private int result;
    private String message;
    /**
     * data is null when the reply has none, so check it before reading isbuy or mark.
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

        /**
         * Compare isbuy with equals called on a string literal, so a null value gives false
         * instead of an exception; Integer.parseInt throws on null or non-digit text.
         */
        private String isbuy;
        private String mark;

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
