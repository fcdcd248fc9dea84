/*
 * Holds one page of short videos as a result code, a message and a list of video entries. Each
 * getter returns exactly what its setter stored, so the page is filled field by field and then
 * read back.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v36/video/list: one page of short videos.
 */
public class GetLeZaiListEntity {

    private int result;
    private String message;
    /**
     * Null until setData is called; getData hands back the stored list itself, so changes made
     * through it show up here.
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
     * One short video. No caller reads a field yet; these are the fields the same video
     * list carries in LeZaiEntity.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String description;
        private String frontimage1;
        /**
         * clicks is kept as text, so a caller that needs a number must parse it and handle a null
         * or non-numeric value.
         */
        private String clicks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getFrontimage1() {
            return frontimage1;
        }

        public void setFrontimage1(String frontimage1) {
            this.frontimage1 = frontimage1;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }
    }
}
