/*
 * Read-only view of one member bank card built from a JSON object; the fields are set only in
 * json2Bean and read through the getters.
 */
package com.mirolio.sxsdk.custom;

import org.json.JSONObject;

/**
 * 会员银行卡
 */
public class MyBankCardEntity {
    /** 银行卡流水号 */
    private String seqid;
    /** 卡号 */
    private String cardNumber;
    /** 银行名称 */
    private String cardName;
    /** 银行图标地址 */
    private String imgUrl;
    /** 卡类型 */
    private String cardType;
    /** 预留手机号 */
    private String retPhoneNo;

    public static MyBankCardEntity json2Bean(JSONObject json) {
        MyBankCardEntity entity = new MyBankCardEntity();
        // optString leaves "" for any missing key, so no getter returns null for an entity built
        // here.
        entity.seqid = json.optString("seqid");
        entity.cardNumber = json.optString("cardNumber");
        entity.cardName = json.optString("cardName");
        entity.imgUrl = json.optString("imgUrl");
        entity.cardType = json.optString("cardType");
        entity.retPhoneNo = json.optString("retPhoneNo");
        return entity;
    }

    public String getSeqid() {
        return seqid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public String getRetPhoneNo() {
        return retPhoneNo;
    }
}
