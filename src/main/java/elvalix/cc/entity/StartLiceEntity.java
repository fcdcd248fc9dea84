/*
 * Holds the start-live answer: a result, a message and a DataBean with the room id and the push
 * address. The outer class implements Serializable as well as DataBean, so the whole answer can be
 * serialized, not only its data.
 */
package elvalix.cc.entity;

import java.io.Serializable;

/**
 * Answer of the start-live call.
 */
public class StartLiceEntity implements Serializable {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; read result before passing data on.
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

    /** The started live room; passed to ShowLiveActivity as the "data" extra. */
    public static class DataBean implements Serializable {
        private String id;
        /** RTMP push address. */
        private String push;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned exactly as stored; no format check on the address is made here.
         */
        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }
    }
}
