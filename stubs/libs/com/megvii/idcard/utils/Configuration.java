// Plain stand-in for the Megvii ID-card SDK's Configuration: the scanner settings (orientation,
// card side) and the device UUID the licence request is made with, kept in SharedPreferences.
package com.megvii.idcard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static final String PREFS = "megvii_idcard_configuration";
    private static final String KEY_IS_VERTICAL = "is_vertical";
    private static final String KEY_CARD_TYPE = "card_type";
    private static final String KEY_UUID = "uuid";

    public static void setIsVertical(Context context, boolean isVertical) {
        prefs(context).edit().putBoolean(KEY_IS_VERTICAL, isVertical).apply();
    }

    /** 1 for the front (portrait side), 2 for the back. */
    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt(KEY_CARD_TYPE, cardType).apply();
    }

    /** A random UUID made on first use and kept, so the device keeps one id. */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = prefs(context);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
