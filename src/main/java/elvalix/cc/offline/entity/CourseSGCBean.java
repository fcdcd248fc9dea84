/*
 * Carries a list of small-group course rows from a server reply, each row having a name, image,
 * price, class hour, coach and organisation, all as text. The outer bean adds the usual int result
 * and message; accessors pass values through unchanged and leave absent ones null.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Small-group course list.
 */
public class CourseSGCBean {

    private int result;
    private String message;
    /**
     * Stays null if the reply has no list, so callers need a null check before size() or
     * iteration.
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

    /**
     * One row; commPrice and classHour are strings, so any arithmetic on price or hours needs
     * parsing, and Double.parseDouble throws on null or non-numeric text.
     */
    public static class DataBean {

        private String commName;
        private String commImg;
        private String commPrice;
        private String classHour;
        private String coachName;
        private String orgName;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        public String getCommPrice() {
            return commPrice;
        }

        public void setCommPrice(String commPrice) {
            this.commPrice = commPrice;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
