/*
 * Holds one reply as a result code, a message and a list of DataBean entries that carry only a
 * name.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * All instruments of the instrument library.
 */
public class HickeyHomeDataBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; the getter returns this same list, not a copy, and an empty list is
     * kept as given.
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
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
