/*
 * Holds a flat set of String fields behind plain getters and setters, with no parsing, validation
 * or computed values. Its eighteen fields are all fifteen of ReTrunShiSuanBean plus accountName,
 * bankName and bankNumber, but the classes share no supertype. Moving data between them therefore
 * means copying field by field, and a field that is not copied stays null. It defines no toString,
 * unlike ReTrunShiSuanBean, so logging shows only the default class name and hash.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class ReturnSuccessBean {

    private String accountName;
    private String bankName;
    /**
     * The bank number is stored and returned as given; no format check or masking is applied here.
     */
    private String bankNumber;
    private String defaultMoney;
    private String landlordMoney;
    /**
     * landlordRate and tenantRate are text with no stated scale; parse them the same way wherever
     * both are used.
     */
    private String landlordRate;
    private String msg;
    private String penaltyMoney;
    /**
     * periods and surplusPeriods are counts held as text, and no relation between them is checked
     * here.
     */
    private String periods;
    private String rentRule;
    private String serviceCharge;
    private String sign;
    /**
     * state, msg and sign are set independently, so a reader must check each one it relies on
     * rather than infer one from another.
     */
    private String state;
    private String surplusMoney;
    private String surplusPeriods;
    private String surplusRent;
    private String tenantMoney;
    private String tenantRate;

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

    public String getLandlordRate() {
        return landlordRate;
    }

    public void setLandlordRate(String landlordRate) {
        this.landlordRate = landlordRate;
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

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getRentRule() {
        return rentRule;
    }

    public void setRentRule(String rentRule) {
        this.rentRule = rentRule;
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

    public String getSurplusPeriods() {
        return surplusPeriods;
    }

    public void setSurplusPeriods(String surplusPeriods) {
        this.surplusPeriods = surplusPeriods;
    }

    public String getSurplusRent() {
        return surplusRent;
    }

    public void setSurplusRent(String surplusRent) {
        this.surplusRent = surplusRent;
    }

    public String getTenantMoney() {
        return tenantMoney;
    }

    public void setTenantMoney(String tenantMoney) {
        this.tenantMoney = tenantMoney;
    }

    public String getTenantRate() {
        return tenantRate;
    }

    public void setTenantRate(String tenantRate) {
        this.tenantRate = tenantRate;
    }
}
