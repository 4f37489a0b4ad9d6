/*
 * Shows a short toast with the given context's application context, and shows nothing when the
 * context is null.
 */
package com.mirolio.sxsdk.utils.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastHelper {
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
