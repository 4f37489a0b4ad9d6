package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

/**
 * Copies the views from the inflated layout into the fragment's fields. unbind clears those fields
 * again.
 */
public class ReturnedFragment_ViewBinding implements Unbinder {
  private ReturnedFragment target;

  @UiThread
  public ReturnedFragment_ViewBinding(ReturnedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.frag_returning_rv, "field 'rv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnedFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeToLoadLayout = null;
  }
}
