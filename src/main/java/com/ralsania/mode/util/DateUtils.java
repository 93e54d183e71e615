/*
 * Formats epoch milliseconds and the current time as text, compares two timestamp strings, and
 * normalizes month-day or full date strings by parsing and reformatting them. Each method builds
 * its own SimpleDateFormat, so no formatter is shared between callers, and all of them use the
 * device's default time zone and locale.
 */
package com.ralsania.mode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换工具.
 */
public class DateUtils {

    /**
     * Gives the month, day, hour and minute with no year or seconds, e.g. "03-05 14:07".
     */
    public static String formatNowShort() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date now = new Date(time);
        String formatted = format.format(now);
        return formatted;
    }

    /**
     * A null or empty pattern falls back to full date and time. Negative times are clamped to 0,
     * so they print as the epoch in the local zone.
     */
    public static String formatTime(long time, String format) {
        if (format == null || format.equals("")) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        if (time < 0)
            time = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(time));
    }

    public static String formatNow(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date());
    }

    /**
     * @说明 判断日期先后 date1 date2 是否符合格式 yyyy-MM-dd HH:mm:ss date1 在 date2 之后返回: true
     *    date1 在 date2 之前返回: false date1与date2相等 返回false
     */
    public static boolean isAfter(String date1, String date2) {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // If either string fails to parse, a message is printed and false is returned, so a caller
        // cannot tell bad input from date1 not being after date2.
        try {
            c1.setTime(dateFormat.parse(date1));
            c2.setTime(dateFormat.parse(date2));
        } catch (ParseException e) {
            System.err.println("格式不正确");
            return false;
        }
        // compareTo is positive only when date1 is strictly later, so equal and earlier both give
        // false.
        int result = c1.compareTo(c2);
        if (result == 0)
            return false;
        else if (result < 0)
            return false;
        else
            return true;

    }

    public static String formatMonthDay(String time) {
        if (time == null || time.equals("")) {
            return null;
        }
        long dateValue = 0;
        try {
            String pattern = "MM-dd";
            DateFormat fd = new SimpleDateFormat(pattern);
            // Parsing and then reformatting pads single digits, so "3-5" comes back as "03-05".
            // Input that fails to parse is returned unchanged.
            dateValue = fd.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        DateFormat fd = new SimpleDateFormat("MM-dd");
        return fd.format(new Date(dateValue));
    }

    public static String formatDate(String time) {
        if (time == null || time.equals("")) {
            return null;
        }
        long dateValue = 0;
        try {
            String pattern = "yyyy-MM-dd";
            DateFormat fd = new SimpleDateFormat(pattern);
            // This is the same round trip with a year: "2020-3-5" becomes "2020-03-05".
            // Unparseable text is returned as given, and null or empty gives null.
            dateValue = fd.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        DateFormat fd = new SimpleDateFormat("yyyy-MM-dd");
        return fd.format(new Date(dateValue));
    }

}
