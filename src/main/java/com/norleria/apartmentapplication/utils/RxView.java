/*
 * A click throttle shared by every caller through static state, letting one click through per 500
 * ms window. synchronized keeps the check-and-set atomic.
 */
package com.norleria.apartmentapplication.utils;

/**
 * 防止快速重复点击
 */
public class RxView {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上一次有效点击超过500毫秒时返回true（本次点击有效）
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
