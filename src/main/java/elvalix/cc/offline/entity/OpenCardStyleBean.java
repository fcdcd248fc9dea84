/*
 * Holds a result code, a message and a list of DataBean entries, each a code and name pair for one
 * way of opening a card. The setters store what they are given without checks, so data stays null
 * and result stays 0 until set.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Ways of opening a card.
 */
public class OpenCardStyleBean {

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

        /**
         * code and name are independent strings, and nothing keeps codes unique within the list.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
