/*
 * Holds the course list for one slimming tab: a result, a message and DataBean entries with id,
 * name, icon, difficulty level, joined flag, trainpart and join count. The entries match
 * RelatedListBean's field for field, apart from the added isJoin flag. The two classes share no
 * type, so an entry of one cannot be passed where the other is expected.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Courses under one slimming tab.
 */
public class SlimmingListBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; check it before looping.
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
        private String id;
        private String name;
        private String icon;
        /** Difficulty stars. */
        private int level;
        /** "1" when joined. */
        private String isJoin;
        private String trainpart;
        /**
         * joins is text, so a count such as "350" needs parsing before any arithmetic.
         */
        private String joins;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * An int; an unset level reads 0.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Text, not a boolean; "1".equals(getIsJoin()) tests it and gives false on null.
         */
        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public String getTrainpart() {
            return trainpart;
        }

        public void setTrainpart(String trainpart) {
            this.trainpart = trainpart;
        }

        public String getJoins() {
            return joins;
        }

        public void setJoins(String joins) {
            this.joins = joins;
        }
    }
}
