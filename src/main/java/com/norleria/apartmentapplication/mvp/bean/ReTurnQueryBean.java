/*
 * Carries a set of amounts together with account-holder and bank details as plain String fields
 * behind getters and setters, with no validation, parsing or derived values. Compared with
 * ReTrunShiSuanBean it adds the three bank fields and tenantFee, and it lacks the rate, period and
 * rentRule fields. It has no toString, so logging an instance prints only the default class name
 * and hash. Any field that has not been set reads back as null.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class ReTurnQueryBean {

    private String accountName; //开户人名
    private String bankName; //开户行
    /**
     * The card number is stored and returned exactly as given; no format check or masking happens
     * here, so how it is shown or logged is up to the caller.
     */
    private String bankNumber; //银行卡号
    private String defaultMoney; //滞纳金给房东
    private String landlordMoney; //下账给房东
    /**
     * msg, sign and state are not linked; do not assume one is filled because another is.
     */
    private String msg;
    private String penaltyMoney; //取消下账金额给租客
    /**
     * serviceCharge and tenantFee are separate text fields, and nothing here adds them together or
     * checks one against the other.
     */
    private String serviceCharge; //房东缴纳的手续费
    private String sign;
    private String state;
    private String surplusMoney; //下账余额给物业
    private String surplusRent; //下账总金额
    private String tenantFee; //租客手续费
    private String tenantMoney; //直接将押金退给租客

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getDefaultMoney() {
        return defaultMoney;
    }

    public void setDefaultMoney(String defaultMoney) {
        this.defaultMoney = defaultMoney;
    }

    public String getLandlordMoney() {
        return landlordMoney;
    }

    public void setLandlordMoney(String landlordMoney) {
        this.landlordMoney = landlordMoney;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPenaltyMoney() {
        return penaltyMoney;
    }

    public void setPenaltyMoney(String penaltyMoney) {
        this.penaltyMoney = penaltyMoney;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public String getSurplusRent() {
        return surplusRent;
    }

    public void setSurplusRent(String surplusRent) {
        this.surplusRent = surplusRent;
    }

    public String getTenantFee() {
        return tenantFee;
    }

    public void setTenantFee(String tenantFee) {
        this.tenantFee = tenantFee;
    }

    public String getTenantMoney() {
        return tenantMoney;
    }

    public void setTenantMoney(String tenantMoney) {
        this.tenantMoney = tenantMoney;
    }
}
