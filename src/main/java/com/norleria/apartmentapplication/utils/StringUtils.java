/*
 * Null-tolerant string checks. isEmpty treats null, blank text and the trimmed text "null" as
 * empty, stringToNotNull maps those to "", and equals is false when either side is null.
 */
package com.norleria.apartmentapplication.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        return str.trim().equals("") || str.trim().equals("null");
    }
    public static String stringToNotNull(String str){
        return isEmpty(str)?"":str;
    }

    public static boolean equals(String s1, String s2) {
        if (s1 == null || s2 == null){
            return false;
        }
        return s1.equals(s2);
    }

}
