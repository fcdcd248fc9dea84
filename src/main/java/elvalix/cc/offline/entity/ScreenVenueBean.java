/*
 * Returns a list of gyms, each DataBean giving an orgName and a flag string. Only DataBean
 * implements Serializable and the outer answer does not, so only single entries can be handed on
 * this way.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gyms to pick from; a DataBean is returned to the caller as an intent extra.
 */
public class ScreenVenueBean {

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
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding a
     * field changes it.
     */
    public static class DataBean implements Serializable {

        private String orgName;
        private String flag;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
