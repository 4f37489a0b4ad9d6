/*
 * Connects four click views of LoanSignSuccessActivity to its onViewClicked method; no fields are
 * filled. The one-argument constructor searches from the activity's decor view. The two-argument
 * constructor requires each id to be present, keeps each view in its own view7f field, and
 * forwards clicks through a debouncing listener. unbind detaches the listeners once and fails if
 * called again.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LoanSignSuccessActivity_ViewBinding implements Unbinder {
  private LoanSignSuccessActivity target;

  private View view7f0a00a5;

  private View view7f0a00a3;

  private View view7f0a0160;

  private View view7f0a00a4;

  @UiThread
  public LoanSignSuccessActivity_ViewBinding(LoanSignSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanSignSuccessActivity_ViewBinding(final LoanSignSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent, with the quoted text naming the handler in the
    // message.
    view = Utils.findRequiredView(source, R.id.act_loan_sign_success_back, "method 'onViewClicked'");
    view7f0a00a5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back does not run
    // goHome twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_loan_sign_success_agreement, "method 'onViewClicked'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_huan_loan_sign_success_agreement, "method 'onViewClicked'");
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_loan_sign_success_back_home, "method 'onViewClicked'");
    view7f0a00a4 = view;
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
    LoanSignSuccessActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the reference to the activity captured by the forwarder.
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
  }
}
