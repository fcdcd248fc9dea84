/*
 * Keeps the reply listing coach application records: a result code, a message, and one entry per
 * record that describes the coach, the course, when the invitation was made and its state. Every
 * entry field is a String, so callers must parse or compare the level, time and state as text.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Coach application records.
 */
public class CoachApplyRecordBean {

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
     * One record. For state, "1".equals(state)-style tests are safe on null; Integer.parseInt
     * works too but throws NumberFormatException on empty or non-numeric text.
     */
    public static class DataBean {

        private String coachName;
        private String coachHeadIco;
        private String coachLevel;
        private String courseName;
        /**
         * The invitation time comes as text in the server's format, and any display or parsing of
         * it happens in callers.
         */
        private String invitationTime;
        /** numeric text, 1 to 6 */
        private String state;

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCoachHeadIco() {
            return coachHeadIco;
        }

        public void setCoachHeadIco(String coachHeadIco) {
            this.coachHeadIco = coachHeadIco;
        }

        public String getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(String coachLevel) {
            this.coachLevel = coachLevel;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
