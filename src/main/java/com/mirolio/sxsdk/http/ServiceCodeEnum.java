package com.mirolio.sxsdk.http;

/**
 * 服务码. The wallet service's own codes are not in the sources; each constant sends its name as
 * the code and carries the message name of its request ("...ReqMsg") and answer ("...RspMsg"),
 * as the screens read the answers.
 */
public enum ServiceCodeEnum {
    /** 我的优惠券 / 历史优惠券 */
    QUERY_MINE_COUPON("sxfCouponQuery"),
    /** 本次支付可用的优惠券 */
    QUERY_MINE_USE_COUPON("couponQueryForPay"),
    /** 支付信息查询(反查流水号) */
    PAYNOINFO("memberBind"),
    /** 余额支付限额查询 */
    CHECKISBALANCE("creditBalanceLimit"),
    /** 银行卡是否签约 */
    CHECKCARDISSGIN("unionNoCardQuerySignSeqId"),
    /** 能否添加新卡 */
    ADDBANKQUERY("addBankQuery"),
    /** 添加银行卡 */
    ADDBANKCARD("addBankCard"),
    /** 签约短信验证码 */
    SIGNSMS("unionNoCardSignSms"),
    /** 银行卡签约 */
    CARDSIGN("unionNoCardSign"),
    /** 支付 */
    PAYMENT("payment");

    private final String msgName;

    ServiceCodeEnum(String msgName) {
        this.msgName = msgName;
    }

    /** 请求报文名 */
    public String getReqMsgName() {
        return msgName + "ReqMsg";
    }

    /** 应答报文名 */
    public String getRspMsgName() {
        return msgName + "RspMsg";
    }
}
