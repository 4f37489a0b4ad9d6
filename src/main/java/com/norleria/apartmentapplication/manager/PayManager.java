/*
 * Starts a payment through the SxUtils plugin and turns the result string it returns into one
 * ResultCallback method. A caller gets a Builder from create(), sets mode, flag, order number and
 * scan URL, then calls Builder.requestPay, which forwards to this singleton's private requestPay.
 * That method always sends appid, merchantNo and openid from the class constants, adds only the
 * builder fields that are non-empty, and gives the plugin a PayResultCallback that dispatches on
 * the returned text.
 */
package com.norleria.apartmentapplication.manager;

import android.app.Activity;
import android.support.annotation.StringDef;

import com.norleria.apartmentapplication.utils.StringUtils;
import com.mirolio.sxsdk.utils.PayResultCallback;
import com.mirolio.sxsdk.utils.SxUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 随行付支付工具
 *
 */

public class PayManager {

    // 商户号
    private static final String APP_ID = "";
    // openid
    private static final String OPEN_ID = "";
    // 支付模式
    @StringDef({MODE_PRODUCE, MODE_BOX, MODE_DEV, MODE_TEST, MODE_8083, MODE_8084})
    @interface Mode {
    }

    /**
     * Allowed values for Builder.setMode through the Mode StringDef; lint checks callers, but
     * nothing validates them at run time.
     */
    public static final String MODE_PRODUCE = "00";
    public static final String MODE_BOX = "01";
    public static final String MODE_DEV = "02";
    public static final String MODE_TEST = "03";
    public static final String MODE_8083 = "04";
    public static final String MODE_8084 = "06";
    // 支付种类
    @StringDef({FLAG_PAY, FLAG_SAVE, FLAG_BIND, FLAG_WALLET, FLAG_QR, FLAG_SCAN})
    @interface Flag {
    }

    /**
     * Allowed values for setFtFlag; they reuse the mode strings, for example FLAG_PAY and
     * MODE_PRODUCE are both "00", so the setter used decides which parameter a value fills.
     */
    public static final String FLAG_PAY = "00";
    public static final String FLAG_SAVE = "01";
    public static final String FLAG_BIND = "02";
    public static final String FLAG_WALLET = "03";
    public static final String FLAG_QR = "04";
    public static final String FLAG_SCAN = "05";


    private PayManager() {
    }

    private static class Holder {
        private static final PayManager INSTANCE = new PayManager();
    }

    public static PayManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each result string handled below triggers exactly one of these methods.
     */
    public interface ResultCallback {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 下单成功
         */
        void onOrderSuccess();

        /**
         * 退出
         */
        void onExit();

        /**
         * 支付中
         *
         * @param mes
         */
        void onPaying(String mes);

        /**
         * 支付失败
         *
         * @param mes
         */
        void onFailed(String mes);

        /**
         * 取消支付
         */
        void onCancel();
    }

    /**
     * 随行付支付插件
     */
    private void requestPay(final Builder builder, Activity activity, final ResultCallback callback) {
        Map<String, String> param = new HashMap<>();
        // appid and merchantNo are both filled from APP_ID.
        param.put("appid", APP_ID);
        param.put("merchantNo", APP_ID);
        param.put("openid", OPEN_ID);
        // Empty builder fields are left out of the map rather than sent as empty values.
        if (!StringUtils.isEmpty(builder.mode)) {
            param.put("mode", builder.mode);
        }
        if (!StringUtils.isEmpty(builder.ftFlag)) {
            param.put("ftFlag", builder.ftFlag);
        }
        if (!StringUtils.isEmpty(builder.orderNo)) {
            param.put("orderNo", builder.orderNo);
        }
        if (!StringUtils.isEmpty(builder.scanUrl)) {
            param.put("scanUrl", builder.scanUrl);
        }
        SxUtils.GoSxPlugin(activity, param, new PayResultCallback() {
            @Override
            public void payResult(String payResult) {
                //payResult为支付结果
                if (StringUtils.isEmpty(payResult)) {
                    callback.onFailed("支付失败！");
                } else {
                    // Exact strings are matched first, so a bare "paying" or "fail" reaches the
                    // prefix checks in default.
                    switch (payResult) {
                        case "success":
                            callback.onSuccess();
                            break;
                        case "cancel":
                            callback.onCancel();
                            break;
                        case "cfc_success":
                            callback.onOrderSuccess();
                            break;
                        case "exit":
                            callback.onExit();
                            break;
                        default:
                            // The prefix carries a status and the rest is a message; replaceFirst
                            // removes only the first occurrence, so "failtimeout" gives "timeout"
                            // and a bare "fail" gives an empty message.
                            if (payResult.startsWith("fail")) {
                                callback.onFailed(payResult.replaceFirst("fail", ""));
                            } else if (payResult.startsWith("paying")) {
                                callback.onPaying(payResult.replaceFirst("paying", ""));
                            } else {
                                // Any other text is treated as a failure with an unknown-result
                                // message.
                                callback.onFailed("支付失败,未知结果！");
                            }
                            break;
                    }
                }
            }
        });
    }

    public Builder create() {
        return new Builder();
    }

    /**
     * Each setter returns the same builder for chaining; the field values are read only when
     * requestPay runs, so a builder can be changed and reused.
     */
    public static class Builder {
        private String mode;
        private String ftFlag;
        private String orderNo;
        private String scanUrl;

        /**
         * 支付模式
         *
         * @param mode
         * @return
         */
        public Builder setMode(@Mode String mode) {
            this.mode = mode;
            return this;
        }

        /**
         * 支付种类
         *
         * @param ftFlag
         * @return
         */
        public Builder setFtFlag(@Flag String ftFlag) {
            this.ftFlag = ftFlag;
            return this;
        }

        /**
         * 订单ID
         *
         * @param orderNo
         * @return
         */
        public Builder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        /**
         * 二维码路径
         *
         * @param scanUrl
         * @return
         */
        public Builder setScanUrl(String scanUrl) {
            this.scanUrl = scanUrl;
            return this;
        }

        /**
         * Delegates to the singleton, so the builder holds no activity or callback beyond this
         * call.
         */
        public void requestPay(Activity activity, ResultCallback callback) {
            PayManager.getInstance().requestPay(this, activity, callback);
        }
    }
}
