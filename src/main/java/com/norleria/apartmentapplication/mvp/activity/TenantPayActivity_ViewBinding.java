/*
 * Connects TenantPayActivity's annotated fields and click handler to the views in its layout, then
 * releases them in unbind. The one-argument constructor uses the window's decor view as the root
 * for every lookup. Each required lookup throws if its id is missing or the view has the wrong
 * type. Four views forward clicks to onViewClicked through DebouncingOnClickListener. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantPayActivity_ViewBinding implements Unbinder {
  private TenantPayActivity target;

  /**
   * Each of these four fields keeps one clickable view, so that unbind can detach its listener
   * later.
   */
  private View view2131297990;

  private View view2131297984;

  private View view2131297987;

  private View view2131297985;

  @UiThread
  public TenantPayActivity_ViewBinding(TenantPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantPayActivity_ViewBinding(final TenantPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for use in the error
    // message when it is missing.
    view = Utils.findRequiredView(source, R.id.tenant_act_pay_wx, "field 'tenantActPayWx' and method 'onViewClicked'");
    target.tenantActPayWx = Utils.castView(view, R.id.tenant_act_pay_wx, "field 'tenantActPayWx'", ImageView.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_pay_alipay, "field 'tenantActPayAlipay' and method 'onViewClicked'");
    target.tenantActPayAlipay = Utils.castView(view, R.id.tenant_act_pay_alipay, "field 'tenantActPayAlipay'", ImageView.class);
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_act_pay_sure, "field 'tenantActPaySure' and method 'onViewClicked'");
    target.tenantActPaySure = Utils.castView(view, R.id.tenant_act_pay_sure, "field 'tenantActPaySure'", TextView.class);
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tenantActPayTotal = Utils.findRequiredViewAsType(source, R.id.tenant_act_pay_total, "field 'tenantActPayTotal'", TextView.class);
    target.tenantActPayYajin = Utils.findRequiredViewAsType(source, R.id.tenant_act_pay_yajin, "field 'tenantActPayYajin'", TextView.class);
    target.tenantActPayRental = Utils.findRequiredViewAsType(source, R.id.tenant_act_pay_rental, "field 'tenantActPayRental'", TextView.class);
    target.tenantActPayTotalText = Utils.findRequiredViewAsType(source, R.id.tenant_act_pay_total_text, "field 'tenantActPayTotalText'", TextView.class);
    // The back button gets a listener but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tenant_act_pay_back, "method 'onViewClicked'");
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantPayActivity target = this.target;
    // Clearing target makes any second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantActPayWx = null;
    target.tenantActPayAlipay = null;
    target.tenantActPaySure = null;
    target.tenantActPayTotal = null;
    target.tenantActPayYajin = null;
    target.tenantActPayRental = null;
    target.tenantActPayTotalText = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
  }
}
