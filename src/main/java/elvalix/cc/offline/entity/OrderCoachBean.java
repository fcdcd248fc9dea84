/*
 * Carries only a result code and a message, with no payload, so those two fields are all a caller
 * gets back from a booking request.
 */
package elvalix.cc.offline.entity;

/**
 * Answer of the private-course booking request.
 */
public class OrderCoachBean {

    private int result;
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
