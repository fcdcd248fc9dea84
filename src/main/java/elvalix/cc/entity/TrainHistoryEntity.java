/*
 * Holds training history as three levels: the answer carries Data, Data holds a list of Total days
 * beside three summary values, and each Total holds its TotalItem trainings in rq. Every value at
 * every level is text, including result, durations, calories and feeling, so any sum or comparison
 * needs parsing first. Data, Total and TotalItem are static nested classes side by side, not
 * nested inside each other.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Training history grouped by day. result is text here ("1" means success).
 */
public class TrainHistoryEntity {

    /**
     * A String, unlike the int result of the other answer beans, so test it with
     * "1".equals(getResult()).
     */
    private String result;
    private String message;
    private Data data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * One Total per day; null until setTotal runs.
         */
        private List<Total> total;
        /**
         * These three values are stored beside the day list, not computed from it, and nothing
         * here keeps them in step with the Total entries.
         */
        private String maxCountDay;
        private String countDay;
        private String caloriesCount;

        public List<Total> getTotal() {
            return total;
        }

        public void setTotal(List<Total> total) {
            this.total = total;
        }

        public String getMaxCountDay() {
            return maxCountDay;
        }

        public void setMaxCountDay(String maxCountDay) {
            this.maxCountDay = maxCountDay;
        }

        public String getCountDay() {
            return countDay;
        }

        public void setCountDay(String countDay) {
            this.countDay = countDay;
        }

        public String getCaloriesCount() {
            return caloriesCount;
        }

        public void setCaloriesCount(String caloriesCount) {
            this.caloriesCount = caloriesCount;
        }
    }

    /** One day. */
    public static class Total {
        private String date;
        /** Seconds as numeric text. */
        private String durationCount;
        private String caloriesCount;
        /**
         * The day's trainings; durationCount is stored separately and is not summed from these
         * entries.
         */
        private List<TotalItem> rq;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Parse before use: Long.parseLong("3725") gives 3725 seconds, that is 1 hour 2 minutes 5
         * seconds.
         */
        public String getDurationCount() {
            return durationCount;
        }

        public void setDurationCount(String durationCount) {
            this.durationCount = durationCount;
        }

        public String getCaloriesCount() {
            return caloriesCount;
        }

        public void setCaloriesCount(String caloriesCount) {
            this.caloriesCount = caloriesCount;
        }

        public List<TotalItem> getRq() {
            return rq;
        }

        public void setRq(List<TotalItem> rq) {
            this.rq = rq;
        }
    }

    /** One training of a day. */
    public static class TotalItem {
        private String itemName;
        private String itemchapter;
        private String times;
        /** Seconds as numeric text. */
        private String duration;
        private String calories;
        /** Numeric text. */
        private String feeling;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemchapter() {
            return itemchapter;
        }

        public void setItemchapter(String itemchapter) {
            this.itemchapter = itemchapter;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * Seconds as text; "90" is 1 minute 30 seconds once parsed.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        /**
         * Numeric text; Integer.parseInt("3") gives 3, while an empty string throws
         * NumberFormatException.
         */
        public String getFeeling() {
            return feeling;
        }

        public void setFeeling(String feeling) {
            this.feeling = feeling;
        }
    }
}
