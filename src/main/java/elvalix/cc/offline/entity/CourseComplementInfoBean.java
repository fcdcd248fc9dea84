/*
 * Holds one server reply about a course: an int result code, a message text and a single DataBean
 * with two string lists. Every accessor reads or writes its field as is, with no checks or copies,
 * so a caller that changes a returned list changes the bean's own list.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Supplementary course information: banner pictures and tags.
 */
public class CourseComplementInfoBean {

    private int result;
    private String message;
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

        /**
         * Either list stays null when nothing sets it, so check it before iterating.
         */
        private List<String> banners;
        private List<String> tags;

        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
