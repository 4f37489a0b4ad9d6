package com.norleria.apartmentapplication.utils;

import android.view.View;

public class AntiShakeUtils {
    private static final long INTERVAL = 500;
    private static final int TAG_KEY = 0x7f0f0001;

    /** True for a second click on the same view within half a second. */
    public static boolean isInvalidClick(View view) {
        Object last = view.getTag(TAG_KEY);
        long now = System.currentTimeMillis();
        view.setTag(TAG_KEY, now);
        return last != null && now - (Long) last < INTERVAL;
    }
}
