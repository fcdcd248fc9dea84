/*
 * Carries the viewer count of a live stream inside a nested data object, next to the result code
 * and message.
 */
package elvalix.cc.entity;

/**
 * Answer of the live viewer count request.
 */
public class GetLiveWatchNumEntity {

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
     * joins is the viewer count as text.
     */
    public static class DataBean {

        /**
         * Kept as a String, so showing it needs no conversion but arithmetic needs parsing, and it
         * is null until set.
         */
        private String joins;

        public String getJoins() {
            return joins;
        }

        public void setJoins(String joins) {
            this.joins = joins;
        }
    }
}
