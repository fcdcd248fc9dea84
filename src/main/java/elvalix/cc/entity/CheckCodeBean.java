package elvalix.cc.entity;

/**
 * Answer of /hosa/c/phone/code (sending a verification code): only the status is read.
 */
public class CheckCodeBean {

    private int result;
    /**
     * message stays null when it is never set, so check it before showing it.
     */
    private String message;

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
}
