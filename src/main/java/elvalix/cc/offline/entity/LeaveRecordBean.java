/*
 * Lists a member card's leave records as the server returns them: a result code, a message and a
 * list of DataBean entries. Every entry field is a string passed through unchanged, so dates and
 * day counts come out exactly as the reply wrote them.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Leave records of a member card.
 */
public class LeaveRecordBean {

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
     * One leave record; nothing here checks that start comes before end or that leaveDay matches
     * the span between them.
     */
    public static class DataBean {

        private String name;
        private String date;
        private String leaveTime;
        /**
         * leaveDay is numeric-looking text, so summing records needs parsing: "3" and "2" give 5
         * days, while joining them as strings gives "32".
         */
        private String leaveDay;
        private String start;
        private String end;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getLeaveDay() {
            return leaveDay;
        }

        public void setLeaveDay(String leaveDay) {
            this.leaveDay = leaveDay;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
