/*
 * Returns a list of rights in which each DataBean carries only commName, with result and message
 * beside it as in the other answers. No field is checked, so both data and commName may be null.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Member rights list.
 */
public class QuanYiListBean {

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

        private String commName;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }
    }
}
