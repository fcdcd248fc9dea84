/*
 * Models the member-rights tiles: a reply with a result code, a message and a list of DataBean
 * items. Each item joins two local drawable ids with server fields: id, name, scope, equity text,
 * picture, a status and a type. An item can be built through the two-int constructor and then
 * filled through setters, and it keeps its icons while the server values arrive, since each setter
 * touches only its own field.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * The nine member-rights tiles; the screen builds the list with its two icons, then fills it from the server.
 */
public class NineRightsBean {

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

    public static class DataBean {

        /** drawable id shown when not owned */
        private int unSelectImg;
        /** drawable id shown when owned */
        private int selectImg;
        private String id;
        private String name;
        private String scope;
        private String equity;
        private String pic;
        /** 0 not opened, 1 owned */
        private int status;
        private int type;

        /**
         * Needed as well, because declaring the two-int constructor removes Java's implicit
         * no-argument one; this constructor leaves both drawable ids at 0.
         */
        public DataBean() {
        }

        /**
         * Sets only the two icons: every String field stays null and status and type stay 0, so a
         * fresh tile reads as not opened until the server data is set.
         */
        public DataBean(int unSelectImg, int selectImg) {
            this.unSelectImg = unSelectImg;
            this.selectImg = selectImg;
        }

        public int getUnSelectImg() {
            return unSelectImg;
        }

        public void setUnSelectImg(int unSelectImg) {
            this.unSelectImg = unSelectImg;
        }

        public int getSelectImg() {
            return selectImg;
        }

        public void setSelectImg(int selectImg) {
            this.selectImg = selectImg;
        }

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

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * type has no meaning defined here and reads 0 when absent.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
