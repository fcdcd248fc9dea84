/*
 * Plain public-field holder for one sleep record; SleepChart reads its raw byte samples and its
 * start, end and count indices to size and colour bars.
 */
package com.drariro.air.ble;

/**
 * 睡眠数据
 */
public class SleepData {
    public byte sleepHour;
    public byte sleepMin;
    public byte wakeHour;
    public byte wakeMin;
    public byte wakeCount;
    public int sleepShowRawi;
    public int sleepShowRawStartI;
    public int sleepShowRawEndI;
    public int deepTime;
    public int lightTime;
    public byte[] sleepShowRaw;
    public int sleepScore;
    public boolean isSleepValid;

    public SleepData() {
        // The sample array is created with 1440 entries, and the index fields must stay within
        // that range.
        sleepShowRaw = new byte[1440];
    }
}
