/*
 * Binds each view field of SearchListActivity to its layout id under a root view, and nulls those
 * fields on unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Every lookup is required, so a missing id or a wrong view type fails at bind time rather
 * than later as a null field.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.apartmentapplication.widget.DropDownMenu;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv'", RecyclerView.class);
    target.mDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'mDownMenu'", DropDownMenu.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.title_input_et, "field 'searchEt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.include_toolbar_back_city, "field 'cityTv'", ImageView.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    target.nullHistory = Utils.findRequiredViewAsType(source, R.id.null_history, "field 'nullHistory'", TextView.class);
    // divider is bound as a plain View, so no type cast is checked for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.historyLint = Utils.findRequiredViewAsType(source, R.id.history_lint, "field 'historyLint'", LinearLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the activity's fields are nulled.
    this.target = null;

    target.rv = null;
    target.mDownMenu = null;
    target.swipeToLoadLayout = null;
    target.searchEt = null;
    target.cityTv = null;
    target.searchRecycler = null;
    target.nullHistory = null;
    target.divider = null;
    target.empty = null;
    target.searchCancel = null;
    target.historyLint = null;
    target.searchResult = null;
  }
}
