/*
 * Holds the list of slimming tabs or training types: a result, a message and DataBean entries with
 * id, name, description and frontimages. Only DataBean is Serializable, so a single tab can travel
 * on its own, while the outer bean cannot.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Slimming tabs / training types.
 */
public class SlimmingTabBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; the tab order is the list order as stored.
     */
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

    /** One tab; passed to its page in a Bundle. */
    public static class DataBean implements Serializable {
        /**
         * All four fields are Strings, so a serialized entry carries them unchanged; no
         * serialVersionUID is declared, so the JVM computes one from the class shape.
         */
        private String id;
        private String name;
        private String description;
        private String frontimages;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFrontimages() {
            return frontimages;
        }

        public void setFrontimages(String frontimages) {
            this.frontimages = frontimages;
        }
    }
}
