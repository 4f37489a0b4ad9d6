/*
 * Writes info logs and turns a null message into the text "null".
 */
package com.mirolio.sxsdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logs {
    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }
}
