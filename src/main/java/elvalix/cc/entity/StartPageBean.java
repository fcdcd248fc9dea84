/*
 * Models a response with an int result, a message and a DataBean payload; DataBean holds string
 * settings and a list of LanucherBean entries. The outer class and both nested classes implement
 * Serializable, so the whole tree can pass through Java object serialization, provided the List
 * instance held at runtime is itself serializable. The nested classes are static, so a DataBean or
 * LanucherBean can be created without an enclosing instance. Every field starts null or 0 and
 * changes only through its setter.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding or
 * removing members changes it, and copies serialized earlier then fail to deserialize.
 */
public class StartPageBean implements Serializable{

    /**
     * result is an int while the DataBean settings below are Strings, so callers compare result as
     * a number and the settings as text.
     */
    private int result;
    private String message;

    /**
     * data is null until setData runs, so calling a method on getData() for a fresh instance
     * throws NullPointerException.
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

    public static class DataBean implements Serializable{
        private String lastest;
        private String lastestVersion;
        private String versionInfo;
        private String downloadUrl;
        private String web;
        private String live;
        private String audit;
        /**
         * forceUpdate, audit, isLive and live are kept as text with no conversion to booleans, so
         * callers must match strings, and null differs from every stored value.
         */
        private String forceUpdate;
        private String heartbeat;
        private String yiyunip;
        private String isLive;
        private String router;
        /**
         * lanucher has no initializer and stays null until setLanucher. The setter keeps the
         * caller's list reference, so later changes to that list show through getLanucher.
         */
        private List<LanucherBean> lanucher;

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getYiyunip() {
            return yiyunip;
        }

        public void setYiyunip(String yiyunip) {
            this.yiyunip = yiyunip;
        }

        public String getHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(String heartbeat) {
            this.heartbeat = heartbeat;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public List<LanucherBean> getLanucher() {
            return lanucher;
        }

        public void setLanucher(List<LanucherBean> lanucher) {
            this.lanucher = lanucher;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public String getLastest() {
            return lastest;
        }

        public void setLastest(String lastest) {
            this.lastest = lastest;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getLastestVersion() {
            return lastestVersion;
        }

        public void setLastestVersion(String lastestVersion) {
            this.lastestVersion = lastestVersion;
        }

        public static class LanucherBean implements Serializable{
            /**
             * interval is a String rather than a number; turning it into a time value is left to
             * whoever reads it.
             */
            private String interval;
            private String image;
            private String url;
            private String redirectType;

            public String getInterval() {
                return interval;
            }

            public void setInterval(String interval) {
                this.interval = interval;
            }

            public String getRedirectType() {
                return redirectType;
            }

            public void setRedirectType(String redirectType) {
                this.redirectType = redirectType;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
