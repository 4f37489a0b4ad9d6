/*
 * Connects OrderReturnDetailActivity to its layout by looking up fourteen TextViews by ID and
 * storing them in the activity's fields; unbind sets the same fourteen fields back to null. No
 * click listeners are attached, so apart from the target, this class keeps no views of its own.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public final class OrderReturnDetailActivity_ViewBinding implements Unbinder {
  private OrderReturnDetailActivity target;

  @UiThread
  public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity target) {
    // Resolves the views from the window's decor view, which holds them only once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing ID, or a view that is not a TextView, makes the
    // call throw with the field name in its message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_status, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_status_remark, "field 'tvRemark'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_no, "field 'tvNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_address, "field 'tvAddress'", TextView.class);
    target.tvLandlordMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_landlord_money, "field 'tvLandlordMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_money, "field 'tvMoney'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_over_time, "field 'tvOverTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_create_time, "field 'tvDate'", TextView.class);
    target.tvPledgeMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_pledge, "field 'tvPledgeMoney'", TextView.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_other_money, "field 'tvOtherMoney'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank, "field 'tvBank'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_return_order_detail_bank_account, "field 'tvBankAccount'", TextView.class);
    // tvCancle is bound as a plain TextView with no listener here, so any click handling for it
    // has to be set by the activity.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_return_detail_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReturnDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to the bound views.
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
    target.tvCancle = null;
  }
}
