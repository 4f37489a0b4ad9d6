/*
 * Built on the UI thread, either with the activity alone, using its decor view as the search root,
 * or with an explicit root view. Lookups throw if an id is missing or if the switch view is not a
 * Switch. unbind may be called at most once; it nulls mSwitch and removes both listeners, so the
 * views no longer reference the activity.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

/**
 * Injects the switch into mSwitch and routes clicks on it and on the back view (act_back) to
 * onclicks.
 */
public class DemandManagementActivity_ViewBinding implements Unbinder {
  private DemandManagementActivity target;

  /**
   * Kept only so unbind can clear this view's listener; view2131296273 does the same for the back
   * view.
   */
  private View view2131297598;

  private View view2131296273;

  @UiThread
  public DemandManagementActivity_ViewBinding(DemandManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandManagementActivity_ViewBinding(final DemandManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quantity_switch, "field 'mSwitch' and method 'onclicks'");
    target.mSwitch = Utils.castView(view, R.id.quantity_switch, "field 'mSwitch'", Switch.class);
    view2131297598 = view;
    // Debounced listener: a click that arrives too soon after another is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_back, "method 'onclicks'");
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;

    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
  }
}
