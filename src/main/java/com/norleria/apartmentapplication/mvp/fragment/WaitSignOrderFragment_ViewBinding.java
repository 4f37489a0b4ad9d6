/*
 * Binds WaitSignOrderFragment's swipe and rv fields to the views with the given ids under source;
 * unbind later clears them, and only the first unbind succeeds.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public final class WaitSignOrderFragment_ViewBinding implements Unbinder {
  private WaitSignOrderFragment target;

  @UiThread
  public WaitSignOrderFragment_ViewBinding(WaitSignOrderFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class, or it throws with the quoted field name.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe'", AppRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_list_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitSignOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment no longer holds the views it was bound to.
    target.swipe = null;
    target.rv = null;
  }
}
