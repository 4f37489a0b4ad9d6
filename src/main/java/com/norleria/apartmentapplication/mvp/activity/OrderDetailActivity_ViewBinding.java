/*
 * Connects OrderDetailActivity to its layout. The constructor looks up fifteen view fields by ID
 * and attaches a debouncing click listener to five views, all of which call onclicks with the
 * clicked view, so that method must tell them apart by ID. Every lookup is required: a missing ID
 * makes the Butterknife call throw with the field or method named in its message. unbind reverses
 * each step, nulling the fifteen fields and detaching all five listeners.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public final class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These five fields hold each clickable view so unbind can detach its listener. Three of the
   * views are also activity fields, while back and plan are bound only for clicks.
   */
  private View view2131298219;

  private View view2131298207;

  private View view2131298212;

  private View view2131296348;

  private View view2131298215;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, which exists only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvStatus'", TextView.class);
    // The remark view is both a field and a click target. It is found once, cast to TextView for
    // the field, and then given the listener, so both uses share one view.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_status_remark, "field 'tvRemark' and method 'onclicks'");
    target.tvRemark = Utils.castView(view, R.id.tv_order_detail_status_remark, "field 'tvRemark'", TextView.class);
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // Cancel and pay follow the same field-plus-click pattern as the remark view, each routed to
    // onclicks.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_cancle, "field 'tvCancle' and method 'onclicks'");
    target.tvCancle = Utils.castView(view, R.id.tv_order_detail_cancle, "field 'tvCancle'", TextView.class);
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_pay, "field 'tvPay' and method 'onclicks'");
    target.tvPay = Utils.castView(view, R.id.tv_order_detail_pay, "field 'tvPay'", TextView.class);
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // The views from here to llBtn are only read into activity fields and get no listener, so
    // unbind only has to null them.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no, "field 'tvNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'tvAddress'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tvPayType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_date, "field 'tvDate'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_period, "field 'tvPeriod'", TextView.class);
    target.tvPledgeMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pledge, "field 'tvPledgeMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvMoney'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_plan, "field 'llPlan'", LinearLayout.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_sign_over_time, "field 'llOver'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // Back and plan are looked up without a field on the activity; the saved view is the only
    // reference that unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclicks'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_plan, "method 'onclicks'");
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first, rather than nulling fields
    // and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvRemark = null;
    target.tvCancle = null;
    target.tvPay = null;
    target.tvNo = null;
    target.tvAddress = null;
    target.tvPayType = null;
    target.tvDate = null;
    target.tvPeriod = null;
    target.tvPledgeMoney = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.llPlan = null;
    target.llOver = null;
    target.llBtn = null;

    // Each listener is removed through its saved view, which is why those five views were kept in
    // fields.
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298212.setOnClickListener(null);
    view2131298212 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
  }
}
