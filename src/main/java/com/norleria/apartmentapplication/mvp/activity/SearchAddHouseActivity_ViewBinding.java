/*
 * Assigns six view fields of SearchAddHouseActivity by id and routes clicks on the search_cancel
 * and empty views to onclicks. Those two views are kept so unbind can remove their listeners after
 * clearing the fields. A second unbind throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.LineFeedView;

public class SearchAddHouseActivity_ViewBinding implements Unbinder {
  private SearchAddHouseActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewSearchCancel;

  private View viewEmpty;

  @UiThread
  public SearchAddHouseActivity_ViewBinding(SearchAddHouseActivity target) {
    // Searches the whole window from its decor view; the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddHouseActivity_ViewBinding(final SearchAddHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_input_name, "field 'edit'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.history_lint, "field 'llHistory'", LinearLayout.class);
    target.lfv = Utils.findRequiredViewAsType(source, R.id.lfv_search_house_history, "field 'lfv'", LineFeedView.class);
    target.tvNotData = Utils.findRequiredViewAsType(source, R.id.null_history, "field 'tvNotData'", TextView.class);
    target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.null_query, "field 'tvNoSearchData'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onclicks'");
    viewSearchCancel = view;
    // Passes the clicked view to onclicks, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty, "method 'onclicks'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddHouseActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.llHistory = null;
    target.lfv = null;
    target.tvNotData = null;
    target.tvNoSearchData = null;
    target.rvResult = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
