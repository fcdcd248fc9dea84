/*
 * Serializable holder for a list of video definitions: a result code, a message, and entries that
 * each carry a url, a name, a "current" flag, a sort label and a local selection flag. Both the
 * outer class and DataBean implement Serializable, so the whole object, list included, can be
 * written into an intent extra.
 */
package elvalix.cc.activity.slimming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Video definitions (resolutions) of a slimming video; passed on as an intent extra.
 */
public class GetSlimmingResolutionfyEntity implements Serializable {

    /** 1 means success. */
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
     * It must be Serializable itself, or serialising the outer object's data list would fail.
     */
    public static class DataBean implements Serializable {
        /** Local selection state. */
        private boolean selected;
        private String url;
        private String name;
        /** "1" for the current definition. */
        private String def;
        /** Lines, e.g. "480". */
        private String sort;

        /**
         * Leaves every field at its default: selected false and all strings null.
         */
        public DataBean() {
        }

        /**
         * Leaves def null, so an entry built this way never counts as the current definition by
         * that flag.
         */
        public DataBean(boolean selected, String url, String name, String sort) {
            this.selected = selected;
            this.url = url;
            this.name = name;
            this.sort = sort;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only changes this object; a list showing it must be refreshed to show the change.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDef() {
            return def;
        }

        public void setDef(String def) {
            this.def = def;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
