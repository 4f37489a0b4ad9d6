/*
 * Scans the text once and replaces each backslash-u followed by four hex digits with that UTF-16
 * code unit. Any other backslash is copied together with the character after it, so an escaped
 * backslash is never read as the start of an escape.
 */
package com.norleria.apartmentapplication.utils;

/**
 * Turns \\uXXXX escapes in a server answer back into characters; null stays null.
 */
public class UnicodeChange {

    public static String decode(String text) {
        // Text without any backslash-u is returned as the same object, with no copying.
        if (text == null || !text.contains("\\u")) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                // A surrogate pair written as two consecutive escapes comes out as the two
                // matching chars in order.
                out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else if (c == '\\' && i + 1 < text.length()) {
                out.append(c).append(text.charAt(i + 1));
                i += 2;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int from) {
        for (int i = from; i < from + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
