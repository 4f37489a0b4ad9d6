package com.mirolio.sxsdk.utils;

/**
 * 支付结果回调: "success", "cancel", "cfc_success", "exit", or "fail"/"paying" followed by a message
 */
public interface PayResultCallback {
    void payResult(String result);
}
