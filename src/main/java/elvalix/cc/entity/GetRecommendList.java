/*
 * Holds the recommended course list answer: a result code, a message and course entries with id,
 * icon, name, difficulty level, trained part and join count. Only the entry class implements
 * Serializable, so the entries can be passed on by themselves while this wrapper cannot be
 * serialized.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the recommended slimming courses request.
 */
public class GetRecommendList {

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
     * One recommended course. Serializable because the list is passed to the full list
     * screen as an intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * id identifies the course; it is the one field here that the training items in
         * GetMainTrainListEntity lack.
         */
        private String id;
        private String icon;
        private String name;
        /**
         * level and joins read 0 when unset, so a zero cannot tell an absent value from a real
         * zero.
         */
        private int level;
        private String trainpart;
        private int joins;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
