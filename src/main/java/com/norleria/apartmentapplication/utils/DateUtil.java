/*
 * Converts between epoch timestamps and formatted date strings with a new SimpleDateFormat in
 * Locale.CHINA on each call. Second-based values are multiplied by 1000 or divided by 1000 around
 * the millisecond methods, and the parsing side turns failures into 0.
 */
package com.norleria.apartmentapplication.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期/时间戳转换
 */
public class DateUtil {

    /**
     * 毫秒时间戳转成pattern格式的日期
     */
    public static String getDateToString(long milliSeconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliSeconds));
    }

    /**
     * 秒时间戳(字符串)转成pattern格式的日期; 不是数字时抛NumberFormatException
     */
    public static String getDateToString(String seconds, String pattern) {
        return getDateToString(Long.parseLong(seconds) * 1000, pattern);
    }

    /**
     * pattern格式的日期转成秒时间戳; 解析不了时为0
     */
    public static long getStringToDate(String date, String pattern) {
        // The integer division truncates, so 1500 ms gives 1 s; a failed parse gives 0 / 1000 = 0.
        return getTime(date, pattern) / 1000;
    }

    /**
     * pattern格式的日期转成毫秒时间戳; 解析不了时为0
     */
    public static long getTime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // Catching NullPointerException also covers a null date string. A caller cannot tell
            // this 0 from a date that really is epoch 0.
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd-HH-mm-ss"格式的日期转成秒时间戳(字符串)
     */
    public static String dataOne(String time) {
        return String.valueOf(getStringToDate(time, "yyyy-MM-dd-HH-mm-ss"));
    }
}
