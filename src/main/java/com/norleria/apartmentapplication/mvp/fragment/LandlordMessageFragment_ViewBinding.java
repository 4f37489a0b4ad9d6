/*
 * Looks up the recycler view and the refresh layout of LandlordMessageFragment in the given view
 * and assigns them to the fragment's fields when constructed. unbind later clears those fields and
 * can be called only once.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class LandlordMessageFragment_ViewBinding implements Unbinder {
  private LandlordMessageFragment target;

  @UiThread
  public LandlordMessageFragment_ViewBinding(LandlordMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.messageFrgRv = Utils.findRequiredViewAsType(source, R.id.message_frg_rv, "field 'messageFrgRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordMessageFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFrgRv = null;
    target.swipeToLoadLayout = null;
  }
}
