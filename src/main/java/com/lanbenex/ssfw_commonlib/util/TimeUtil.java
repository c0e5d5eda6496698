package com.lanbenex.ssfw_commonlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The current time in the given SimpleDateFormat pattern; characters that are no pattern
     * letters, such as digits and 年/月, come back unchanged.
     */
    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The last day of the month (month "01" to "12"), e.g. 2024, "02" gives 2024-02-29.
     */
    public static String getMonthEnd(String year, String month, String pattern) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * Milliseconds since the epoch, or 0 when the text does not match the pattern.
     */
    public static long parseStrTimeToLong(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * date is yyyy-MM-dd; Saturday and Sunday are weekend days.
     */
    public static boolean isWeekend(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parseStrTimeToLong(date, "yyyy-MM-dd"));
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
