package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the server's replies, which are Unix times in seconds (a value too large for seconds
 * is taken as milliseconds), as the screens show them. time(t, mode) picks the form by mode.
 */
public class CreateTimeUtil {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static String time(long time, int mode) {
        return format(pattern(mode), toDate(time));
    }

    /** A time given as text: the number it holds, or the text itself when it is no number. */
    public static String time(String time, int mode) {
        if (time == null) {
            return "";
        }
        try {
            return time((long) Double.parseDouble(time.trim()), mode);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** The day of the week, as the word after 星期 (日, 一 … 六). */
    public static String weekDay(long time) {
        return WEEK_DAYS[calendar(toDate(time)).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String weekDay(String time) {
        return weekDay((long) Double.parseDouble(time.trim()));
    }

    /** Today as yyyy-MM-dd (the form of LocalDate.toString()). */
    public static String nowDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** The day of a yyyy-MM-dd date. */
    public static Calendar nowMonth(String date) {
        try {
            return calendar(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return calendar(new Date());
        }
    }

    /** The moment of a time in seconds. */
    public static Calendar dataDetail(long time) {
        return calendar(toDate(time));
    }

    private static String pattern(int mode) {
        switch (mode) {
            case 1:
                return "yyyy-MM-dd";
            case 3:
                return "yyyy-MM-dd HH:mm:ss";
            case 4:
                return "yyyy年MM月dd日 HH:mm";
            case 5:
                return "yyyy年MM月dd日";
            case 6:
                return "yyyy.MM.dd";
            case 7:
                return "HH:mm";
            case 8:
                return "MM月dd日";
            case 9:
                return "yyyy.MM.dd HH:mm";
            case 10:
                return "MM-dd HH:mm";
            default:
                return "yyyy-MM-dd HH:mm";
        }
    }

    private static Date toDate(long time) {
        return new Date(time > 100000000000L ? time : time * 1000);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
