/*
 * Holds the home pop-up answer: a result, a message and a list of DataBean images, each with an
 * image path, a redirect type and a target url. The redirect type decides how url is used, and
 * only the value 1 is described.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Recommendation images of the home pop-up.
 */
public class TopicData {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs.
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

    public static class DataBean {
        private String path;
        /** 1 opens url in a web page. */
        private int redirecttype;
        private String url;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * An int; an unset value reads 0, which is not the web-page case 1.
         */
        public int getRedirecttype() {
            return redirecttype;
        }

        public void setRedirecttype(int redirecttype) {
            this.redirecttype = redirecttype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
