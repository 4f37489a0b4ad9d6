/*
 * Binds LoanRepayPlanActivity's four view fields under a root view, which defaults to the window's
 * decor view. It routes the back layout's clicks to onViewClicked through a debouncing listener.
 * unbind nulls the fields, detaches that listener, and throws if called a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LoanRepayPlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private LoanRepayPlanActivity target;

  /**
   * Only the back layout gets a listener, so it is the only view kept for unbind.
   */
  private View backView;

  @UiThread
  public LoanRepayPlanActivity_ViewBinding(LoanRepayPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanRepayPlanActivity_ViewBinding(final LoanRepayPlanActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves as both the field and the click source. A missing or mistyped view
    // throws with the given description.
    view = Utils.findRequiredView(source, R.id.tenant_act_repay_plan_back, "field 'tenantActRepayPlanBack' and method 'onViewClicked'");
    target.tenantActRepayPlanBack = Utils.castView(view, R.id.tenant_act_repay_plan_back, "field 'tenantActRepayPlanBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three display views are plain fields with no click handling.
    target.tenantActRepayPlanMoney = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_money, "field 'tenantActRepayPlanMoney'", TextView.class);
    target.tenantActRepayPlanPeriods = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_periods, "field 'tenantActRepayPlanPeriods'", TextView.class);
    target.tenantActRepayPlanRv = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_rv, "field 'tenantActRepayPlanRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanRepayPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantActRepayPlanBack = null;
    target.tenantActRepayPlanMoney = null;
    target.tenantActRepayPlanPeriods = null;
    target.tenantActRepayPlanRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
