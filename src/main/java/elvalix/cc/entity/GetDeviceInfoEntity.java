/*
 * Wraps the bound-device response as a status pair and one DataBean; data stays null until setData
 * runs, so callers check it before reading mac or name.
 */
package elvalix.cc.entity;

/**
 * Answer of the bound device request.
 */
public class GetDeviceInfoEntity {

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
     * The bound bracelet: Bluetooth address and name.
     */
    public static class DataBean {

        /**
         * Kept as the raw address String; nothing here checks its format or letter case.
         */
        private String mac;
        private String name;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
