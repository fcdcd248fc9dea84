/*
 * Stores a like-list response as a status pair and a list of DataBean users, each with only an int
 * customerid and the Strings headico and nickname. Plain storage only: the list is null until
 * setData runs.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /api/v36/laud/list: the users who liked a dynamic.
 */
public class DynamicDetailPhotoBean {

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
     * One user who liked the dynamic.
     */
    public static class DataBean {

        /**
         * Same int type as DynamicEntity.customerid, so values from both beans compare with ==
         * without any conversion.
         */
        private int customerid;
        private String headico;
        private String nickname;

        public int getCustomerid() {
            return customerid;
        }

        public void setCustomerid(int customerid) {
            this.customerid = customerid;
        }

        public String getHeadico() {
            return headico;
        }

        public void setHeadico(String headico) {
            this.headico = headico;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
