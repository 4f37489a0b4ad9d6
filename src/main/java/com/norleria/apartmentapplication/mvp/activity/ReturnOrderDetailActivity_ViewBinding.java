/*
 * Assigns ReturnOrderDetailActivity's thirteen TextView fields from views looked up by id, and
 * sets them back to null on unbind. The binding keeps the activity in target until unbind clears
 * it, and a second unbind throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ReturnOrderDetailActivity target;

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window; the
    // activity's content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted string names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_status, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_status_remark, "field 'tvRemark'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_no, "field 'tvNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_address, "field 'tvAddress'", TextView.class);
    target.tvLandlordMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_landlord_money, "field 'tvLandlordMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_money, "field 'tvMoney'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_over_time, "field 'tvOverTime'", TextView.class);
    // The create_time id is bound to the tvDate field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_create_time, "field 'tvDate'", TextView.class);
    target.tvPledgeMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_pledge, "field 'tvPledgeMoney'", TextView.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_other_money, "field 'tvOtherMoney'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank, "field 'tvBank'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank_account, "field 'tvBankAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderDetailActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbind; using one
    // afterwards throws NullPointerException.
    target.tvStatus = null;
    target.tvRemark = null;
    target.tvNo = null;
    target.tvAddress = null;
    target.tvLandlordMoney = null;
    target.tvMoney = null;
    target.tvOverTime = null;
    target.tvDate = null;
    target.tvPledgeMoney = null;
    target.tvOtherMoney = null;
    target.tvBank = null;
    target.tvBankNo = null;
    target.tvBankAccount = null;
  }
}
