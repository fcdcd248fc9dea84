/*
 * Draws one month as a grid of seven columns and as many rows as the month needs, and turns taps
 * into day selections. Year, 0-based month and day of the selection are the shared state:
 * moveMonth changes the month, then onMeasure, onTouchEvent and onDraw all derive the grid from
 * firstDay(), so each always agrees on the cell of a day. A signed day is found by matching
 * calendarInfos against the shown month. The monthChange callback runs after each month move, and
 * the IDateClick runs after each tap that lands on a day.
 */
package elvalix.cc.widget.signcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import elvalix.cc.widget.signcalendar.entity.CalendarInfo;
import elvalix.cc.widget.signcalendar.theme.IDayTheme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day grid of one month (weeks start on Sunday). Days given by setCalendarInfos (signed days) are
 * drawn in a filled circle, the selected day in a ring and today in its own colour. Tapping a day
 * selects it and reports (year, month 1-12, day) to the IDateClick. onLeftClick/onRightClick go to
 * the previous/next month; getSelMonth is 0-based.
 */
public class MonthView extends View {
    /**
     * selMonth is 0-based, as Calendar.MONTH is, while CalendarInfo and IDateClick use 1-12.
     */
    private int selYear, selMonth, selDay;
    /**
     * Fixed when the view is built, so a view kept past midnight still highlights the old day.
     */
    private final int todayYear, todayMonth, todayDay;
    private List<CalendarInfo> calendarInfos = new ArrayList<>();
    private IDateClick dateClick;
    private Runnable monthChange;
    private final IDayTheme theme;
    /**
     * Shared by the circle, ring and text draws, so each draw sets its own style, colour and size
     * first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar c = Calendar.getInstance();
        selYear = todayYear = c.get(Calendar.YEAR);
        selMonth = todayMonth = c.get(Calendar.MONTH);
        selDay = todayDay = c.get(Calendar.DAY_OF_MONTH);
        theme = new DayTheme(context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDateClick(IDateClick dateClick) {
        this.dateClick = dateClick;
    }

    /**
     * Called after every month change, e.g. to update a title.
     */
    public void setMonthChange(Runnable monthChange) {
        this.monthChange = monthChange;
    }

    /**
     * A null list is replaced by an empty one so find() can always iterate; the list is kept as
     * given, and later changes to it show only on the next redraw.
     */
    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        this.calendarInfos = calendarInfos == null ? new ArrayList<CalendarInfo>() : calendarInfos;
        invalidate();
    }

    public int getSelYear() {
        return selYear;
    }

    public int getSelMonth() {
        return selMonth;
    }

    public void onLeftClick() {
        moveMonth(-1);
    }

    public void onRightClick() {
        moveMonth(1);
    }

    private void moveMonth(int step) {
        // Counts months from year zero so that stepping wraps years: for a year Y, month 0 with
        // step -1 gives (Y-1)*12+11, i.e. December of Y-1.
        int m = selYear * 12 + selMonth + step;
        selYear = m / 12;
        selMonth = m % 12;
        // Keeps the selected day inside the new month, e.g. day 31 becomes 30 when moving into a
        // 30-day month.
        selDay = Math.min(selDay, daysOfMonth());
        // The number of week rows can change with the month, so the height must be measured again.
        requestLayout();
        invalidate();
        if (monthChange != null) {
            monthChange.run();
        }
    }

    private Calendar firstDay() {
        Calendar c = Calendar.getInstance();
        // Clears the time fields so that only year, month and day 1 define the date.
        c.clear();
        c.set(selYear, selMonth, 1);
        return c;
    }

    private int daysOfMonth() {
        return firstDay().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int offset() {
        // DAY_OF_WEEK is 1 for Sunday, so this gives 0 to 6 empty cells before day 1 in a
        // Sunday-first row.
        return firstDay().get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds (empty cells + days) up to whole weeks: offset 6 with 31 days gives (6+31+6)/7 =
        // 6 rows.
        int rows = (offset() + daysOfMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * theme.dateHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Row times 7 plus column, minus the empty cells, plus 1: with offset 3, a tap in row
            // 0, column 3 gives day 1, and any tap on an empty cell falls outside 1..daysOfMonth
            // and is ignored.
            int day = (int) (event.getY() / theme.dateHeight()) * 7 + (int) (event.getX() * 7 / getWidth()) - offset() + 1;
            if (day >= 1 && day <= daysOfMonth()) {
                selDay = day;
                invalidate();
                if (dateClick != null) {
                    dateClick.onClickOnDate(selYear, selMonth + 1, day);
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what makes the view receive
        // the later ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(theme.colorMonthView());
        float cell = getWidth() / 7f, h = theme.dateHeight();
        float r = Math.min(cell, h) * 0.4f;
        int offset = offset();
        for (int day = 1; day <= daysOfMonth(); day++) {
            // The same cell numbering as onTouchEvent; column 0 is Sunday and column 6 Saturday,
            // hence the weekend test below.
            int index = offset + day - 1;
            float cx = cell * (index % 7 + 0.5f), cy = h * (index / 7 + 0.5f);
            CalendarInfo info = find(day);
            int color = index % 7 == 0 || index % 7 == 6 ? theme.colorWeekend() : theme.colorWeekday();
            if (selYear == todayYear && selMonth == todayMonth && day == todayDay) {
                color = theme.colorToday();
            }
            // A signed day overrides the today colour with white text over a filled circle.
            if (info != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(theme.signDayColor());
                canvas.drawCircle(cx, cy, r, paint);
                color = Color.WHITE;
            }
            if (day == selDay) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 10);
                paint.setColor(theme.colorSelectBG());
                canvas.drawCircle(cx, cy, r, paint);
                // On a signed day the ring is drawn over the fill but the text stays white.
                if (info == null) {
                    color = theme.colorSelectDay();
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setTextSize(theme.sizeDay());
            // Adding a third of the text size moves the baseline down so the digits sit roughly
            // centred on cy.
            canvas.drawText(String.valueOf(day), cx, cy + theme.sizeDay() / 3f, paint);
            // Descriptions show only for signed days and only when not blank, placed just under
            // the circle.
            if (info != null && info.des != null && info.des.trim().length() > 0) {
                paint.setColor(theme.colorDesc());
                paint.setTextSize(theme.sizeDesc());
                canvas.drawText(info.des, cx, cy + r + theme.sizeDesc(), paint);
            }
        }
    }

    /**
     * Linear scan; with duplicate entries for one day the first one wins.
     */
    private CalendarInfo find(int day) {
        for (CalendarInfo info : calendarInfos) {
            if (info.year == selYear && info.month == selMonth + 1 && info.day == day) {
                return info;
            }
        }
        return null;
    }

    /**
     * Receives month as 1-12.
     */
    public interface IDateClick {
        void onClickOnDate(int year, int month, int day);
    }

    /**
     * The default colours and sizes.
     */
    public static class DayTheme implements IDayTheme {
        private final float d;

        /**
         * Every size below is in dp multiplied by this density and truncated to pixels, e.g.
         * dateHeight 44 at density 2 gives 88.
         */
        public DayTheme(float density) {
            d = density;
        }

        public int colorSelectDay() {
            return Color.parseColor("#FF5533");
        }

        public int colorSelectBG() {
            return Color.parseColor("#FF5533");
        }

        public int colorDesc() {
            return Color.parseColor("#999999");
        }

        public int colorDecor() {
            return Color.parseColor("#FF5533");
        }

        public int colorWork() {
            return Color.parseColor("#333333");
        }

        public int colorRest() {
            return Color.parseColor("#FF5533");
        }

        public int colorToday() {
            return Color.parseColor("#FF5533");
        }

        public int colorWeekend() {
            return Color.parseColor("#999999");
        }

        public int colorWeekday() {
            return Color.parseColor("#333333");
        }

        public int smoothMode() {
            return 0;
        }

        public int dateHeight() {
            return (int) (44 * d);
        }

        public int colorLine() {
            return Color.parseColor("#EEEEEE");
        }

        public int sizeDesc() {
            return (int) (9 * d);
        }

        public int sizeDay() {
            return (int) (15 * d);
        }

        public int sizeDecor() {
            return (int) (8 * d);
        }

        public int colorMonthView() {
            return Color.WHITE;
        }

        public int signDayColor() {
            return Color.parseColor("#FF5533");
        }
    }
}
