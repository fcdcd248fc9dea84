package elvalix.cc.widget.leavecalendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.io.Serializable;

/**
 * Vertical list of month calendars for choosing a range of days. Call setParameter with the
 * months to show and the range limits; choices are reported to the DatePickerController.
 */
public class DayPickerView extends RecyclerView {

    /**
     * yearStart/monthStart (0-based month) is the first month shown, followed by monthCount-1
     * more. A chosen range must hold from leastDaysNum to mostDaysNum days (mostDaysNum 0 means no
     * upper limit). defTag is the label drawn under the chosen days, if any.
     */
    public static class DataModel implements Serializable {
        public int yearStart;
        public int monthStart;
        public int monthCount;
        public int leastDaysNum;
        public int mostDaysNum;
        public String defTag;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One month per row, stacked vertically.
        setLayoutManager(new LinearLayoutManager(context));
        setVerticalScrollBarEnabled(false);
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        // A new adapter on every call drops any earlier chosen range. "Today" is read at this
        // moment.
        setAdapter(new SimpleMonthAdapter(getContext(), dataModel, controller));
        // Always starts showing the first month.
        scrollToPosition(0);
    }
}
