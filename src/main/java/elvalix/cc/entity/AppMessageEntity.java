/*
 * Holds one page of app-assistant notices as the JSON answer gives it: result and message carry
 * the status and data the notices, each with its date, picture, text, kind and sender avatar.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v46/notify/listSplit: one page of app-assistant notices.
 */
public class AppMessageEntity {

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
     * One notice; images is a single picture URL and headIco the sender avatar.
     */
    public static class DataBean {

        /**
         * Kept as the text the server sends; nothing here parses or formats it.
         */
        private String date;
        private String images;
        private String content;
        /**
         * An int whose values are not defined in this class; the code reading the notices decides
         * what each one means.
         */
        private int type;
        /**
         * Like images, a URL string handed as is to whatever loads the picture.
         */
        private String headIco;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHeadIco() {
            return headIco;
        }

        public void setHeadIco(String headIco) {
            this.headIco = headIco;
        }
    }
}
