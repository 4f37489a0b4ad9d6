package com.norleria.apartmentapplication.mvp.bean;

/**
 * The answer of Loan/huankuan_pay (an instalment repaid, RePayDetailActivity); no caller reads a
 * field of it.
 */
public class RePayPayBean {
}
