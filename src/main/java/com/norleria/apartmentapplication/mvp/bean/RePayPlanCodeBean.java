package com.norleria.apartmentapplication.mvp.bean;

/**
 * The answer of Loan/get_pay_sms (RePayDetailActivity): the request number to send back with the
 * SMS code.
 */
public class RePayPlanCodeBean {
    private String requestno;

    public String getRequestno() {
        return requestno;
    }

    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }
}
