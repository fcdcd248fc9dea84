/*
 * Collects one night's sleep for upload: the customer, deep and light time, wake count, score, and
 * the sleep and wake clock times. Each value is stored and returned unchanged.
 */
package elvalix.cc.entity;

/**
 * One night of sleep sent to the server as JSON.
 */
public class UpdateSleepDataEntity {

    private int customerId;
    private int deepTime;
    private int lightTime;
    private int wakeCount;
    private int score;
    /** "H:m". */
    private String sleepTime;
    /** "H:m". */
    private String wakeTime;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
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

    public int getWakeCount() {
        return wakeCount;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Under the "H:m" pattern, hours and minutes carry no zero padding, so 7:05 is written "7:5".
     * The wake time can be smaller than the sleep time when the night passes midnight, as with
     * "23:40" and "6:50".
     */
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
}
