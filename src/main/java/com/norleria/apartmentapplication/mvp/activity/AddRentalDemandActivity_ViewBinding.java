/*
 * Binds the views of an AddRentalDemandActivity layout to its fields and sends clicks on three
 * views to its onclicks method, which must tell them apart itself. The constructor looks up each
 * required view under a root view and stores it on the activity. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners. unbind releases everything and can
 * run only once per binding; a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.LineFeedView;

public class AddRentalDemandActivity_ViewBinding implements Unbinder {
  private AddRentalDemandActivity target;

  private View view2131298109;

  private View view2131297176;

  private View view2131298241;

  @UiThread
  public AddRentalDemandActivity_ViewBinding(AddRentalDemandActivity target) {
    // This form uses the activity window's decor view as the root, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRentalDemandActivity_ViewBinding(final AddRentalDemandActivity target, View source) {
    this.target = target;

    View view;
    // The house-name view is both a field and a click source, so it is found once, cast for the
    // field, and kept in view2131298109 for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_choose_xiaoqu, "field 'tvHouseName' and method 'onclicks'");
    target.tvHouseName = Utils.castView(view, R.id.tv_choose_xiaoqu, "field 'tvHouseName'", TextView.class);
    view2131298109 = view;
    // The listener captures the final target, so it keeps calling onclicks until unbind removes
    // it; ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_demand, "field 'tvTitle'", TextView.class);
    target.lfvType = Utils.findRequiredViewAsType(source, R.id.lfv_type, "field 'lfvType'", LineFeedView.class);
    target.lfvMoney = Utils.findRequiredViewAsType(source, R.id.lfv_money, "field 'lfvMoney'", LineFeedView.class);
    target.lfvLabel = Utils.findRequiredViewAsType(source, R.id.lfv_label, "field 'lfvLabel'", LineFeedView.class);
    target.tvHope = Utils.findRequiredViewAsType(source, R.id.qiwang, "field 'tvHope'", TextView.class);
    // The back and confirm views are not stored on the activity, so the fields here are the only
    // references unbind has to them.
    view = Utils.findRequiredView(source, R.id.iv_rental_demand_back, "method 'onclicks'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rental_demand_sure, "method 'onclicks'");
    view2131298241 = view;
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
    AddRentalDemandActivity target = this.target;
    // target is cleared on the first unbind, so a second call lands here and throws instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvTitle = null;
    target.lfvType = null;
    target.lfvMoney = null;
    target.lfvLabel = null;
    target.tvHope = null;

    // Removing the listeners drops the references they hold to the activity, in case these views
    // outlive it.
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131298241.setOnClickListener(null);
    view2131298241 = null;
  }
}
