/*
 * Holds one reply as a result code, a message and a list of DataBean entries, each holding one
 * content string.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Hot search words.
 */
public class HotWordBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; getData returns this list itself.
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

    public static class DataBean {
        /**
         * The only field of an entry; getContent returns it as set, or null if setContent was
         * never called.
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
