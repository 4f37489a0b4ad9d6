/*
 * Formats one timestamp for display, either as a relative age or as a clock time qualified by day.
 * The constructor stores the time in milliseconds, and both display methods compare it with the
 * current clock using Calendar year and day-of-year in the default time zone.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示格式化（会话列表、聊天、匹配用户活跃时间）
 */
public class TimeFormat {
    private Context mContext;
    private long mTime;

    /**
     * 极光消息时间为毫秒，服务端logintime为秒；小于10^12的值按秒处理
     */
    public TimeFormat(Context context, long time) {
        mContext = context;
        // Example: 1700000000 is below 10^12, so it is taken as seconds and becomes 1700000000000
        // ms; a value of 1.7 × 10^12 is kept as it is.
        mTime = time < 1000000000000L ? time * 1000 : time;
    }

    /**
     * 相对时间：刚刚、N分钟前、N小时前、昨天、N天前，更早显示日期
     */
    public String getShowTime() {
        long diff = System.currentTimeMillis() - mTime;
        // A time in the future gives a negative diff, so it also shows 刚刚.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        // After the first hour the checks go by calendar day. A time earlier the same day shows
        // whole hours, so a diff of 150 minutes gives 2小时前.
        if (isSameDay(0)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (isSameDay(-1)) {
            return "昨天";
        }
        // Beyond yesterday this counts whole 24-hour spans. A time two calendar days back but
        // under 48 hours ago, such as 25.5 h, reads 1天前.
        if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return format("yyyy-MM-dd");
    }

    /**
     * 具体时间：今天HH:mm，昨天 HH:mm，今年MM-dd HH:mm，更早yyyy-MM-dd HH:mm
     */
    public String getDetailTime() {
        if (isSameDay(0)) {
            return format("HH:mm");
        }
        if (isSameDay(-1)) {
            return "昨天 " + format("HH:mm");
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mTime);
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm");
        }
        return format("yyyy-MM-dd HH:mm");
    }

    private boolean isSameDay(int dayOffset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mTime);
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(mTime));
    }
}
