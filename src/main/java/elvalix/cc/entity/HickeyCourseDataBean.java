/*
 * Holds one reply as a result code, a message and a list of DataBean entries, each an item with
 * id, name, image and trainParts text. Every field is private and reached only through its plain
 * getter and setter, with no checks or conversion, so whatever is set is returned unchanged.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Training items that use one instrument.
 */
public class HickeyCourseDataBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData is called; the getter hands back this same list object, so changes made
     * through it show in this bean.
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

    public static class DataBean {
        private String id;
        private String name;
        private String image;
        private String trainParts;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTrainParts() {
            return trainParts;
        }

        public void setTrainParts(String trainParts) {
            this.trainParts = trainParts;
        }
    }
}
