/*
 * Holds last night's sleep summary inside a nested data object next to the result code and
 * message.
 */
package elvalix.cc.entity;

/**
 * Answer of /api/v42/sleep/detail.
 */
public class GetSleepInfoEntity {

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
     * Last night: sleep and wake times as text, deep and light sleep in minutes.
     */
    public static class DataBean {

        /**
         * sleepTime and wakeTime are text, so any duration between them must be parsed by the
         * caller.
         */
        private String sleepTime;
        private String wakeTime;
        /**
         * Minutes as ints; total time asleep is deepTime plus lightTime, e.g. 90 and 240 give 330
         * minutes, or 5.5 hours.
         */
        private int deepTime;
        /**
         * Both read 0 when unset, so a missing night shows as zero minutes of each kind.
         */
        private int lightTime;

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getWakeTime() {
            return wakeTime;
        }

        public void setWakeTime(String wakeTime) {
            this.wakeTime = wakeTime;
        }

        public int getDeepTime() {
            return deepTime;
        }

        public void setDeepTime(int deepTime) {
            this.deepTime = deepTime;
        }

        public int getLightTime() {
            return lightTime;
        }

        public void setLightTime(int lightTime) {
            this.lightTime = lightTime;
        }
    }
}
