/*
 * One entry of a repayment plan, kept as plain fields with getters and setters. Amounts and the
 * date are held as text exactly as set; nothing here parses or checks them.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class RePayPlanBean {
    private String intentDate;
    private String interest;
    private String overdue;
    /**
     * The only numeric field. It defaults to 0 when never set, while every String field defaults
     * to null.
     */
    private int periods;
    private String principal;
    private String sumAmount;


    public String getIntentDate() {
        return intentDate;
    }

    public void setIntentDate(String intentDate) {
        this.intentDate = intentDate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
