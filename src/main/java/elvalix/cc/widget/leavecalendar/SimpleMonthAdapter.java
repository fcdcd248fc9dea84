/*
 * Shows one month per list row and keeps a single day range shared across all rows. Each MonthView
 * maps a tap to a CalendarDay and calls onDayClick, which updates first and last and reports to
 * the DatePickerController. After a change, notifyDataSetChanged redraws every month, because each
 * MonthView reads first, last and today from the adapter when it draws. CalendarDay's compareTo is
 * the single ordering used both for the range checks and for highlighting.
 */
package elvalix.cc.widget.leavecalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month calendar per row of a DayPickerView. Days before today cannot be chosen. The first tap
 * starts a range, the second ends it: the whole range goes to onDateRangeSelected when it is
 * valid, otherwise alertSelectedFail gets the reason and the first day stays chosen (an end before
 * the start becomes the new start). A further tap starts a new range. Every accepted tap is also reported to onDayOfMonthSelected.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {
    private final Context mContext;
    private final DayPickerView.DataModel dataModel;
    private final DatePickerController mController;
    /**
     * Captured once at construction; days before it are refused and drawn grey.
     */
    private final CalendarDay today;
    /**
     * first set with last null means a range has been started but not finished; both set means the
     * range is complete.
     */
    private CalendarDay first, last;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel dataModel, DatePickerController datePickerController) {
        mContext = context;
        this.dataModel = dataModel;
        mController = datePickerController;
        today = new CalendarDay(Calendar.getInstance());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Months past December roll into the next year: with monthStart 10 and position 3, month
        // is 13, giving yearStart+1 and month 1 (February).
        int month = dataModel.monthStart + position;
        ((MonthView) holder.itemView).setMonth(dataModel.yearStart + month / 12, month % 12);
    }

    @Override
    public int getItemCount() {
        return dataModel.monthCount;
    }

    private void onDayClick(CalendarDay day) {
        // A past day is refused without touching the current range.
        if (day.compareTo(today) < 0) {
            mController.alertSelectedFail(DatePickerController.FailEven.CONTAIN_INVALID);
            return;
        }
        // With no start, or after a complete range, the tap starts a new range.
        if (first == null || last != null) {
            first = day;
            last = null;
        } else if (day.compareTo(first) < 0) {
            mController.alertSelectedFail(DatePickerController.FailEven.END_MT_START);
            first = day;
        } else {
            // Walks a Calendar one day at a time, so both ends are included and month boundaries
            // are crossed correctly: a start of 30 January and an end of 2 February give 30, 31,
            // 1, 2, which is four days.
            List<CalendarDay> range = new ArrayList<>();
            Calendar c = first.toCalendar();
            while (new CalendarDay(c).compareTo(day) <= 0) {
                range.add(new CalendarDay(c));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            // On a length failure, first stays and last stays null, so the next tap is tried again
            // as an end.
            if (range.size() < dataModel.leastDaysNum) {
                mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
                return;
            }
            // A mostDaysNum of zero or less puts no cap on the length.
            if (dataModel.mostDaysNum > 0 && range.size() > dataModel.mostDaysNum) {
                mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_MOST_DAYS);
                return;
            }
            last = day;
            mController.onDayOfMonthSelected(day);
            mController.onDateRangeSelected(range);
            // Every bound month reads first and last when it draws, so every row is refreshed.
            notifyDataSetChanged();
            return;
        }
        // Reached after starting a range or after an earlier end day has become the new start.
        mController.onDayOfMonthSelected(day);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A date with a 0-based month (as Calendar has it) unless the owner stores otherwise;
     * toString gives "year-MM-dd" from the stored numbers.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;

        public CalendarDay() {
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * clear() drops the current time of day and all other fields, so the calendar holds only
         * the stored date at midnight.
         */
        Calendar toCalendar() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            return c;
        }

        @Override
        public int compareTo(CalendarDay o) {
            // Packs a date into one number with 32 slots per month and 12 months per year, so
            // later dates give larger numbers as long as day stays below 32 and month below 12: 31
            // Jan 2024 (month 0) is 777247 and 1 Feb 2024 is 777249, a difference of -2.
            return (year * 12 + month) * 32 + day - ((o.year * 12 + o.month) * 32 + o.day);
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        }
    }

    /**
     * Draws one month: its title, the week header and a grid of day numbers; it turns a tap into
     * the tapped day.
     */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final float titleH, weekH, rowH;
        /**
         * offset is the grid column of day 1, counted from Sunday; days is the length of the
         * month.
         */
        private int year, month, offset, days;

        MonthView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            titleH = 40 * density;
            weekH = 28 * density;
            rowH = 44 * density;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = new CalendarDay(year, month, 1).toCalendar();
            // Calendar.SUNDAY is 1, so a month beginning on Sunday gets offset 0, matching the
            // first header column.
            offset = c.get(Calendar.DAY_OF_WEEK) - 1;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Rounds (offset + days) / 7 up: offset 5 with 31 days needs (36 + 6) / 7 = 6 rows.
            return (offset + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height follows the number of week rows so that each list item wraps its month.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (titleH + weekH + rows() * rowH));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a finger lift below the title and week header counts as a tap.
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > titleH + weekH) {
                int col = (int) (event.getX() * 7 / getWidth());
                // Row times seven plus column gives the grid cell, and subtracting offset turns
                // that into a day: with offset 3, row 0 column 5 is day 3. Blank cells before day
                // 1 or after the last day fall outside 1..days and are ignored.
                int day = (int) ((event.getY() - titleH - weekH) / rowH) * 7 + col - offset + 1;
                if (day >= 1 && day <= days) {
                    onDayClick(new CalendarDay(year, month, day));
                }
            }
            // Returning true claims the down event so that the matching up event arrives.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(16 * density);
            // month is 0-based, hence the +1 in the title.
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, titleH * 0.65f, paint);
            paint.setTextSize(13 * density);
            String[] week = {"日", "一", "二", "三", "四", "五", "六"};
            for (int i = 0; i < 7; i++) {
                // The first and last columns are the weekend and are coloured like the selection.
                paint.setColor(i == 0 || i == 6 ? Color.parseColor("#FF5533") : Color.parseColor("#999999"));
                canvas.drawText(week[i], cell * (i + 0.5f), titleH + weekH * 0.65f, paint);
            }
            for (int d = 1; d <= days; d++) {
                // index is the day's cell in the grid; index % 7 gives its column and index / 7
                // its row.
                int index = offset + d - 1;
                float cx = cell * (index % 7 + 0.5f);
                float cy = titleH + weekH + rowH * (index / 7 + 0.5f);
                CalendarDay day = new CalendarDay(year, month, d);
                // The start and end days get a solid circle and white text; days strictly between
                // them get a light circle.
                boolean edge = (first != null && day.compareTo(first) == 0) || (last != null && day.compareTo(last) == 0);
                boolean inside = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
                if (edge || inside) {
                    paint.setColor(edge ? Color.parseColor("#FF5533") : Color.parseColor("#FFD9D0"));
                    canvas.drawCircle(cx, cy, Math.min(cell, rowH) * 0.42f, paint);
                }
                // Past days that are not a range end are greyed.
                paint.setColor(edge ? Color.WHITE : day.compareTo(today) < 0 ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
                paint.setTextSize(15 * density);
                canvas.drawText(String.valueOf(d), cx, cy + 5 * density, paint);
                // defTag is drawn only under the range ends.
                if (edge && !TextUtils.isEmpty(dataModel.defTag)) {
                    paint.setTextSize(9 * density);
                    canvas.drawText(dataModel.defTag, cx, cy + 15 * density, paint);
                }
            }
        }
    }
}
