/*
 * Theme contract of int values for drawing a calendar's day grid and month view, named as colours,
 * sizes, a date height and a smoothing mode.
 */
package elvalix.cc.widget.signcalendar.theme;

public interface IDayTheme {
    int colorSelectDay();

    int colorSelectBG();

    int colorDesc();

    int colorDecor();

    int colorWork();

    int colorRest();

    int colorToday();

    int colorWeekend();

    int colorWeekday();

    int smoothMode();

    int dateHeight();

    int colorLine();

    int sizeDesc();

    int sizeDay();

    int sizeDecor();

    int colorMonthView();

    int signDayColor();
}
