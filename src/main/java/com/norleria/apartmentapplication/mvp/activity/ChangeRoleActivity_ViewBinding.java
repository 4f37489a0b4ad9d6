/*
 * Connects ChangeRoleActivity to its layout. It looks up three views under a root view, stores two
 * of them in the activity's TextView fields, and sends clicks on all three to onViewClicked. The
 * one-argument constructor uses the window's decor view as that root, so the content view must be
 * set first. unbind reverses the work: it nulls the activity's fields and detaches every listener,
 * and it may run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class ChangeRoleActivity_ViewBinding implements Unbinder {
  private ChangeRoleActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view2131296296;

  private View view2131296298;

  private View view2131296297;

  @UiThread
  public ChangeRoleActivity_ViewBinding(ChangeRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRoleActivity_ViewBinding(final ChangeRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.act_change_role_landlord, "field 'actChangeRoleLandlord' and method 'onViewClicked'");
    target.actChangeRoleLandlord = Utils.castView(view, R.id.act_change_role_landlord, "field 'actChangeRoleLandlord'", TextView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_change_role_tenant, "field 'actChangeRoleTenant' and method 'onViewClicked'");
    target.actChangeRoleTenant = Utils.castView(view, R.id.act_change_role_tenant, "field 'actChangeRoleTenant'", TextView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.act_change_role_landlord2, "method 'onViewClicked'");
    view2131296297 = view;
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
    ChangeRoleActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actChangeRoleLandlord = null;
    target.actChangeRoleTenant = null;

    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
