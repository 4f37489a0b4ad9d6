/*
 * Holds one coupon as read from a JSON answer and turns its fields into display text for limit,
 * validity and deduction; json2Bean fills every field except isCheck, which a list screen sets.
 */
package com.mirolio.sxsdk.bean.coupon;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponInfo implements Serializable {
    /** 优惠券编号 */
    public String couponID;
    /** 优惠券名称 */
    public String couponName;
    /** 面值(元) */
    public String faceValue;
    /** 使用门槛(满多少元可用), "" or "0" for none */
    public String cashLimit;
    /** 有效期 */
    public String startTime;
    public String endTime;
    /** 状态: 2 已使用, otherwise (in the history) 已过期 */
    public String couponStatus;
    /** 本次支付能否使用: "1" 可用 */
    public String usable;
    /** 是否选中 */
    public boolean isCheck;

    /**
     * optString gives "" for a missing key, so no field is null after this; isCheck stays false.
     */
    public static CouponInfo json2Bean(JSONObject json) {
        CouponInfo info = new CouponInfo();
        info.couponID = json.optString("couponID");
        info.couponName = json.optString("couponName");
        info.faceValue = json.optString("faceValue");
        info.cashLimit = json.optString("cashLimit");
        info.startTime = json.optString("startTime");
        info.endTime = json.optString("endTime");
        info.couponStatus = json.optString("couponStatus");
        info.usable = json.optString("usable");
        return info;
    }

    /** 使用条件 */
    public String getCashLimit() {
        // Example: cashLimit "50" gives 满50元可用, while null, "" or "0" give 无门槛.
        if (cashLimit == null || cashLimit.length() == 0 || "0".equals(cashLimit)) {
            return "无门槛";
        }
        return "满" + cashLimit + "元可用";
    }

    /** 有效期 */
    public String getTime() {
        // With no start time only the end is shown, after 有效期至.
        if (startTime == null || startTime.length() == 0) {
            return "有效期至" + endTime;
        }
        return startTime + "至" + endTime;
    }

    public boolean isUsable() {
        // Only the exact string "1" counts, so a missing value reads as not usable.
        return "1".equals(usable);
    }

    /** 抵扣金额 */
    public String getFeeAmount() {
        // faceValue is inserted as it is: "5" shows as -5元.
        return "-" + faceValue + "元";
    }
}
