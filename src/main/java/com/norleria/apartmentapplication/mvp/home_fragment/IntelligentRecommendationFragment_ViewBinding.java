/*
 * Looks up the no-list container, RecyclerView and refresh layout by id under source and stores
 * them in IntelligentRecommendationFragment's fields; unbind sets them back to null and refuses a
 * second call.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class IntelligentRecommendationFragment_ViewBinding implements Unbinder {
  private IntelligentRecommendationFragment target;

  @UiThread
  public IntelligentRecommendationFragment_ViewBinding(IntelligentRecommendationFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent or not of the given class, quoting the
    // field name.
    target.noListSize = Utils.findRequiredViewAsType(source, R.id.no_list_size, "field 'noListSize'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentRecommendationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check reject repeat calls.
    this.target = null;

    target.noListSize = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
