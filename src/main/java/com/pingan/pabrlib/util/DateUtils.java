/*
 * Date helpers for elapsed seconds, a fixed timestamp format and today's lunar month-day. The
 * lunar date is cached in two static fields.
 */
package com.pingan.pabrlib.util;

import android.icu.util.ChineseCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static String lunarDate;
    private static String lunarDateDay;

    /** Seconds between the two instants, with millisecond precision. */
    public static String getLengthOfTime(long startMillis, long endMillis) {
        // For example, 1000 to 2500 gives "1.500"; Locale.US keeps the dot as the decimal
        // separator, and a reversed span gives a negative value.
        return String.format(Locale.US, "%.3f", (endMillis - startMillis) / 1000d);
    }

    public static String getPatternTime(Date date) {
        // SimpleDateFormat is not thread-safe, so a new instance per call avoids sharing one.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** Today's lunar date (month-day), worked out once per day. */
    public static String curLunarDate() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (lunarDate == null || !today.equals(lunarDateDay)) {
            ChineseCalendar calendar = new ChineseCalendar();
            // ChineseCalendar months are zero-based, hence the + 1; days are not padded, so month
            // index 0 with day 5 gives "1-5".
            lunarDate = (calendar.get(ChineseCalendar.MONTH) + 1) + "-" + calendar.get(ChineseCalendar.DAY_OF_MONTH);
            lunarDateDay = today;
        }
        return lunarDate;
    }
}
