package elvalix.cc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and duration text used by the booking date bars, players and sport records.
 */
public class DateUtil {
    /**
     * Indexed by DAY_OF_WEEK - 1; Calendar counts Sunday as 1, so index 0 ("日") is Sunday.
     */
    private static final String WEEK = "日一二三四五六";

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is created per call because instances are not thread-safe; it
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Today and the six following days as "yyyy-MM-dd".
     */
    public static List<String> get7date() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(format("yyyy-MM-dd", c.getTime()));
            // Calendar.add carries over month and year ends, e.g. Dec 31 is followed by Jan 1.
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * Weekday of today and the six following days as one character ("一" to "日").
     */
    public static List<String> getSingleWeek() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(String.valueOf(WEEK.charAt(c.get(Calendar.DAY_OF_WEEK) - 1)));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * Same days as get7date, as "周一" and so on.
     */
    public static List<String> get7week() {
        List<String> list = new ArrayList<>();
        for (String s : getSingleWeek()) {
            list.add("周" + s);
        }
        return list;
    }

    /**
     * Weekday character of a "yyyy-MM-dd" date, or "" when it cannot be read.
     */
    public static String getSingleWeek(String date) {
        Calendar c = Calendar.getInstance();
        try {
            // Null or unreadable text gives "" because every exception is caught.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date.trim()));
        } catch (Exception e) {
            return "";
        }
        return String.valueOf(WEEK.charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
    }

    /**
     * Today's weekday, e.g. "星期一".
     */
    public static String getWeek() {
        return "星期" + WEEK.charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** This month as "yyyy-MM". */
    public static String getMonth() {
        return format("yyyy-MM", new Date());
    }

    /** Today's day of month as "dd". */
    public static String getDay() {
        return format("dd", new Date());
    }

    /**
     * Whole days from smdate to bdate, times of day ignored.
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then parsing drops the time of day in the default time zone.
        long start = sdf.parse(sdf.format(smdate)).getTime();
        long end = sdf.parse(sdf.format(bdate)).getTime();
        // Rounded so a daylight saving hour does not lose a day.
        return (int) Math.round((end - start) / 86400000.0);
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String millsecondsToStr(long millseconds) {
        // Integer division drops the leftover milliseconds, e.g. 1999 gives "00:00:01".
        return timeFormat(millseconds / 1000);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String timeFormat(long seconds) {
        // Negative input shows as "00:00:00"; hours are not wrapped, e.g. 90000 gives "25:00:00".
        if (seconds < 0) seconds = 0;
        return two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
    }

    /**
     * Minutes as hours and minutes text, e.g. 62 gives "1小时2分钟" and 5 gives "5分钟".
     */
    public static String getHourAndMinTime(long minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /**
     * Seconds as hours and minutes text; leftover seconds are dropped.
     */
    public static String getHMStime(long seconds) {
        return getHourAndMinTime(seconds / 60);
    }

    private static String two(long n) {
        // Pads to at least two digits only; 100 stays "100".
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
