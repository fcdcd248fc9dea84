/*
 * Holds one topic's detail inside a nested data object: its name, description, join count and a
 * list of background image URLs.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the topic detail request.
 */
public class GetTopicDetail {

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

    /**
     * The topic: name, description, number of dynamics and background images.
     */
    public static class DataBean {

        private String name;
        private String description;
        /**
         * joins is an int that reads 0 when unset, so a topic with no count shows zero.
         */
        private int joins;
        /**
         * backgroundUrls may be null or hold several entries; a caller showing one image needs a
         * non-empty check before get(0), and the getter returns the stored list itself.
         */
        private List<String> backgroundUrls;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getJoins() {
            return joins;
        }

        public void setJoins(int joins) {
            this.joins = joins;
        }

        public List<String> getBackgroundUrls() {
            return backgroundUrls;
        }

        public void setBackgroundUrls(List<String> backgroundUrls) {
            this.backgroundUrls = backgroundUrls;
        }
    }
}
