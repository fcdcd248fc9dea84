package elvalix.cc.entity;

/**
 * Answer of the follow request; data tells whether the follow is now mutual.
 */
public class Attention {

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
     * eash is true when the other user already follows back.
     */
    public static class DataBean {

        /**
         * A missing field leaves it false, which reads as not mutual.
         */
        private boolean eash;

        public boolean isEash() {
            return eash;
        }

        public void setEash(boolean eash) {
            this.eash = eash;
        }
    }
}
