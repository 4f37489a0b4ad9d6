/*
 * Connects LandlordRepay's annotated fields and its back-button click handler to views in the
 * layout, and clears them again on unbind. Required views that cannot be found or cast fail at
 * bind time with messages naming the field.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class LandlordRepay_ViewBinding implements Unbinder {
  private LandlordRepay target;

  private View actAboutUsBackView;

  @UiThread
  public LandlordRepay_ViewBinding(LandlordRepay target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordRepay_ViewBinding(final LandlordRepay target, View source) {
    this.target = target;

    View view;
    target.landlordFrgRepayRv = Utils.findRequiredViewAsType(source, R.id.landlord_frg_repay_rv, "field 'landlordFrgRepayRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_about_us_back, "field 'actAboutUsBack' and method 'onViewClicked'");
    target.actAboutUsBack = Utils.castView(view, R.id.act_about_us_back, "field 'actAboutUsBack'", LinearLayout.class);
    // The back view is kept so unbind can detach its listener.
    actAboutUsBackView = view;
    // Clicks are debounced before onViewClicked finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.repay_swipe, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordRepay target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlordFrgRepayRv = null;
    target.actAboutUsBack = null;
    target.swipeToLoadLayout = null;

    actAboutUsBackView.setOnClickListener(null);
    actAboutUsBackView = null;
  }
}
