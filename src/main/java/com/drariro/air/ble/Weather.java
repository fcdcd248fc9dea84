/*
 * Holds a weather snapshot, replacing empty text fields with fixed default strings and packing the
 * temperature into one signed byte.
 */
package com.drariro.air.ble;

import android.text.TextUtils;

public class Weather {
    protected String airQuality;
    protected String weatherText;
    protected String cityName;
    // 温度加100后保存
    protected byte nowTemperature;
    protected int pm25;
    protected int airAqi;

    /**
     * The constructor does not set this, so it stays 0 until setTimeStamp is called.
     */
    private long timeStamp;

    /**
     * @param cityName    城市名
     * @param airQuality  空气质量
     * @param weatherTxt  天气情况
     * @param temperature 温度
     * @param pm25        PM25的浓度
     * @param airAqi      空气质量指数
     */
    public Weather(String cityName, String airQuality, String weatherTxt, int temperature, int pm25, int airAqi) {
        // TextUtils.isEmpty treats null and "" alike, so both get the default text.
        this.airQuality = TextUtils.isEmpty(airQuality) ? "无" : airQuality;
        this.weatherText = TextUtils.isEmpty(weatherTxt) ? "无" : weatherTxt;
        this.cityName = TextUtils.isEmpty(cityName) ? "未知" : cityName;
        // The byte cast wraps: 20 degrees is stored as 120, while 30 becomes 130 and wraps to
        // -126, and the getter subtracts 100 and wraps back, so any temperature from -128 to 127
        // comes back unchanged.
        this.nowTemperature = (byte) (temperature + 100);
        this.airAqi = airAqi;
        this.pm25 = pm25;
    }

    public int getAirAqi() {
        return airAqi;
    }

    public String getAirQlt() {
        return airQuality;
    }

    public String getCityName() {
        return cityName;
    }

    public byte getNowTemperature() {
        return (byte) (nowTemperature - 100);
    }

    public int getPM25() {
        return pm25;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getWeatherText() {
        return weatherText;
    }

    /**
     * @param timeStamp 时间戳
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }


}
