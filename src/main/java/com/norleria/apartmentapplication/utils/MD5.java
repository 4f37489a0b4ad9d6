/*
 * Returns the lowercase hex MD5 of a string, or an empty string when the input is null or empty or
 * MD5 is unavailable.
 */
package com.norleria.apartmentapplication.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset, so non-ASCII text hashes according to
            // that charset.
            byte[] digest = instance.digest(string.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps a signed byte onto 0 to 255, so -1 becomes 255 and prints as "ff".
                // With the zero padding below, each byte becomes two characters and the result is
                // always 32 long.
                int i = b & 0xff;//获取低八位有效值
                String hexString = Integer.toHexString(i);//将整数转化成16进制
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;//如果是一位的话，补个0
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


}
