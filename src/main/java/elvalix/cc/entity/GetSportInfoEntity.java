/*
 * Holds today's walking summary in a nested data object beside the result code and message. Both
 * the wrapper and the data class implement Serializable, so the whole answer can be serialized as
 * one object.
 */
package elvalix.cc.entity;

import java.io.Serializable;

/**
 * Answer of /api/v42/sport/detail. Serializable because it is passed to the walking record screen.
 */
public class GetSportInfoEntity implements Serializable {

    private int result;
    private String message;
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

    /**
     * Today's walking totals and the calorie target; lastTime is the last sync time.
     */
    public static class DataBean implements Serializable {

        /**
         * step, duration and calorie are ints and distance a double; all read zero when never set.
         */
        private int step;
        private double distance;
        private int duration;
        private int calorie;
        /**
         * With calorie and targetCalorie both ints, progress is calorie over targetCalorie, e.g.
         * 150 of 300 is 50 percent; divide in floating point and guard a zero target, or the int
         * result is 0 or the division throws ArithmeticException.
         */
        private int targetCalorie;
        /**
         * lastTime is text; nothing here parses it.
         */
        private String lastTime;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public int getTargetCalorie() {
            return targetCalorie;
        }

        public void setTargetCalorie(int targetCalorie) {
            this.targetCalorie = targetCalorie;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }
    }
}
