/*
 * Binds LandlordSignContractActivity's annotated fields and click handlers to views under a root
 * view, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup throws if the id is missing or the view has the wrong type. The
 * sign button, the back button and both agreement links all go to the activity's single onClick,
 * which branches on view id. Their views are kept so unbind can detach the listeners.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.github.barteksc.pdfviewer.PDFView;

public class LandlordSignContractActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private LandlordSignContractActivity target;

  private View btView;

  private View backView;

  private View agreementView;

  private View sureAgreementView;

  @UiThread
  public LandlordSignContractActivity_ViewBinding(LandlordSignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordSignContractActivity_ViewBinding(final LandlordSignContractActivity target,
      View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_pdf, "field 'pdfView'", PDFView.class);
    // bt is both a bound field and a click source, so a single lookup serves both, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.act_sign_contract_bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.act_sign_contract_bt, "field 'bt'", TextView.class);
    btView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a double tap opens the signature screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_agreement_layout, "field 'll'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_agreement_check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.act_sign_contract_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_contract_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_sign_contract_agreement, "method 'onClick'");
    sureAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordSignContractActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.bt = null;
    target.ll = null;
    target.checkBox = null;

    // Listeners are detached before the references are dropped, so the views stop pointing back at
    // the activity.
    btView.setOnClickListener(null);
    btView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    sureAgreementView.setOnClickListener(null);
    sureAgreementView = null;
  }
}
