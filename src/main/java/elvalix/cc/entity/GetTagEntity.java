/*
 * Holds the tag list answer; each tag pairs its content and id from the answer with a checked flag
 * kept on the client for selection.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the contrast-video tag list.
 */
public class GetTagEntity {

    private int result;
    private String message;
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
     * One tag; its id is sent as remarks. checked is local selection state.
     */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }


        private String id;
        /**
         * checked starts false, so every tag is unselected until setChecked(true), and setting it
         * changes only this object.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
