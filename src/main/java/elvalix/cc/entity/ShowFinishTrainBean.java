/*
 * Holds the detail of one finished training: a result, a message and a DataBean with the item
 * name, a times count, duration, total, calories, creation date and a list of per-part records.
 * The summary duration is text, while each RecordDetailsBean duration is an int of seconds, so the
 * two levels use different types for similar quantities. The getters and setters only store
 * values.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Detail of one finished training.
 */
public class ShowFinishTrainBean {

    /** 1 means success. */
    private int result;
    private String message;
    /**
     * Null until setData runs; read result first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String itemName;
        private int times;
        /**
         * Kept as text, unlike the int seconds in RecordDetailsBean, so it cannot be summed with
         * them without parsing.
         */
        private String duration;
        private String total;
        private String calories;
        /**
         * Plain text; no date parsing happens here.
         */
        private String create_date;
        /**
         * One entry per recorded part; the list stays null when unset, so check it before looping.
         */
        private List<RecordDetailsBean> recordDetails;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public List<RecordDetailsBean> getRecordDetails() {
            return recordDetails;
        }

        public void setRecordDetails(List<RecordDetailsBean> recordDetails) {
            this.recordDetails = recordDetails;
        }

        public static class RecordDetailsBean {
            private String name;
            /** Seconds. */
            private int duration;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Seconds; 95 gives 1 minute 35 seconds through 95 / 60 and 95 % 60.
             */
            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
