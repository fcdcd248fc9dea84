/*
 * Holds a hot-topic response as a status code, a message and a list of DataBean entries with four
 * String fields each. The class only stores values: no field is checked or converted, and until a
 * setter runs, result is 0 and every other field is null.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v43/subject/list: the hot topics shown on the circle page.
 */
public class CiecleHotSpecialBean {

    private int result;
    private String message;
    /**
     * Stays null until setData runs, so code that iterates it must handle null as well as an empty
     * list.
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
     * One hot topic: background image, title, description and the page it opens.
     */
    public static class DataBean {

        private String background;
        private String title;
        private String description;
        /**
         * Kept as a raw String; nothing here parses or checks it as a link.
         */
        private String url;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
