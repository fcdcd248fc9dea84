/*
 * Wraps a single live item with the result code and message of the detail request; data stays null
 * until setData stores one.
 */
package elvalix.cc.entity;

/**
 * Answer of the live detail request.
 */
public class GetLiveDetailEntity {

    private int result;
    private String message;
    private LiveItemEntity data;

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

    public LiveItemEntity getData() {
        return data;
    }

    public void setData(LiveItemEntity data) {
        this.data = data;
    }
}
