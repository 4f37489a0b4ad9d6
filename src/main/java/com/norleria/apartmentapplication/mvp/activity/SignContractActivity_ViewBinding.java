/*
 * Finds the PDF view, sign button, checkbox and agreement row in SignContractActivity's layout and
 * assigns them to its fields. Clicks on the sign button, back button and agreement link are routed
 * to the activity's onClick through debouncing listeners. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind clears every field and listener and throws if called
 * twice.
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

public class SignContractActivity_ViewBinding implements Unbinder {
  private SignContractActivity target;

  private View btView;

  private View backView;

  private View agreementView;

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_pdf, "field 'pdfView'", PDFView.class);
    View view;
    // The sign button is both a field and a click target. It is found once, cast for the field and
    // kept in btView for unbind.
    view = Utils.findRequiredView(source, R.id.act_sign_contract_bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.act_sign_contract_bt, "field 'bt'", TextView.class);
    btView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the signature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_sign_contract_agreement_check_box, "field 'cb'", CheckBox.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.act_sign_contract_agreement_layout, "field 'll'", LinearLayout.class);
    // The back view and the agreement view are only click targets; no field of the activity
    // receives them.
    view = Utils.findRequiredView(source, R.id.act_sign_contract_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_contract_agreement, "method 'onClick'");
    agreementView = view;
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
    SignContractActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.bt = null;
    target.cb = null;
    target.ll = null;

    // Detaching the listeners removes the references the views hold back to the activity.
    btView.setOnClickListener(null);
    btView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
