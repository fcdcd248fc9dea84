/*
 * Holds one reply as a result code, a message and a single DataBean whose only value is the int
 * haveLock.
 */
package elvalix.cc.entity;

/**
 * Answer of the QR code permission check.
 */
public class IsHavePermission {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * A single object, not a list; it stays null until setData runs, so calling
     * getData().getHaveLock() before then throws a NullPointerException.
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
        /** 1 when the user holds a locker. */
        private int haveLock;

        public int getHaveLock() {
            return haveLock;
        }

        public void setHaveLock(int haveLock) {
            this.haveLock = haveLock;
        }
    }
}
