/*
 * Converts strings to int, long or double, printing the stack trace and returning zero when
 * parsing fails, so a caller cannot tell bad input from a real zero.
 */
package com.norleria.apartmentapplication.utils;

/**
 * 字符转数字都在这啦！
 */

public class NumberUtils {
    /**
     * 整数
     */
    public static int intOf(String str) {
        try {
            // Input such as "2.5" or " 2" throws NumberFormatException here and yields 0.
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 整数(超过int长度)
     */
    public static long longOf(String str) {
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    /**
     * 浮点数
     */
    public static double doubleOf(String str) {
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // 0f widens to 0.0 as the double result.
            return 0f;
        }
    }

    public static boolean isZero(String str) {
        // Anything that fails to parse counts as zero, so isZero("abc") is true, as are "0" and
        // "0.00".
        if (NumberUtils.doubleOf(str) == 0) {
            return true;
        } else {
            return false;
        }
    }
}
