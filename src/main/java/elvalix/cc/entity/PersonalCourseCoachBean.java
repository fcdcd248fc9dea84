/*
 * Holds the answer listing coaches, with a result, a message and a list of DataBean entries, one
 * per coach. Every coach field is kept as text, including the star level, so any numeric use needs
 * parsing by the caller. The accessors only store and return values and do no checking.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Coaches offering private courses.
 */
public class PersonalCourseCoachBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; an empty list and a null list are separate cases for a reader
     * looping over coaches.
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
        private String coachId;
        private String flag;
        private String coachName;
        private String coachImg;
        /** Star count as numeric text. */
        private String coachLevel;
        private String coachGood;

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCoachImg() {
            return coachImg;
        }

        public void setCoachImg(String coachImg) {
            this.coachImg = coachImg;
        }

        /**
         * Returns the raw text; Integer.parseInt("4") gives 4 stars, while empty or non-numeric
         * text makes it throw NumberFormatException.
         */
        public String getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(String coachLevel) {
            this.coachLevel = coachLevel;
        }

        public String getCoachGood() {
            return coachGood;
        }

        public void setCoachGood(String coachGood) {
            this.coachGood = coachGood;
        }
    }
}
