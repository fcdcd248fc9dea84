/*
 * Wraps a gym's popular coaches: a result code, a message and a list of DataBean items with id,
 * name, picture and star level. Only DataBean implements Serializable, so its items can be written
 * out one by one or inside a serializable list. The outer reply object cannot, because Java
 * serialization throws NotSerializableException for it.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Popular coaches of a gym; the list is passed to the coach list screen as an intent extra.
 */
public class HotCoachBean {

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

    public static class DataBean implements Serializable {

        /**
         * Unlike most ids in these beans, id is an int, so an absent value reads as 0.
         */
        private int id;
        private String coachName;
        private String pic;
        /** number of stars */
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * A missing level reads as 0 stars, since the field is a primitive int.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
