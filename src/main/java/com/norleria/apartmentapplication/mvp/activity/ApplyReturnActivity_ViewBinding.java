/*
 * Wires ApplyReturnActivity's two amount inputs and two labels to its fields and sends clicks on
 * the back view and the submit button to onViewClicked, which branches on view id. unbind nulls
 * the four fields, detaches both listeners and can run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
  private ApplyReturnActivity target;

  private View view2131296289;

  private View view2131296290;

  @UiThread
  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    // Using the window's decor view as root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    View view;
    target.et_landlord = Utils.findRequiredViewAsType(source, R.id.act_apply_return_landlord, "field 'et_landlord'", EditText.class);
    target.et_tenant = Utils.findRequiredViewAsType(source, R.id.act_apply_return_tenant, "field 'et_tenant'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.act_apply_return_money, "field 'tv_money'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.act_apply_return_id, "field 'tv_id'", TextView.class);
    // The back and submit views have no fields on the activity, so view2131296289 and
    // view2131296290 are the only references unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.act_apply_return_back, "method 'onViewClicked'");
    view2131296289 = view;
    // Both listeners capture the final target and pass the clicked view through, so onViewClicked
    // sees the real view and its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_apply_return_bt, "method 'onViewClicked'");
    view2131296290 = view;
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
    ApplyReturnActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_landlord = null;
    target.et_tenant = null;
    target.tv_money = null;
    target.tv_id = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
  }
}
