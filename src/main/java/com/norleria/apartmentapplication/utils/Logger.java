/*
 * Thin wrappers over android.util.Log, one per level, that pass tag and message through only while
 * LOG_ENABLE is set.
 */
package com.norleria.apartmentapplication.utils;

import android.util.Log;

public class Logger {
    /**
     * A compile-time constant: with true every call logs, and false silences all five levels at
     * once.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);//系统默认方法
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }

}
