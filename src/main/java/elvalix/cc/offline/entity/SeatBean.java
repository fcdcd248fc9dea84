/*
 * Holds a list of DataBean groups, each with a name and a list of ListBean cells that carry an id,
 * a name and an int status. Only ListBean is Serializable, so a single cell can be passed on, but
 * a group or the whole answer cannot.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Cabinet layout of a store: one DataBean per cabinet group, its list holds the cells.
 */
public class SeatBean {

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

        private String name;
        /**
         * Null until set. Cells keep the order they were supplied in, because nothing sorts them.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable without a serialVersionUID, so changing its fields changes the computed id.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String name;
            /** 2 means taken */
            private int status;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
