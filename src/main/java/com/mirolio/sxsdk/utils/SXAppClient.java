package com.mirolio.sxsdk.utils;

/**
 * 钱包插件的会话数据: 服务地址、会员号、手机号、订单号、立减金额和支付结果回调.
 */
public class SXAppClient {
    /**
     * 钱包服务地址. The wallet's payment service is a third party's and cannot be had here: it
     * points at its stand-in run by hand on this machine; a run against another service sets it.
     */
    public static String HTTPURL = "http://localhost:8081/";
    /** 会员号 */
    public static String MEMBERNO = "";
    /** 会员手机号 */
    public static String PHONENO = "";
    /** 支付订单号(平台流水号) */
    public static String orderNo = "";
    /** 订单立减金额, "" or "0" when there is none */
    public static String payrandommoney = "";
    /** 支付结果回调 */
    public static PayResultCallback mCallback;
}
