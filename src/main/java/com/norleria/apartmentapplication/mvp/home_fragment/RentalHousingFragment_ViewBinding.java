/*
 * Binds RentalHousingFragment's RecyclerView and refresh layout fields to the views with matching
 * ids in the inflated layout, and clears them again on unbind.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class RentalHousingFragment_ViewBinding implements Unbinder {
  private RentalHousingFragment target;

  @UiThread
  public RentalHousingFragment_ViewBinding(RentalHousingFragment target, View source) {
    this.target = target;

    // Binding fails if the id is missing from the layout or the view is not a RecyclerView, and
    // the quoted text names the field in that error.
    target.landlordActHomeListRv = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_list_rv, "field 'landlordActHomeListRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalHousingFragment target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlordActHomeListRv = null;
    target.swipeToLoadLayout = null;
  }
}
