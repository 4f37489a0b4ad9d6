/*
 * Turns AMap location setup into one call: it builds a client, applies high-accuracy mode with a
 * 2000 ms interval, attaches the listener, and only then starts.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 */
public class LocationUtils {

    /**
     * 开始持续定位(高精度，2秒一次)，结果交给listener；返回的client由调用方stopLocation
     */
    public static AMapLocationClient LocationStart(Context context, AMapLocationListener listener) {
        // The application context is used so the running client does not keep the caller's
        // Activity alive until stopLocation.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        // The options are set before startLocation so that the first request already uses them.
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}
