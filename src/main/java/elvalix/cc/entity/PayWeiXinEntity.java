/*
 * Holds one reply as a result code, a message and a single DataBean with appid, mch_id, prepay_id,
 * nonce_str, timestamp and paysign strings. Each value is stored by its setter and returned by its
 * getter exactly as given, with no checks.
 */
package elvalix.cc.entity;

/**
 * WeChat pay order built by the server.
 */
public class PayWeiXinEntity {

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
        private String appid;
        /**
         * Fields keep their snake_case names as spelled, and their accessors follow, as in
         * getMch_id and getNonce_str.
         */
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * timestamp is a String here, not a long, so it passes on as the text given; a caller
         * needing a number must parse it.
         */
        private String timestamp;
        /**
         * paysign is only stored and returned; nothing in this class builds or checks it.
         */
        private String paysign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPaysign() {
            return paysign;
        }

        public void setPaysign(String paysign) {
            this.paysign = paysign;
        }
    }
}
