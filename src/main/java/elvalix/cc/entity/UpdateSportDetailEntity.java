/*
 * Collects one hour of activity for upload: the customer, the day as yyyyMMdd text, the hour, and
 * step and calorie arrays kept side by side.
 */
package elvalix.cc.entity;

/**
 * Steps and calories of one hour sent to the server as JSON.
 */
public class UpdateSportDetailEntity {

    private int customerId;
    /** yyyyMMdd. */
    private String date;
    private int hour;
    private int[] steps;
    private int[] calories;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int[] getSteps() {
        return steps;
    }

    /**
     * Stores the caller's array itself, so later writes to it show in this object; nothing here
     * checks that steps and calories have the same length.
     */
    public void setSteps(int[] steps) {
        this.steps = steps;
    }

    public int[] getCalories() {
        return calories;
    }

    public void setCalories(int[] calories) {
        this.calories = calories;
    }
}
