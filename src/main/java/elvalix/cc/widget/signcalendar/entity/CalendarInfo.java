package elvalix.cc.widget.signcalendar.entity;

/**
 * A marked day of the sign-in calendar (month 1-12) with a short text drawn under its number.
 */
public class CalendarInfo {
    public int year;
    public int month;
    public int day;
    /**
     * Text drawn under the day number; null or blank shows nothing.
     */
    public String des;

    public CalendarInfo(int year, int month, int day, String des) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
    }
}
