/*
 * Changes only the status filter the parent sends, so the loading and the display are those of
 * ReturningFragment.
 */
package com.norleria.apartmentapplication.mvp.fragment;

/**
 * 退租记录-已退款：押金已打款(10010)的退租订单，布局与列表项同申请中(ReturningFragment)
 */
public class ReturnedFragment extends ReturningFragment {

    @Override
    protected String getStatuses() {
        //10010：已打款
        return "10010";
    }
}
