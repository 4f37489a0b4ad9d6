/*
 * Assigns AllTheHousesFragment's drop-down menu, RecyclerView, refresh layout and divider from the
 * views found by id under source, and unbind nulls those four fields. A binding can be unbound
 * only once, and @CallSuper requires subclasses that override unbind to call this one.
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
import com.norleria.apartmentapplication.widget.DropDownMenu;

public class AllTheHousesFragment_ViewBinding implements Unbinder {
  private AllTheHousesFragment target;

  @UiThread
  public AllTheHousesFragment_ViewBinding(AllTheHousesFragment target, View source) {
    this.target = target;

    target.allTheDropDownMenu = Utils.findRequiredViewAsType(source, R.id.all_the_drop_down_menu, "field 'allTheDropDownMenu'", DropDownMenu.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    // The divider needs no cast, so the plain lookup is used; it still throws if the id is
    // missing.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and nulling it first makes any later unbind fail the check.
    AllTheHousesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTheDropDownMenu = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.divider = null;
  }
}
