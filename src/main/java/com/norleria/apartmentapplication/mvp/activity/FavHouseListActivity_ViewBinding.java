/*
 * Connects FavHouseListActivity's annotated fields and back-button handler to views found under a
 * root view, and undoes this in unbind. The one-argument constructor searches the activity's whole
 * decor view, while the two-argument one accepts any root. Each lookup throws if the id is missing
 * or the view has the wrong type, and the error message names the field.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class FavHouseListActivity_ViewBinding implements Unbinder {
  private FavHouseListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131297050;

  @UiThread
  public FavHouseListActivity_ViewBinding(FavHouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavHouseListActivity_ViewBinding(final FavHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.include_toolbar_title_tv, "field 'titleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mRefreshLayout'", AppRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.include_toolbar_back_ll, "method 'onViewClicked'");
    view2131297050 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavHouseListActivity target = this.target;
    // unbind may run only once; a second call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.titleTv = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
