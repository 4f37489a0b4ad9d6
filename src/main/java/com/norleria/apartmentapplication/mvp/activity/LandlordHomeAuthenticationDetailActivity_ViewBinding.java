/*
 * Connects the detail activity to its layout. The constructor looks up each required view in the
 * source view, stores it in the activity's fields, and attaches click listeners to the water, lock
 * and back views that forward to target.onClick. unbind reverses this by clearing the fields and
 * detaching the listeners. It works only once: it sets target to null, so a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LandlordHomeAuthenticationDetailActivity_ViewBinding implements Unbinder {
  private LandlordHomeAuthenticationDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The back view has no
   * field on the activity, so this is its only reference.
   */
  private View waterView;
  private View lockView;
  private View backView;

  @UiThread
  public LandlordHomeAuthenticationDetailActivity_ViewBinding(
      LandlordHomeAuthenticationDetailActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordHomeAuthenticationDetailActivity_ViewBinding(
      final LandlordHomeAuthenticationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.landlordActHomeAuthenticationDetailAddress = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_authentication_detail_address, "field 'landlordActHomeAuthenticationDetailAddress'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. Its message names both the
    // field and the onClick method so the error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.landlord_act_home_authentication_detail_water, "field 'landlordActHomeAuthenticationDetailWater' and method 'onClick'");
    target.landlordActHomeAuthenticationDetailWater = Utils.castView(view, R.id.landlord_act_home_authentication_detail_water, "field 'landlordActHomeAuthenticationDetailWater'", TextView.class);
    waterView = view;
    // The debouncing listener keeps a fast double tap from calling onClick twice, which could
    // otherwise open an edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_act_home_authentication_detail_lock, "field 'landlordActHomeAuthenticationDetailLock' and method 'onClick'");
    target.landlordActHomeAuthenticationDetailLock = Utils.castView(view, R.id.landlord_act_home_authentication_detail_lock, "field 'landlordActHomeAuthenticationDetailLock'", TextView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.landlordActHomeAuthenticationDetailHome = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_authentication_detail_home, "field 'landlordActHomeAuthenticationDetailHome'", TextView.class);
    target.landlordActHomeAuthenticationDetailRefuse = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_authentication_detail_refuse, "field 'landlordActHomeAuthenticationDetailRefuse'", TextView.class);
    target.landlordActHomeAuthenticationDetailRefuseLayout = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_authentication_detail_refuse_layout, "field 'landlordActHomeAuthenticationDetailRefuseLayout'", LinearLayout.class);
    target.landlordActHomeAuthenticationDetailTime = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_authentication_detail_time, "field 'landlordActHomeAuthenticationDetailTime'", TextView.class);
    // The back view is bound only for its click handler and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.landlord_act_home_authentication_detail_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordHomeAuthenticationDetailActivity target = this.target;
    // Clearing target before the fields are reset makes any repeated unbind fail here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlordActHomeAuthenticationDetailAddress = null;
    target.landlordActHomeAuthenticationDetailWater = null;
    target.landlordActHomeAuthenticationDetailLock = null;
    target.landlordActHomeAuthenticationDetailHome = null;
    target.landlordActHomeAuthenticationDetailRefuse = null;
    target.landlordActHomeAuthenticationDetailRefuseLayout = null;
    target.landlordActHomeAuthenticationDetailTime = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so the views no
    // longer keep it reachable.
    waterView.setOnClickListener(null);
    waterView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
