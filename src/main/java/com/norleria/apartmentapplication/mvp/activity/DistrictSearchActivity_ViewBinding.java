/*
 * Wires DistrictSearchActivity to its layout. It stores the list, the search box and the loading
 * overlay in activity fields, and sends clicks on the back and confirm views to onViewClicked.
 * Lookups throw if an id is missing or a view has the wrong type. unbind may run only once; it
 * nulls the three fields and detaches both listeners, after which the activity must not use those
 * fields.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class DistrictSearchActivity_ViewBinding implements Unbinder {
  private DistrictSearchActivity target;

  private View view2131297050;

  private View view2131296711;

  @UiThread
  public DistrictSearchActivity_ViewBinding(DistrictSearchActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrictSearchActivity_ViewBinding(final DistrictSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // The loading overlay is fetched as a plain View, with no type check.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.include_toolbar_back_ll, "method 'onViewClicked'");
    view2131297050 = view;
    // Clicks pass through this debounce and then through AntiShakeUtils inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296711 = view;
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
    DistrictSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.searchEt = null;
    target.loadingView = null;

    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
