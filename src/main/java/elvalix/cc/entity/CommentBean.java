package elvalix.cc.entity;

/**
 * Status-only answer used by many offline requests (cancel, sign in, book ...): callers read
 * result and message only.
 */
public class CommentBean {

    /**
     * Many requests share this type, so a field added here changes the answer type for all of
     * them.
     */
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
