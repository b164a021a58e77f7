package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the entities ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch
 * milliseconds) for display: a date, a date and time, or a time relative to now ("5分钟前").
 * A text that is none of these is shown as it is.
 */
public class DateFormatter {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The time of the text in the pattern, in milliseconds; 0 when it does not match. */
    public static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static Date toDate(String text) {
        if (text != null && text.matches("\\d{10,}")) return new Date(Long.parseLong(text));
        for (String pattern : PATTERNS) {
            long time = parse(text, pattern);
            if (time != 0) return new Date(time);
        }
        return null;
    }

    private static String format(String text, String pattern) {
        Date date = toDate(text);
        return date == null ? (text == null ? "" : text) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(String text) {
        return format(text, "yyyy-MM-dd");
    }

    public static String formatDateTime(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前" within a week, else the date. */
    public static String formatTime(String text) {
        Date date = toDate(text);
        if (date == null) return text == null ? "" : text;
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return format(text);
    }
}
