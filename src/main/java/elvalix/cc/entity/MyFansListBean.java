/*
 * Holds one reply as a result code, a message and a list of DataBean users with id, headIco,
 * nickname and the each flag. It has the same fields as MyAttentionListBean but is a distinct
 * type, so code handling both lists must treat them separately or copy between them.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Followers of the current user.
 */
public class MyFansListBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; getData returns this list itself, not a copy.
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
        private String id;
        private String headIco;
        private String nickname;
        /** true when the follow is mutual. */
        private boolean each;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadIco() {
            return headIco;
        }

        public void setHeadIco(String headIco) {
            this.headIco = headIco;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Reads false until setEach runs.
         */
        public boolean isEach() {
            return each;
        }

        public void setEach(boolean each) {
            this.each = each;
        }
    }
}
