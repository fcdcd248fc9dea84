/*
 * Holds one hour's step and calorie arrays, tagged with a calendar date, and treats two records as
 * equal when their date text and hour match.
 */
package com.drariro.air.ble;

/**
 * 运动步数和热量图标数据
 */
public class DetailSpData {
    public int[] step;
    public int[] calories;
    public int year;
    public int month;
    public int day;
    public int hour;

    public int[] getStep() {
        return step;
    }

    public int[] getCalories() {
        return calories;
    }

    public int getHour() {
        return hour;
    }

    /**
     * 获取日期
     *
     * @return 格式 yyyy-MM-dd
     */
    public String getDate() {
        // Year is padded to at least four digits and month and day to two, so single-digit months
        // and days gain a leading zero.
        return String.format("%1$04d-%2$02d-%3$02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DetailSpData) {
            DetailSpData data = (DetailSpData) o;
            // While years have four digits, both strings have the same length, so endsWith amounts
            // to exact string equality.
            return data.getDate().endsWith(getDate()) && data.getHour() == getHour();
        }
        return false;
    }
}
