/*
 * Models a comment page as nested beans: the outer class holds the status and a list of DataBean
 * comments, and each comment may carry a ChildBean with the nickname, content and customerId of
 * the comment it answers. Nothing links reply and child in code: setting one does not set the
 * other, so readers check both before showing quoted text. Like state is two separate ints per
 * comment, isLauds and lauds, and neither setter touches the other.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v36/comment/list: one page of comments.
 */
public class CommentlistNew {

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
     * One comment. isLauds is 1 once the user liked it; reply is true when child holds the
     * comment this one answers.
     */
    public static class DataBean {

        /**
         * The comment id is a String while customerId is an int; they are separate keys and
         * nothing here converts one into the other.
         */
        private String id;
        private int customerId;
        private String nickname;
        private String headIco;
        private String createDate;
        private String content;
        private boolean reply;
        /**
         * Null until setChild runs and independent of reply, so code that shows the quoted comment
         * checks child for null even when reply is true.
         */
        private ChildBean child;
        /**
         * Stays 0 until set; setIsLauds(1) does not change lauds, since the two fields are stored
         * independently.
         */
        private int isLauds;
        private int lauds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadIco() {
            return headIco;
        }

        public void setHeadIco(String headIco) {
            this.headIco = headIco;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public ChildBean getChild() {
            return child;
        }

        public void setChild(ChildBean child) {
            this.child = child;
        }

        public int getIsLauds() {
            return isLauds;
        }

        public void setIsLauds(int isLauds) {
            this.isLauds = isLauds;
        }

        public int getLauds() {
            return lauds;
        }

        public void setLauds(int lauds) {
            this.lauds = lauds;
        }

        /**
         * The comment being replied to.
         */
        public static class ChildBean {

            /**
             * Holds no id or date of its own, so the answered comment can be quoted from this bean
             * but not looked up from it alone.
             */
            private String nickname;
            private String content;
            private int customerId;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }
        }
    }
}
