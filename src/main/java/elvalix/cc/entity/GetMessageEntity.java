/*
 * Holds a list of messages with the result code and text of the request; each entry names its
 * sender, its dates, its type and optional content or pictures. The meaning of an entry comes from
 * combining type, genre and isFavor, whose codes are listed on the entry class.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the message list requests (system and interaction messages).
 */
public class GetMessageEntity {

    private int result;
    private String message;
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

    /**
     * One message. type 1 is a like or comment, 2 a reply, 3 a follow; genre "1" is a picture
     * and "2" a video post; isFavor "0", "1" or "2" is the follow state.
     */
    public static class DataBean {

        private String senderid;
        private String senderheadico;
        private String sendernickname;
        /**
         * createDate and showDate are both kept as text; nothing here parses or compares them.
         */
        private String createDate;
        private String showDate;
        /**
         * type is an int while genre and isFavor are Strings, so compare type with == and the
         * others with equals, e.g. "1".equals(genre) for a picture post.
         */
        private int type;
        private String genre;
        private String content;
        /**
         * pics is null when never set and the getter returns the stored list itself, so check for
         * null before reading its size.
         */
        private List<String> pics;
        /**
         * isFavor holds one of the text codes "0", "1" or "2"; an unset value reads null rather
         * than "0".
         */
        private String isFavor;

        public String getSenderid() {
            return senderid;
        }

        public void setSenderid(String senderid) {
            this.senderid = senderid;
        }

        public String getSenderheadico() {
            return senderheadico;
        }

        public void setSenderheadico(String senderheadico) {
            this.senderheadico = senderheadico;
        }

        public String getSendernickname() {
            return sendernickname;
        }

        public void setSendernickname(String sendernickname) {
            this.sendernickname = sendernickname;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getIsFavor() {
            return isFavor;
        }

        public void setIsFavor(String isFavor) {
            this.isFavor = isFavor;
        }
    }
}
