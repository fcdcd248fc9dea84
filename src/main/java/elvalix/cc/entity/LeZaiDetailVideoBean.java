/*
 * Holds one reply as a result code, a message and a single DataBean describing one item by id,
 * title, description, videopath and frontimage1. Each field moves through a plain getter and
 * setter that stores and returns it unchanged.
 */
package elvalix.cc.entity;

/**
 * Detail of one video.
 */
public class LeZaiDetailVideoBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * A single object rather than a list, unlike LeZaiDetailListBean; null until setData runs, so
     * code reading fields through getData() needs a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String description;
        /**
         * videopath and frontimage1 keep their lower-case names as spelled, and their accessors
         * follow that spelling.
         */
        private String videopath;
        private String frontimage1;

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

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getFrontimage1() {
            return frontimage1;
        }

        public void setFrontimage1(String frontimage1) {
            this.frontimage1 = frontimage1;
        }
    }
}
