/*
 * Keeps one rent period exactly as strings, including the number, time and amount. Any arithmetic,
 * date formatting or status test is left to the code that reads it.
 */
package com.norleria.apartmentapplication.mvp.bean;

/**
 * One rent period of Member/get_zhizu_pay_plan (RePayAdapter): its number, start time (epoch
 * seconds), amount, order type ("0" with deposit), pay status ("0" unpaid, "1" paid) and order id.
 */
public class RePayListBean {
    private String period;
    private String payaddtime;
    /**
     * The amount is text, so parse it before adding periods together or comparing two amounts.
     */
    private String paymoney;
    private String ordertype;
    /**
     * The status codes are strings, so compare them with equals; == on two equal strings can be
     * false.
     */
    private String paystatus;
    private String g_id;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPayaddtime() {
        return payaddtime;
    }

    public void setPayaddtime(String payaddtime) {
        this.payaddtime = payaddtime;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }
}
