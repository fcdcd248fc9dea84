/*
 * Keeps the reply with extra coach information: a result code, a message, and a single tags
 * string.
 */
package elvalix.cc.offline.entity;

/**
 * Supplementary coach information; data.tags is a comma-separated list.
 */
public class CoachComplementInfoBean {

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
         * Split with tags.split(","): "yoga,boxing" gives two tags, while an empty string still
         * gives one empty element.
         */
        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
