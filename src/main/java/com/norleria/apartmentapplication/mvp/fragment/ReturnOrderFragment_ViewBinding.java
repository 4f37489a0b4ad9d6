/*
 * Looks up the fragment's refresh layout and list in its inflated view, stores them in its fields,
 * and unbind() clears them again.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

/**
 * Binds the two list views that ReturnOrderFragment reads as fields.
 */
public final class ReturnOrderFragment_ViewBinding implements Unbinder {
  private ReturnOrderFragment target;

  @UiThread
  public ReturnOrderFragment_ViewBinding(ReturnOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message when the id is missing or the view is
    // not of the expected class.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe'", AppRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_list_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderFragment target = this.target;
    // The first unbind() nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;
  }
}
