/*
 * Formats and parses dates with a new China-locale formatter on each call, in the default time
 * zone. Parsing is strict about field ranges, and the public parsers catch failures and return the
 * input, today or false instead of throwing.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的取值与格式化。日期 "yyyy-MM-dd"，时间 "yyyy-MM-dd HH:mm:ss"，
 * 日历控件用 "yyyy.M" / "yyyy.M.d"。
 */
public class TimeUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        // A fresh SimpleDateFormat on each call, since one instance is not safe to share across
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient: "2024-02-30" throws instead of rolling over to March 1. Text after the
        // pattern is still ignored, so DATE also accepts a full date-time.
        sdf.setLenient(false);
        // Trimming a null text throws, and every caller catches that exception.
        return sdf.parse(text.trim());
    }

    //当前时间 yyyy-MM-dd HH:mm:ss
    public static String now() {
        return format(DATE_TIME, new Date());
    }

    public static String currentTime() {
        return now();
    }

    public static String getCurrentTime() {
        return now();
    }

    public static String getNowTime() {
        return now();
    }

    //当天日期 yyyy-MM-dd
    public static String getCurrentDate() {
        return format(DATE, new Date());
    }

    public static String getNowDate() {
        return getCurrentDate();
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    //单号用时间 yyyyMMddHHmmss
    public static String getTimeCode() {
        return format("yyyyMMddHHmmss", new Date());
    }

    //时间戳 (毫秒)
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    //今天起 days 天后的日期
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries across months and years: 2024-01-30 plus 3 days gives 2024-02-02, and
        // negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE, calendar.getTime());
    }

    //到期日期: 今天起 days 天后
    public static String formatExpireDate(int days) {
        return getDateAfterDays(days);
    }

    /**
     * 日期 (yyyy-MM-dd) 加 days 天，返回当天 0 点 "yyyy-MM-dd 00:00:00"；无法解析时原样返回
     */
    public static String addDays(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(DATE, date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            // The parsed date starts at midnight, so "2024-03-05" plus 2 gives "2024-03-07
            // 00:00:00".
            return format(DATE_TIME, calendar.getTime());
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return date;
    }

    /**
     * 截止时间是否已过。只有日期时当天仍有效；为空或无法解析视为未到期。
     */
    public static boolean isExpired(String stopTime) {
        if (TextUtils.isEmpty(stopTime)) {
            return false;
        }
        try {
            // A full date-time is expired once that instant lies before now.
            return parse(DATE_TIME, stopTime).before(new Date());
        } catch (Exception e) {
        }
        try {
            // For a date only, it compares padded "yyyy-MM-dd" strings, which sort like dates, so
            // "2024-3-5" is expired from 2024-03-06. Text such as "2024-03-05 10:00" without
            // seconds also ends up here as a plain date.
            return getCurrentDate().compareTo(format(DATE, parse(DATE, stopTime))) > 0;
        } catch (Exception e) {
        }
        return false;
    }

    //日历控件: 当前月 yyyy.M
    public static String getCurrentMonth() {
        return format("yyyy.M", new Date());
    }

    //日历控件: 今天 yyyy.M.d
    public static String getToday() {
        return format("yyyy.M.d", new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成日历控件的 "yyyy.M.d"；无法解析时给今天
     */
    public static String toCalendarDate(String dateTime) {
        try {
            // "2024-03-05 08:00:00" becomes "2024.3.5".
            return format("yyyy.M.d", parse(DATE_TIME, dateTime));
        } catch (Exception e) {
        }
        return getToday();
    }

    /**
     * "2024-3-5" 补零成 "2024-03-05"；无法解析时原样返回
     */
    public static String formatDate(String date) {
        try {
            // The single-letter pattern also reads padded input, so "2024-03-05" comes back
            // unchanged.
            return format(DATE, parse("yyyy-M-d", date));
        } catch (Exception e) {
        }
        return date;
    }
}
