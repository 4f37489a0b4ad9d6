/*
 * Binds WaitPayOrderFragment's refresh layout and RecyclerView to views looked up by id under the
 * source view, and unbind drops those references once.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public final class WaitPayOrderFragment_ViewBinding implements Unbinder {
  private WaitPayOrderFragment target;

  @UiThread
  public WaitPayOrderFragment_ViewBinding(WaitPayOrderFragment target, View source) {
    this.target = target;

    // If the view is missing or is of another class, this lookup throws and names the field in the
    // message.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe'", AppRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_list_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitPayOrderFragment target = this.target;
    // Rejects a repeat unbind; target is nulled before the fields so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;
  }
}
