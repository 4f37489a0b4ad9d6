/*
 * Connects TenantRepayPlanActivity's back layout, two text views and recycler view to its layout,
 * and releases them in unbind. Lookups start from the window's decor view unless a root is given,
 * and they throw if a required id is missing or has the wrong type. The back layout has one click
 * listener that calls both onClick and onViewClicked, in that order. unbind clears the fields and
 * that listener, and a second call throws.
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

public class TenantRepayPlanActivity_ViewBinding implements Unbinder {
  private TenantRepayPlanActivity target;

  /**
   * Keeps the back layout so that unbind can detach its click listener.
   */
  private View view2131298002;

  @UiThread
  public TenantRepayPlanActivity_ViewBinding(TenantRepayPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantRepayPlanActivity_ViewBinding(final TenantRepayPlanActivity target, View source) {
    this.target = target;

    View view;
    // The description lists the field and both methods that need this view, for the error message
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.tenant_act_repay_plan_back, "field 'tenantActRepayPlanBack', method 'onClick', and method 'onViewClicked'");
    target.tenantActRepayPlanBack = Utils.castView(view, R.id.tenant_act_repay_plan_back, "field 'tenantActRepayPlanBack'", LinearLayout.class);
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both annotated handlers are bound to the same id, so one tap runs each of them in turn.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.tenantActRepayPlanMoney = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_money, "field 'tenantActRepayPlanMoney'", TextView.class);
    target.tenantActRepayPlanPeriods = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_periods, "field 'tenantActRepayPlanPeriods'", TextView.class);
    target.tenantActRepayPlanRv = Utils.findRequiredViewAsType(source, R.id.tenant_act_repay_plan_rv, "field 'tenantActRepayPlanRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantRepayPlanActivity target = this.target;
    // Clearing target makes any second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantActRepayPlanBack = null;
    target.tenantActRepayPlanMoney = null;
    target.tenantActRepayPlanPeriods = null;
    target.tenantActRepayPlanRv = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
