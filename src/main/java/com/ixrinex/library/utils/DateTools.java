package com.ixrinex.library.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Splits a date into the calendar fields the device takes, in the phone's time zone. The month is
 * 1 to 12 and the week day 1 (Sunday) to 7.
 */
public class DateTools {

    /**
     * A new instant on every call. Split one Date into all its fields; fields taken from separate
     * now() calls can fall on different minutes.
     */
    public static Date now() {
        return new Date();
    }

    private static int get(Date date, int field) {
        // A new Calendar on every call, in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so January (0) becomes 1.
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int getWeek(Date date) {
        return get(date, Calendar.DAY_OF_WEEK);
    }

    public static int getHour(Date date) {
        // A 24-hour value from 0 to 23.
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return get(date, Calendar.SECOND);
    }
}
