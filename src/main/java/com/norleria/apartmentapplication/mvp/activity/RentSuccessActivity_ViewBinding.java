/*
 * Connects RentSuccessActivity's annotated fields and onViewClicked to views under a root view.
 * The two-argument constructor finds each required view under source and assigns it to the
 * matching field. The four clickable views also get a DebouncingOnClickListener that calls
 * target.onViewClicked, and each is kept in a field here so unbind can detach it. unbind reverses
 * the binding and may run only once.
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

public class RentSuccessActivity_ViewBinding implements Unbinder {
  private RentSuccessActivity target;

  private View view7f0900da;

  private View view7f0900d8;

  private View view7f0900db;

  private View view7f0912eb;

  @UiThread
  public RentSuccessActivity_ViewBinding(RentSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentSuccessActivity_ViewBinding(final RentSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_rent_success_back, "field 'actRentSuccessBack' and method 'onViewClicked'");
    target.actRentSuccessBack = Utils.castView(view, R.id.act_rent_success_back, "field 'actRentSuccessBack'", LinearLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_rent_success_agreement, "field 'actRentSuccessAgreement' and method 'onViewClicked'");
    target.actRentSuccessAgreement = Utils.castView(view, R.id.act_rent_success_agreement, "field 'actRentSuccessAgreement'", TextView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_rent_success_to_apply_loan, "field 'actRentSuccessToApplyLoan' and method 'onViewClicked'");
    target.actRentSuccessToApplyLoan = Utils.castView(view, R.id.act_rent_success_to_apply_loan, "field 'actRentSuccessToApplyLoan'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRemark is only looked up and cast; it gets no listener, so clicks on it trigger nothing
    // here.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_rent_suceess_remark, "field 'tvRemark'", TextView.class);
    // The field tvMonth is bound to the tv_rent_success_agreement id, which onViewClicked treats
    // as the monthly payment agreement link.
    view = Utils.findRequiredView(source, R.id.tv_rent_success_agreement, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_rent_success_agreement, "field 'tvMonth'", TextView.class);
    view7f0912eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the target is cleared first. Fields are
   * nulled before listeners are removed from the four stored views, after which no click can reach
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRentSuccessBack = null;
    target.actRentSuccessAgreement = null;
    target.actRentSuccessToApplyLoan = null;
    target.tvRemark = null;
    target.tvMonth = null;

    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0912eb.setOnClickListener(null);
    view7f0912eb = null;
  }
}
