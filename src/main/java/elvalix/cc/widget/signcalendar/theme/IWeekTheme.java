/*
 * Theme contract of int colours and sizes for a calendar's week row.
 */
package elvalix.cc.widget.signcalendar.theme;

public interface IWeekTheme {
    int colorWeekView();

    int colorWeekend();

    int colorWeekday();

    int sizeText();

    int colorTopLinen();

    int colorBottomLine();

    int sizeLine();
}
