/*
 * Holds the bookable time slots of one coach on one day as the JSON answer gives them, with a
 * local flag per slot for the user's pick.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /hosa/c/coach/canOrder: a coach's time slots for one day.
 */
public class CanOrderTimeBean {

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
     * One time slot. type "1" means it can still be booked; checked is local selection state,
     * not sent by the server.
     */
    public static class DataBean {

        /**
         * A string, so it must be compared with "1" through equals, not ==.
         */
        private String type;
        /**
         * Start and end are kept as the text received; no time parsing happens here.
         */
        private String startTime;
        private String endTime;
        /**
         * The slot's id as text.
         */
        private String coachScheduleDetailId;
        /**
         * Starts false for each parsed slot and changes only through setChecked, so a fresh answer
         * shows nothing picked.
         */
        private boolean checked;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCoachScheduleDetailId() {
            return coachScheduleDetailId;
        }

        public void setCoachScheduleDetailId(String coachScheduleDetailId) {
            this.coachScheduleDetailId = coachScheduleDetailId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
