package com.mirolio.sxsdk.utils.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串中的数字
 */
public class RegexHelper {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * 取出字符串中的第一个数字, e.g. "10.00元" gives "10.00"; "0" when there is none.
     */
    public static String str2FirstDouble(String str) {
        if (str == null) {
            return "0";
        }
        Matcher matcher = NUMBER.matcher(str);
        return matcher.find() ? matcher.group() : "0";
    }

    /**
     * 字符串转double, 0 when it is empty or no number.
     */
    public static double str2Double(String str) {
        if (str == null || str.trim().length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
