/*
 * Callback contract for a calendar date picker: reports one chosen day, a chosen range of days, or
 * a FailEven reason when a selection is refused.
 */
package elvalix.cc.widget.leavecalendar;

import java.util.List;

public interface DatePickerController {

    enum FailEven {
        CONTAIN_NO_SELECTED,//包含不可选择的日期
        CONTAIN_INVALID,//无效
        NO_REACH_LEAST_DAYS,
        NO_REACH_MOST_DAYS,
        END_MT_START
    }

    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
