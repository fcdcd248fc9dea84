/*
 * Converts today's Gregorian date into a lunar year name, month and day text. It first counts the
 * days between today and the base date, then walks the table year by year and then month by month,
 * subtracting lengths until the rest fits inside one month. Every step reads its lengths from
 * LUNAR_INFO, so dates outside the table's years give empty text.
 */
package elvalix.cc.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chinese lunar date of today, read from a table of the lunar years 1900 to 2100.
 */
public class LunarUtils {
    /**
     * One entry per lunar year from 1900: bits 15 to 4 tell whether months 1 to 12 have 30 days,
     * bits 3 to 0 give the leap month (0 for none) and bit 16 whether that leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x055c0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520,
    };
    /**
     * Index 0 to 10 is used directly as the day digit, so NUM.charAt(10) gives the character for
     * ten.
     */
    private static final String NUM = "〇一二三四五六七八九十";
    private static final String MONTH = "正二三四五六七八九十冬腊";

    /**
     * Captured when the object is created, so getDate describes that day, not the moment it is
     * called.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Today's lunar date as {year, month, day}, e.g. {"甲辰年", "三月", "初五"}; a leap month
     * starts with "闰". Dates outside the table give three empty strings.
     */
    public String[] getDate() {
        // offset is the number of days after 31 January 1900, which the loop below counts as day 0
        // of lunar year 1900.
        int offset = dayNumber(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) - dayNumber(1900, 0, 31);
        int year = 1900;
        // year <= 2100 is tested before yearDays(year), so the table is never read past its last
        // index (2100 - 1900 = 200).
        while (offset >= 0 && year <= 2100 && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        // A negative offset means a date before the base date; year > 2100 means a date after the
        // table's range.
        if (offset < 0 || year > 2100) {
            return new String[]{"", "", ""};
        }
        // The low four bits hold the leap month number; 0 means this year has no leap month.
        int leap = LUNAR_INFO[year - 1900] & 0xf;
        int month = 1;
        boolean isLeap = false;
        // Walks month by month. After the regular month whose number equals leap, the leap month
        // of that same number comes next, with leapDays as its length, and only then does month
        // advance.
        while (true) {
            int len = isLeap ? leapDays(year) : monthDays(year, month);
            if (offset < len) break;
            offset -= len;
            if (!isLeap && leap == month) {
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
        }
        // offset is zero-based within the month, so adding 1 gives the day of month.
        int day = offset + 1;
        // 1 gives 初一, 10 gives 初十, 15 gives 十五, 20 gives 二十, 21 gives 廿一, and 30 gives 三十.
        String dayText = day <= 10 ? "初" + NUM.charAt(day) : day < 20 ? "十" + NUM.charAt(day - 10)
                : day == 20 ? "二十" : day < 30 ? "廿" + NUM.charAt(day - 20) : "三十";
        // The lunar year is mapped onto the two cycles: for 2024, (2024 - 4) % 10 = 0 picks 甲 and
        // 2020 % 12 = 4 picks 辰, giving 甲辰年.
        return new String[]{
                "甲乙丙丁戊己庚辛壬癸".charAt((year - 4) % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt((year - 4) % 12) + "年",
                (isLeap ? "闰" : "") + MONTH.charAt(month - 1) + "月",
                dayText};
    }

    private static int dayNumber(int year, int month, int day) {
        // Uses UTC so no daylight saving shift occurs and each day is exactly 86400000 ms; clear()
        // zeroes the time fields so the division is exact.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, day);
        return (int) (c.getTimeInMillis() / 86400000L);
    }

    private static int monthDays(int year, int month) {
        // 0x10000 >> month selects bit 15 for month 1 (0x8000) through bit 4 for month 12 (0x10).
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int leapDays(int year) {
        // Returns 0 when there is no leap month, so yearDays can add it without a separate check.
        if ((LUNAR_INFO[year - 1900] & 0xf) == 0) return 0;
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int sum = leapDays(year);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(year, m);
        }
        return sum;
    }
}
