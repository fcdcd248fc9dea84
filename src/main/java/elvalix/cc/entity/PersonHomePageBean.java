/*
 * Holds one personal home page answer: a result code, a message and a nested DataBean with the
 * profile's id, headico, nickname, sign and three counters. Only plain getters and setters exist,
 * so nothing is checked or computed here. Whatever fills the object decides every value. Any field
 * left unset keeps the Java default: 0 for result and the counts, and null for the strings and for
 * data.
 */
package elvalix.cc.entity;

/**
 * Profile shown on a personal home page.
 */
public class PersonHomePageBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Stays null until setData is called, so callers should check it before reading the profile,
     * for example when result is not 1.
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

    public static class DataBean {
        private String id;
        private String headico;
        private String nickname;
        private String sign;
        /**
         * The three counts are int, so a missing value reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int dynamic;
        private int follows;
        private int followers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadico() {
            return headico;
        }

        public void setHeadico(String headico) {
            this.headico = headico;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getDynamic() {
            return dynamic;
        }

        public void setDynamic(int dynamic) {
            this.dynamic = dynamic;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }
    }
}
