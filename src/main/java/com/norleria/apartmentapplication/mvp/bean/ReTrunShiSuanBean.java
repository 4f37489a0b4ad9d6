/*
 * Holds one set of money figures, rates, period counts and status text as plain mutable fields,
 * each with a matching getter and setter that store and return the value unchanged. Every amount,
 * rate and count is a String. A caller that needs arithmetic must parse the text itself and decide
 * how to treat null, empty or non-numeric values. Nothing here is computed or validated; the
 * object only carries values from whoever fills it to whoever reads it, and toString prints every
 * field for logging.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class ReTrunShiSuanBean {

    /**
     * Like every field here, this is null until its setter is called, and its getter then returns
     * null rather than a default.
     */
    private String defaultMoney;
    private String landlordMoney; //租金给房东;
    /**
     * Rates are text too, and nothing here shows whether they are fractions or percentages, so
     * parse them the way the producer wrote them.
     */
    private String landlordRate;
    /**
     * msg, sign and state are independent fields; setting state neither clears nor checks msg or
     * sign.
     */
    private String msg;
    private String penaltyMoney; //取消给租客
    /**
     * periods and surplusPeriods are counts kept as text, and no relation between them, such as
     * one not exceeding the other, is enforced here.
     */
    private String periods;
    private String rentRule;
    private String serviceCharge; //手续费;
    private String sign;
    private String state;
    private String surplusMoney; //租金给物业;
    private String surplusPeriods; //给物业期数 ;
    private String surplusRent; //总下账金额;
    private String tenantMoney; //押金给租客;
    private String tenantRate;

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

    /**
     * Joins all fifteen fields in declaration order, each wrapped in single quotes, so a null
     * shows as 'null' and an empty string as ''. The trailing "\r\n" ends the text with a line
     * break, which SMSBean.toString does not add.
     */
    @Override
    public String toString() {
        return "ReTrunShiSuanBean{" +
                "defaultMoney='" + defaultMoney + '\'' +
                ", landlordMoney='" + landlordMoney + '\'' +
                ", landlordRate='" + landlordRate + '\'' +
                ", msg='" + msg + '\'' +
                ", penaltyMoney='" + penaltyMoney + '\'' +
                ", periods='" + periods + '\'' +
                ", rentRule='" + rentRule + '\'' +
                ", serviceCharge='" + serviceCharge + '\'' +
                ", sign='" + sign + '\'' +
                ", state='" + state + '\'' +
                ", surplusMoney='" + surplusMoney + '\'' +
                ", surplusPeriods='" + surplusPeriods + '\'' +
                ", surplusRent='" + surplusRent + '\'' +
                ", tenantMoney='" + tenantMoney + '\'' +
                ", tenantRate='" + tenantRate + '\'' +
                '}' + "\r\n";
    }
}
