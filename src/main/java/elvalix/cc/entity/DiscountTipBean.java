/*
 * Wraps the hint response as a status code, a message and a single DataBean rather than a list;
 * data stays null until setData runs, so getData().getContent() without a null check throws
 * NullPointerException.
 */
package elvalix.cc.entity;

/**
 * Answer of the discount-code hint request.
 */
public class DiscountTipBean {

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
     * The hint text shown under the input.
     */
    public static class DataBean {

        /**
         * Null until setContent runs.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
