package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class RecommendMatchFragment_ViewBinding implements Unbinder {
  private RecommendMatchFragment target;

  @UiThread
  public RecommendMatchFragment_ViewBinding(RecommendMatchFragment target, View source) {
    this.target = target;

    // Throws during binding if the layout lacks this id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_match_list, "field 'rv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.arl_house_match, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMatchFragment target = this.target;
    // Clearing target below makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeToLoadLayout = null;
  }
}
