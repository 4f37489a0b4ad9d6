/*
 * Fills RecordActivity's tenantActRecordRv and swipeToLoadLayout fields from the layout, checking
 * each view's presence and casting it to RecyclerView or AppRefreshLayout, and sets both fields
 * back to null on unbind.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public final class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    target.tenantActRecordRv = Utils.findRequiredViewAsType(source, R.id.tenant_act_record_rv, "field 'tenantActRecordRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Fields are cleared through a local copy because this.target is nulled first, so a repeated
    // unbind hits the check below and throws.
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantActRecordRv = null;
    target.swipeToLoadLayout = null;
  }
}
