/*
 * Calendar-based date helpers in the default time zone. truncDate rebuilds a date through getDate,
 * which gives a local midnight with zero time fields, so two dates of one day compare equal.
 * addDay shifts by calendar days, and isWeekend reads the day of the week.
 */
package com.evtato.ps.bean.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Days are local midnights, the same dates that the facades parse from the database.
 */
public class DateTools {

    public static Date truncDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static boolean isWeekend(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    /**
     * Month is 0-based, as in Calendar and DatePicker.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Without clear the instance keeps the current time of day, so two dates of one day would
        // differ under equals and in map lookups.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
