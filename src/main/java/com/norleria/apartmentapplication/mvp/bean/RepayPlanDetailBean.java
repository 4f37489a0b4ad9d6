/*
 * Holds one loan instalment, with its number as an int and its date, amounts and status as
 * strings. The status must be compared by value. A null status and an empty one are different
 * values, so a reader that maps "" to not due must also decide what to do with null.
 */
package com.norleria.apartmentapplication.mvp.bean;

/**
 * One loan instalment of Loan/cha_huankuan: its number, due date ("yyyy-MM-dd"), amounts and
 * status ("" not due, "0" repaying, "1" paid, "2" overdue, "3" due).
 */
public class RepayPlanDetailBean {
    private int periods;
    /**
     * This is text in the yyyy-MM-dd pattern, so it must be parsed with that same pattern before
     * two due dates can be compared.
     */
    private String intentDate;
    /**
     * All the amounts are text, so parse each one before summing or comparing.
     */
    private String sumAmount;
    private String principal;
    private String interest;
    private String overdue;
    private String projectStatus;

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getIntentDate() {
        return intentDate;
    }

    public void setIntentDate(String intentDate) {
        this.intentDate = intentDate;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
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

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }
}
