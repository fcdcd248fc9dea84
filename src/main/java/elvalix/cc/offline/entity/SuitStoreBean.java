/*
 * Returns a list of stores, each DataBean holding an id, name, address, phone number, distance and
 * flag, all as strings. Only DataBean is Serializable, so one store can travel between screens but
 * the outer answer cannot.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Stores a right can be used in; a DataBean is passed between screens as an intent extra.
 */
public class SuitStoreBean {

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
     * No serialVersionUID is declared, so editing the fields changes the computed one.
     */
    public static class DataBean implements Serializable {

        /**
         * The id is text, so compare it with equals, because two equal ids can be different String
         * objects.
         */
        private String id;
        private String name;
        private String addr;
        private String mobile;
        /**
         * Distance is text. Sorting stores by it as strings puts "10" before "9", so parse it
         * first.
         */
        private String distance;
        /**
         * A free string, and nothing here restricts its values.
         */
        private String flag;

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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
