package com.norleria.apartmentapplication.mvp.bean;

/**
 * A repayment held by LoanRepayPlanActivity; no caller reads a field of it.
 */
public class RePayBean {
}
