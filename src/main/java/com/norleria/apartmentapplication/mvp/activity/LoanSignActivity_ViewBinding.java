/*
 * Connects LoanSignActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The one-argument constructor uses the activity's decor view as the search root. The
 * two-argument constructor looks up each required view, fills the three fields, and attaches a
 * click forwarder to four views. The confirm view serves both as a field and as a click source.
 * unbind reverses all of this once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.github.barteksc.pdfviewer.PDFView;

public class LoanSignActivity_ViewBinding implements Unbinder {
  private LoanSignActivity target;

  /**
   * Each view7f field holds a click view so unbind can detach its listener later.
   */
  private View view7f0a00a7;

  private View view7f0a00aa;

  private View view7f0a00ac;

  private View view7f0a00ae;

  @UiThread
  public LoanSignActivity_ViewBinding(LoanSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanSignActivity_ViewBinding(final LoanSignActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.act_loan_sign_pdf, "field 'pdfView'", PDFView.class);
    target.actLoanSignTitle = Utils.findRequiredViewAsType(source, R.id.act_loan_sign_title, "field 'actLoanSignTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_loan_sign_sure, "field 'actLoanSignSure' and method 'onViewClicked'");
    target.actLoanSignSure = Utils.castView(view, R.id.act_loan_sign_sure, "field 'actLoanSignSure'", TextView.class);
    view7f0a00ae = view;
    // DebouncingOnClickListener is the ButterKnife listener that drops rapid repeat clicks before
    // forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_loan_sign_back, "method 'onViewClicked'");
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_loan_sign_repay_zhengxin, "method 'onViewClicked'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_loan_sign_repay_plan, "method 'onViewClicked'");
    view7f0a00aa = view;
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
    LoanSignActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.actLoanSignTitle = null;
    target.actLoanSignSure = null;

    // Detaching the listeners removes their references to the activity, since each forwarder
    // captures target.
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}
