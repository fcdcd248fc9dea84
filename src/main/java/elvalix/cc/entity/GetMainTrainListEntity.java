/*
 * Holds the training list answer, where data wraps one more object whose trainItemlist field holds
 * the items. Reaching an item takes getData().getTrainItemlist(), and either step can yield null
 * when that part was never set.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Training list answer: data holds the training items.
 */
public class GetMainTrainListEntity {

    private int result;
    private String message;
    /**
     * Note the extra level: data is an object, not the list itself.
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

    /**
     * The training item list.
     */
    public static class DataBean {

        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<TrainItemlistBean> trainItemlist;

        public List<TrainItemlistBean> getTrainItemlist() {
            return trainItemlist;
        }

        public void setTrainItemlist(List<TrainItemlistBean> trainItemlist) {
            this.trainItemlist = trainItemlist;
        }

        /**
         * One training item; level is the number of difficulty stars.
         */
        public static class TrainItemlistBean {

            private String icon;
            private String name;
            /**
             * A level of 3 stands for three stars; as an int it reads 0 when never set, which
             * shows as no stars.
             */
            private int level;
            /**
             * trainpart is free text as received; nothing here splits or checks it.
             */
            private String trainpart;
            /**
             * joins is an int here, while the live viewer count in GetLiveWatchNumEntity is text.
             */
            private int joins;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTrainpart() {
                return trainpart;
            }

            public void setTrainpart(String trainpart) {
                this.trainpart = trainpart;
            }

            public int getJoins() {
                return joins;
            }

            public void setJoins(int joins) {
                this.joins = joins;
            }
        }
    }
}
