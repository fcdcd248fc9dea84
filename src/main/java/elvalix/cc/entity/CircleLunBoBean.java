/*
 * Holds the banner response as a status code, a message and a list of CircleLunBoData items. The
 * list stays null until setData runs and result is 0 until setResult runs.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/scroll/pic: the banner items of a page.
 */
public class CircleLunBoBean {

    private int result;
    private String message;
    private List<CircleLunBoData> data;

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

    public List<CircleLunBoData> getData() {
        return data;
    }

    public void setData(List<CircleLunBoData> data) {
        this.data = data;
    }
}
