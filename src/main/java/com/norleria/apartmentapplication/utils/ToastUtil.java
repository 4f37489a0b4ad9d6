/*
 * Shows short toasts.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast; nothing for an empty message. */
    public static void toastMsg(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            // A null context and an empty or null message are both skipped. The application
            // context keeps the toast from holding on to an Activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
