/*
 * Holds a gym list response: result, message and a list of DataBean rows. Each row is one gym with
 * id, name, address, picture, price, distance and flag, all strings with no checks.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Gym list.
 */
public class VenueListData {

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

    /**
     * Returns the list reference itself, or null when none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gym row; distance and price are text, so sorting by them as strings puts "10" before
     * "9".
     */
    public static class DataBean {

        private String id;
        private String name;
        private String addr;
        private String pic;
        private String price;
        private String distance;
        /**
         * flag has no meaning defined in this class; it is stored and returned as given.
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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
