/*
 * Wraps a list of live items with a result code and message; unlike the detail answer, data here
 * is a list of the same LiveItemEntity type.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the live list request.
 */
public class GetLiveListEntity {

    private int result;
    private String message;
    private List<LiveItemEntity> data;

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

    public List<LiveItemEntity> getData() {
        return data;
    }

    public void setData(List<LiveItemEntity> data) {
        this.data = data;
    }
}
