/*
 * Builds its three rows in code: the title between the two arrows, a seven-cell week header, then
 * the MonthView. The title is kept in step through a Runnable given to setMonthChange, and that
 * Runnable is also run once during construction, because MonthView calls it only after a month
 * change. The other public methods only pass their arguments on to the MonthView.
 */
package elvalix.cc.widget.signcalendar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.widget.signcalendar.MonthView;
import elvalix.cc.widget.signcalendar.entity.CalendarInfo;

import java.util.List;

/**
 * Sign-in calendar built in code: a title row "yyyy年M月" between the leftClick/rightClick arrows,
 * a week header and the circleMonthView day grid. The arrows change month by default; screens may
 * replace their click listeners and call circleMonthView.onLeftClick/onRightClick themselves.
 */
public class ADCircleCalendarView extends LinearLayout {
    public final MonthView circleMonthView;
    public final TextView leftClick;
    public final TextView rightClick;
    private final TextView title;

    public ADCircleCalendarView(Context context) {
        this(context, null);
    }

    public ADCircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // One 44dp unit in pixels sizes the square arrow cells, the title row and, at two thirds,
        // the week header.
        int h = (int) (44 * context.getResources().getDisplayMetrics().density);
        LinearLayout top = new LinearLayout(context);
        leftClick = text("<", 20, Color.parseColor("#666666"));
        title = text("", 17, Color.parseColor("#333333"));
        rightClick = text(">", 20, Color.parseColor("#666666"));
        top.addView(leftClick, new LayoutParams(h, h));
        // Width 0 with weight 1 gives the title all the width the two arrows leave.
        top.addView(title, new LayoutParams(0, h, 1));
        top.addView(rightClick, new LayoutParams(h, h));
        addView(top);
        LinearLayout week = new LinearLayout(context);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (String name : names) {
            // Seven equal-weight cells across the full width line up with MonthView's columns of
            // width/7, starting on Sunday.
            week.addView(text(name, 13, Color.parseColor("#999999")), new LayoutParams(0, h * 2 / 3, 1));
        }
        addView(week);
        circleMonthView = new MonthView(context);
        // WRAP_CONTENT lets MonthView's own onMeasure set the height to its rows times dateHeight.
        addView(circleMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Runnable showTitle = new Runnable() {
            @Override
            public void run() {
                // getSelMonth is 0-based, hence the +1 in the shown month.
                title.setText(circleMonthView.getSelYear() + "年" + (circleMonthView.getSelMonth() + 1) + "月");
            }
        };
        circleMonthView.setMonthChange(showTitle);
        showTitle.run();
        leftClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                circleMonthView.onLeftClick();
            }
        });
        rightClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                circleMonthView.onRightClick();
            }
        });
    }

    public void setDateClick(MonthView.IDateClick dateClick) {
        circleMonthView.setDateClick(dateClick);
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        circleMonthView.setCalendarInfos(calendarInfos);
    }

    /**
     * The size is taken in sp, the unit setTextSize uses by default.
     */
    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
