/*
 * Connects TenantOrderActivity's annotated fields to views found under a given root view and wires
 * the back row's click. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup goes through ButterKnife's Utils, which reports the named field when the id is
 * missing or the view has the wrong type. unbind clears the target's view fields and removes the
 * back row's listener. A second call throws IllegalStateException.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantOrderActivity_ViewBinding implements Unbinder {
  private TenantOrderActivity target;

  /**
   * Keeps the back row so unbind can detach its click listener.
   */
  private View view2131297930;

  @UiThread
  public TenantOrderActivity_ViewBinding(TenantOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantOrderActivity_ViewBinding(final TenantOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back row is looked up once and serves both as a field and as the click source. The
    // description string names the field and the method for the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tenant_act_apply_order_back, "field 'tenantActApplyOrderBack' and method 'onViewClicked'");
    target.tenantActApplyOrderBack = Utils.castView(view, R.id.tenant_act_apply_order_back, "field 'tenantActApplyOrderBack'", LinearLayout.class);
    view2131297930 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked through doClick and
    // drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views only display text, so each is fetched and cast in one step with no
    // listener.
    target.tenantActApplyOrderNumber = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_number, "field 'tenantActApplyOrderNumber'", TextView.class);
    target.tenantActApplyOrderAddress = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_address, "field 'tenantActApplyOrderAddress'", TextView.class);
    target.tenantActApplyOrderTenantSignStatue = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_tenant_sign_statue, "field 'tenantActApplyOrderTenantSignStatue'", TextView.class);
    target.tenantActApplyOrderTenantSignTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_tenant_sign_time, "field 'tenantActApplyOrderTenantSignTime'", TextView.class);
    target.tenantActApplyOrderApplyStatue = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_apply_statue, "field 'tenantActApplyOrderApplyStatue'", TextView.class);
    target.tenantActApplyOrderCheck = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_check, "field 'tenantActApplyOrderCheck'", TextView.class);
    target.tenantActApplyOrderLandlordSignStatue = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_landlord_sign_statue, "field 'tenantActApplyOrderLandlordSignStatue'", TextView.class);
    target.tenantActApplyOrderLandlordSignTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_landlord_sign_time, "field 'tenantActApplyOrderLandlordSignTime'", TextView.class);
    target.tenantActApplyOrderPayRentalText = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_pay_rental_text, "field 'tenantActApplyOrderPayRentalText'", TextView.class);
    target.tenantActApplyOrderPayRental = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_pay_rental, "field 'tenantActApplyOrderPayRental'", TextView.class);
    target.tenantActApplyOrderPayRentalSignTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_pay_rental_sign_time, "field 'tenantActApplyOrderPayRentalSignTime'", TextView.class);
    target.tenantActApplyOrderLoanText = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_loan_text, "field 'tenantActApplyOrderLoanText'", TextView.class);
    target.tenantActApplyOrderLoan = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_loan, "field 'tenantActApplyOrderLoan'", TextView.class);
    target.tenantActApplyOrderLoanSignTime = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_loan_sign_time, "field 'tenantActApplyOrderLoanSignTime'", TextView.class);
    target.tenantActApplyOrderRefuse = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_refuse, "field 'tenantActApplyOrderRefuse'", TextView.class);
    target.tenantActApplyOrderRefuseLayout = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_order_refuse_layout, "field 'tenantActApplyOrderRefuseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a repeated unbind hits the null check
    // and throws instead of touching the activity again.
    TenantOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantActApplyOrderBack = null;
    target.tenantActApplyOrderNumber = null;
    target.tenantActApplyOrderAddress = null;
    target.tenantActApplyOrderTenantSignStatue = null;
    target.tenantActApplyOrderTenantSignTime = null;
    target.tenantActApplyOrderApplyStatue = null;
    target.tenantActApplyOrderCheck = null;
    target.tenantActApplyOrderLandlordSignStatue = null;
    target.tenantActApplyOrderLandlordSignTime = null;
    target.tenantActApplyOrderPayRentalText = null;
    target.tenantActApplyOrderPayRental = null;
    target.tenantActApplyOrderPayRentalSignTime = null;
    target.tenantActApplyOrderLoanText = null;
    target.tenantActApplyOrderLoan = null;
    target.tenantActApplyOrderLoanSignTime = null;
    target.tenantActApplyOrderRefuse = null;
    target.tenantActApplyOrderRefuseLayout = null;

    // Removes the listener, which holds a reference to the activity, and then drops the view.
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
  }
}
