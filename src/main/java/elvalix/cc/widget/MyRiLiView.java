/*
 * Shows a month calendar popup. setSelectTime stores a passed-in year, month and day, then
 * initDate builds a 42-cell grid through getCalendar and getRiliData and wires the year and month
 * arrows. Each arrow moves the shared cYear/cMonth fields, and setOverrideAdapter recomputes the
 * grid for the new month and refreshes the adapter and title. Tapping a day of the shown month
 * reports it through RiliItemClick and then asks ColseMyRiLiListen to close; tapping the mask only
 * closes. setSelectTime must run before any arrow or grid tap, because the adapter and every
 * listener except the mask's are installed there.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.adapter.RiLiAdapter;
import elvalix.cc.utils.LogUtil;

import java.util.Calendar;

public class MyRiLiView extends RelativeLayout {


    private boolean isLeapyear = false;  //是否为闰年
    private int daysOfMonth = -1;      //某月的天数
    /**
     * Column of the month's first day, from 0 for Sunday up to 6 for Saturday, as returned by
     * getWeekdayOfMonth; it is also the number of leading cells taken by the previous month.
     */
    private int dayOfWeek = -1;       // 具体某一天是星期几
    private int lastDaysOfMonth = -1;  // 上一个月的总天数
    /**
     * Day of the passed-in date; it survives month navigation and is matched together with selYear
     * and selMonth to find the highlighted cell.
     */
    private String cDay;
    /**
     * cMonth and cYear hold the month and year currently shown, as decimal strings; the arrows
     * change them, while selYear and selMonth keep the passed-in date.
     */
    private String cMonth;
    private String cYear;
    private String selYear;
    private String selMonth;
    /**
     * Labels for six rows of 7 cells: the trailing days of the previous month, then 1 to
     * daysOfMonth, then 1, 2, ... of the next month.
     */
    private String[] dayNumber = new String[42];
    /**
     * Grid index of the passed-in date, or -1; it is handed to the adapter as the highlighted
     * cell.
     */
    private int currentFlag = -1;
    private ImageView ivMask;
    private GridView cv;
    private TextView tvTitle;
    private TextView tvLiftYear;
    private TextView tvRigthYear;
    private TextView tvLeftMonth;
    private TextView tvRightMonth;

    private ColseMyRiLiListen closeListen;

    private RiliItemClick riliItemClick;
    private RiLiAdapter adapter;
    private Context context;

    public MyRiLiView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MyRiLiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    /**
     * Inflates pop_rili directly into this layout, so the views found below are children of this
     * RelativeLayout; the mask closes the popup only when a close listener has been set.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_rili, MyRiLiView.this);
        ivMask = (ImageView) view.findViewById(R.id.iv_mask);
        cv = (GridView) view.findViewById(R.id.cv);
        tvTitle = (TextView) view.findViewById(R.id.tv_rili_title);
        tvLiftYear = (TextView) view.findViewById(R.id.tv_left_year);
        tvRigthYear = (TextView) view.findViewById(R.id.tv_rigth_year);
        tvLeftMonth = (TextView) view.findViewById(R.id.tv_left_month);
        tvRightMonth = (TextView) view.findViewById(R.id.tv_rigth_month);

        ivMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListen != null) {
                    closeListen.close();
                }
            }
        });
    }

    /**
     * 切换到下一年
     */
    private void getNextYear(String cY, String cM) {
        // Keeps the month and moves the year by one; cY must parse as an integer, or parseInt
        // throws NumberFormatException.
        cMonth = cM + "";
        cYear = (Integer.parseInt(cY) + 1) + "";
    }

    /**
     * 切换到上一年
     */
    private void getLastYear(String cY, String cM) {
        cMonth = cM + "";
        cYear = (Integer.parseInt(cY) - 1) + "";
    }

    /**
     * 获取上一个月
     */
    private void getLastMonth(String cY, String cM) {
        // January wraps to December of the year before, so month "1" of year Y gives "12" and Y-1;
        // any other month drops by one within the same year.
        if (Integer.parseInt(cM) == 1) {
            cMonth = 12 + "";
            cYear = (Integer.parseInt(cY) - 1) + "";
        } else {
            cMonth = (Integer.parseInt(cM) - 1) + "";
            cYear = cY;
        }
    }

    /**
     * 获取下一个月
     */
    private void getNextMonth(String cY, String cM) {
        // December wraps to January of the next year; other months go up by one, so "7" becomes
        // "8".
        if (Integer.parseInt(cM) == 12) {
            cMonth = 1 + "";
            cYear = (Integer.parseInt(cY) + 1) + "";
        } else {
            cMonth = (Integer.parseInt(cM) + 1) + "";
            cYear = cY;
        }
    }

    /**
     * Builds the grid for cYear/cMonth, installs a new RiLiAdapter and registers the grid and
     * arrow listeners; the listeners keep tv and pass it to setOverrideAdapter on every arrow tap.
     */
    private void initDate(final TextView tv) {
        LogUtil.e("gyw", "传入日历初始化时间：" + cYear + "." + cMonth + "." + cDay);

        // getCalendar has to run before setData because it fills dayNumber, daysOfMonth, dayOfWeek
        // and currentFlag.
        getCalendar(Integer.parseInt(cYear), Integer.parseInt(cMonth));
        adapter = new RiLiAdapter(context);
        adapter.setData(dayNumber, daysOfMonth, dayOfWeek, currentFlag);

        cv.setAdapter(adapter);
        cv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cells of the shown month react. With dayOfWeek 3 and 30 days, positions 3
                // to 32 respond, and the leading and trailing cells are ignored.
                if (position<daysOfMonth+dayOfWeek&&position>=dayOfWeek) {

                    if (riliItemClick != null) {
                        // cYear and cMonth are read at tap time, so the callback gets the month
                        // shown after any navigation; the day is an unpadded label such as "5".
                        riliItemClick.click(cYear, cMonth, dayNumber[position]);
                    }

                    if (closeListen != null) {
                        closeListen.close();
                    }

                    adapter.setSelected(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvTitle.setText(cYear + "年" + cMonth + "月");


        tvLiftYear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow first moves cYear/cMonth and then redraws from those fields, so the
                // two calls must stay in this order.
                getLastYear(cYear, cMonth);
                setOverrideAdapter(tv);
            }
        });

        tvLeftMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getLastMonth(cYear, cMonth);
                setOverrideAdapter(tv);
            }
        });

        tvRigthYear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextYear(cYear, cMonth);
                setOverrideAdapter(tv);
            }
        });
        tvRightMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextMonth(cYear, cMonth);
                setOverrideAdapter(tv);
            }
        });
    }

    /**
     * Recomputes the grid after an arrow has moved cYear/cMonth, pushes it into the existing
     * adapter and sets the title with the month padded to two digits.
     */
    private void setOverrideAdapter(TextView tv) {
        // The text of tv must have at least seven characters, or substring throws
        // StringIndexOutOfBoundsException.
        String ss = tv.getText().toString().substring(0, 7);
        getCalendar(Integer.parseInt(cYear), Integer.parseInt(cMonth));
        if (ss != cYear + "." + cMonth) {
            // getRiliData only ever sets currentFlag and never clears it, so this reset stops a
            // stale index from the previous month being kept.
            currentFlag = -1;
            adapter.setData(dayNumber, daysOfMonth, dayOfWeek, currentFlag);
        }
        // After the reset, this second pass lets getRiliData mark currentFlag again only when the
        // newly shown month contains the passed-in date.
        getCalendar(Integer.parseInt(cYear), Integer.parseInt(cMonth));
        adapter.setData(dayNumber, daysOfMonth, dayOfWeek, currentFlag);
        adapter.notifyDataSetChanged();
        tvTitle.setText(cYear + "年" + getStr(cMonth, 2) + "月");
    }

    /**
     * getRiliData reads dayOfWeek, daysOfMonth and lastDaysOfMonth, so these are computed before
     * it is called.
     */
    private void getCalendar(int year, int month) {
        SpecialCalendar sc = new SpecialCalendar();
        isLeapyear = sc.isLeapYear(year);
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);
        dayOfWeek = sc.getWeekdayOfMonth(year, month);
        lastDaysOfMonth = sc.getDaysOfMonth(isLeapyear, month - 1);

        getRiliData(year, month);

        LogUtil.e("gyw", "某月的总天数:" + daysOfMonth + "某月第一天为星期几:" + dayOfWeek
                + "上一个月的总天数" + lastDaysOfMonth);


    }

    /**
     * 获取日历数据
     *
     * @param year
     * @param month
     */
    private void getRiliData(int year, int month) {
        // Counter for the next month, starting at 1 in the first trailing cell.
        int j = 1;
        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) {
                // First leading label, chosen so that the previous month ends just before day 1:
                // with a 31-day previous month and dayOfWeek 4, temp is 28 and cells 0 to 3 read
                // 28, 29, 30, 31.
                int temp = lastDaysOfMonth - dayOfWeek + 1;
                dayNumber[i] = (temp + i) + "";
            } else if (i < daysOfMonth + dayOfWeek) {
                int days = i - dayOfWeek + 1;
                dayNumber[i] = (i - dayOfWeek + 1) + "";
                String yearStr = String.valueOf(year);
                String monthStr = getStr(String.valueOf(month), 2);
                String dayStr = getStr(String.valueOf(days), 2);
                // Digits with no separators: month 3, day 7 gives the year followed by "0307".
                String timeAll = yearStr + monthStr + dayStr;
                LogUtil.e("gyw", "1222222222:" + timeAll + "====" + year + month + getStr(cDay, 2));

                // Marks the cell whose year, month and day match the passed-in date.
                if (timeAll.equals(selYear + getStr(selMonth, 2) + getStr(cDay, 2))) {
                    currentFlag = i; // 记录传入日期所在的位置
                    LogUtil.e("gyw", "12222 currentFlag :" + currentFlag);
                }
            } else {
                // Cells after the month's last day count up from 1 until index 41.
                dayNumber[i] = j + "";
                j++;
            }
        }
    }

    /**
     * Left-pads with '0' until the length reaches bit, so getStr("3", 2) gives "03"; a string of
     * bit characters or more is returned unchanged.
     */
    public static String getStr(String file, int bit) {
        while (file.length() < bit) {
            file = "0" + file;
        }
        return file;
    }

    //=====================设置对外接口=======================
    public void setSelectTime(TextView tv, String Year, String Month, String Day) {
        // Year, month and day must parse as integers. The shown month and the remembered selection
        // start out equal, and then initDate builds the grid.
        this.cYear = Year;
        this.cMonth = Month;
        this.cDay = Day;
        this.selYear = Year;
        this.selMonth = Month;
        initDate(tv);
    }

    public void setRiLiClickListen(RiliItemClick riliItemClick) {
        this.riliItemClick = riliItemClick;
    }

    public void setColseMyRiLiListen(ColseMyRiLiListen closeListen) {
        this.closeListen = closeListen;
    }

    /**
     * 点击时间回调
     */
    public interface RiliItemClick {
        /**
         * Receives the shown year and month as stored and the tapped day label.
         */
        void click(String cYear, String cMonth, String clickDay);
    }

    /**
     * 关闭view的回调
     */
    public interface ColseMyRiLiListen {
        void close();
    }

    /**
     * A new instance is created on each getCalendar call; its fields only hold the last result it
     * computed.
     */
    public class SpecialCalendar {

        private int daysOfMonth = 0;      //某月的天数
        private int dayOfWeek = 0;        //具体某一天是星期几

        //判断是否为闰年
        public boolean isLeapYear(int year) {
            // A year is leap if it is divisible by 400, or divisible by 4 but not by 100.
            if (year % 100 == 0 && year % 400 == 0) {
                return true;
            } else if (year % 100 != 0 && year % 4 == 0) {
                return true;
            }
            return false;
        }

        //某月的总天数
        public int getDaysOfMonth(boolean isLeapyear, int month) {
            // A month outside 1 to 12 matches no case, so the method returns whatever daysOfMonth
            // last held, which is 0 on a new instance.
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    daysOfMonth = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    daysOfMonth = 30;
                    break;
                case 2:
                    if (isLeapyear) {
                        daysOfMonth = 29;
                    } else {
                        daysOfMonth = 28;
                    }
                    break;
            }
            return daysOfMonth;
        }

        public int getWeekdayOfMonth(int year, int month) {
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1; the day is set to 1 and the time of
            // day keeps its current value.
            cal.set(year, month - 1, 1);
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result goes from 0 to 6,
            // and getRiliData uses it as the count of leading cells.
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            return dayOfWeek;
        }
    }
}
