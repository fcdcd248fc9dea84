/*
 * Keeps the reply to the agreement request: an int result, a message, and one DataBean whose only
 * field is content. Getters and setters do no checking.
 */
package elvalix.cc.offline.entity;

/**
 * Answer of the member-agreement request; data.content is the agreement page address.
 */
public class AgreementBean {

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
     * When the reply carries no data, this object stays null, so check it before reading content.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
