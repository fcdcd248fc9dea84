/*
 * Holds one day's heart rate bytes with the date kept as yyyy-MM-dd text, either built from
 * numeric parts or passed in ready-made.
 */
package com.drariro.air.ble;

import java.util.Arrays;

/**
 * 某一天的心率数据
 */
public class HeartRate {

    public byte[] hrValue;
    public int year;
    public int month;
    public int day;
    public String date;

    public HeartRate(int year, int month, int day, byte[] hrValue) {
        this.hrValue = hrValue;
        this.year = year;
        this.month = month;
        this.day = day;
        this.date = String.format("%04d-%02d-%02d", year, month, day);
    }

    /**
     * This constructor leaves year, month and day at 0 and sets only the date text.
     */
    public HeartRate(String date, byte[] hrValue) {
        this.hrValue = hrValue;
        this.date = date;
    }


    @Override
    public String toString() {
        // Returns null instead of text when either field is missing.
        if (hrValue == null || date == null)
            return null;
        else
            return date + ":" + Arrays.toString(hrValue);
    }

}
