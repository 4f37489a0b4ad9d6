package com.mirolio.sxsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirolio.sxsdk.sxpay.PayDetailFragment;
import com.mirolio.sxsdk.ui.activity.coupon.MineCouponActivity;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Plain stand-in for the SX wallet plugin's host (a payment service that cannot be reached here),
 * with the SDK's dialog helpers. The host hands the member (openid), the order and the callback to
 * the SDK screens and opens them: the wallet (ftFlag 03) opens the member's coupons, an order
 * (orderNo given) opens its payment page, whose payment service answers unpaid. Any other use
 * answers at once that the plugin was closed.
 */
public class SxUtils {
    private static ProgressDialog progressDialog;

    /**
     * 打开随行付插件; params: appid, merchantNo, openid, mode, ftFlag, orderNo, scanUrl.
     * The result comes back through callback on the main thread, as the plugin returns.
     */
    public static void GoSxPlugin(Context context, Map<String, String> params, final PayResultCallback callback) {
        SXAppClient.MEMBERNO = TextUtils.isEmpty(params.get("openid")) ? "" : params.get("openid");
        SXAppClient.orderNo = TextUtils.isEmpty(params.get("orderNo")) ? "" : params.get("orderNo");
        SXAppClient.mCallback = callback;
        if ("03".equals(params.get("ftFlag"))) {
            context.startActivity(new Intent(context, MineCouponActivity.class));
            return;
        }
        if (!TextUtils.isEmpty(SXAppClient.orderNo)) {
            context.startActivity(new Intent(context, PayDetailFragment.class));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.payResult("exit");
            }
        });
    }

    /**
     * 两数相加(十进制计算，没有浮点误差)
     */
    public static double doublesum(Double d1, Double d2) {
        return new BigDecimal(d1.toString()).add(new BigDecimal(d2.toString())).doubleValue();
    }

    /**
     * 显示加载框
     */
    public static void showMyProgressDialog(Context context, String msg, boolean cancelable) {
        DialogDismiss(context);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /**
     * 关闭加载框
     */
    public static void DialogDismiss(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * 提示框: title, msg and one button that closes it. code is the SDK's message code.
     */
    public static void ToastshowDialogView(Context context, String title, String msg, String code) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
