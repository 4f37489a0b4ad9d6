/*
 * Connects ReturnActivity's tab layout and pager fields, and its back click handler, to views
 * under a root view. The constructor finds and casts the two required views. It then attaches a
 * DebouncingOnClickListener to the back view that calls target.onViewClicked, and keeps that view
 * so unbind can remove the listener.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  private View view7f090089;

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    target.actReturnTab = Utils.findRequiredViewAsType(source, R.id.act_return_tab, "field 'actReturnTab'", TabLayout.class);
    target.actReturnVp = Utils.findRequiredViewAsType(source, R.id.act_return_vp, "field 'actReturnVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_return_back, "method 'onViewClicked'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice, since the target is cleared first. Otherwise it
   * nulls both fields and detaches the back listener so clicks no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actReturnTab = null;
    target.actReturnVp = null;

    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
