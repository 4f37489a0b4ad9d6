/*
 * Binds the four clickable views of SelectTheCityActivity and routes their clicks to onViewClicked
 * through ButterKnife's debouncing listener. Each view is also kept in a private field, so unbind
 * can detach its listener as well as null the activity's field. Lookups are required and cast to
 * the field's type, so a missing id or a mismatched view fails during binding.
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

public class SelectTheCityActivity_ViewBinding implements Unbinder {
  private SelectTheCityActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View actAboutUsBackView;
  private View presentAddressView;
  private View chongqingAddressView;
  private View hangzhouAddressView;

  @UiThread
  public SelectTheCityActivity_ViewBinding(SelectTheCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTheCityActivity_ViewBinding(final SelectTheCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_about_us_back, "field 'actAboutUsBack' and method 'onViewClicked'");
    target.actAboutUsBack = Utils.castView(view, R.id.act_about_us_back, "field 'actAboutUsBack'", LinearLayout.class);
    actAboutUsBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present_address, "field 'presentAddress' and method 'onViewClicked'");
    target.presentAddress = Utils.castView(view, R.id.present_address, "field 'presentAddress'", TextView.class);
    presentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongqing_address, "field 'chongqingAddress' and method 'onViewClicked'");
    target.chongqingAddress = Utils.castView(view, R.id.chongqing_address, "field 'chongqingAddress'", LinearLayout.class);
    chongqingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hangzhou_address, "field 'hangzhouAddress' and method 'onViewClicked'");
    target.hangzhouAddress = Utils.castView(view, R.id.hangzhou_address, "field 'hangzhouAddress'", TextView.class);
    hangzhouAddressView = view;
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
    SelectTheCityActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actAboutUsBack = null;
    target.presentAddress = null;
    target.chongqingAddress = null;
    target.hangzhouAddress = null;

    // Removing each listener drops the anonymous instance that holds the activity, so the views no
    // longer point at it after unbind.
    actAboutUsBackView.setOnClickListener(null);
    actAboutUsBackView = null;
    presentAddressView.setOnClickListener(null);
    presentAddressView = null;
    chongqingAddressView.setOnClickListener(null);
    chongqingAddressView = null;
    hangzhouAddressView.setOnClickListener(null);
    hangzhouAddressView = null;
  }
}
