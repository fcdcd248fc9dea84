/*
 * Holds the motto list answer: a result code, a message and entries that each carry only a content
 * string.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/motto/list: the mottos shown at random.
 */
public class GetMottoEntity {

    private int result;
    private String message;
    /**
     * Picking one entry needs a non-empty list; with null or zero entries there is nothing to
     * pick.
     */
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
     * One motto.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
