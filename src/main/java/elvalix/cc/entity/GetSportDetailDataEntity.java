/*
 * Holds the walking detail answer as a list of periods, each with a start and last time as text, a
 * calorie count and a step count.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of the walking detail request.
 */
public class GetSportDetailDataEntity {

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
     * One walking period; calories are in small calories (shown divided by 1000).
     */
    public static class DataBean {

        private String startTime;
        /**
         * startTime and lastTime are text; nothing here parses them or checks that one comes
         * before the other.
         */
        private String lastTime;
        /**
         * Stored as an int that the display divides by 1000, e.g. 2500 shows as 2.5; integer
         * division would drop the fraction and give 2.
         */
        private int calories;
        private int steps;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }
    }
}
