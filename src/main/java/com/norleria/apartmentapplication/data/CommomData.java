package com.norleria.apartmentapplication.data;

/**
 * Keys shared with the server: MD5_KEY signs requests and answers (ResUtils.putParams,
 * ModelSubscriber), AES_KEY (16 bytes) encrypts their "param". orderId is the last order the
 * pay callbacks were given.
 */
public class CommomData {
    public static String MD5_KEY = "YOUR_SIGN_KEY";
    public static String AES_KEY = "YOUR_AES_KEY_16B";
    public static String orderId;
}
