/*
 * Connects SignatureViewActivity's annotated fields and its click handler to views in a layout.
 * The one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id, casts it to the field's type, and keeps the three
 * clickable views so unbind can detach their listeners. Each button forwards to onViewClicked,
 * which tells them apart by view id.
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
import com.norleria.apartmentapplication.widget.SignatureView;

public class SignatureViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private SignatureViewActivity target;

  private View view2131296459;

  private View view2131296462;

  private View view2131296461;

  @UiThread
  public SignatureViewActivity_ViewBinding(SignatureViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureViewActivity_ViewBinding(final SignatureViewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing or has the
    // wrong type, so a layout change fails at bind time and not later as a null field.
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.act_signature_viw, "field 'signatureView'", SignatureView.class);
    target.actSignatureHint = Utils.findRequiredViewAsType(source, R.id.act_signature_hint, "field 'actSignatureHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_signature_back, "field 'actSignatureBack' and method 'onViewClicked'");
    target.actSignatureBack = Utils.castView(view, R.id.act_signature_back, "field 'actSignatureBack'", TextView.class);
    view2131296459 = view;
    // Debouncing ignores a click that arrives right after another one, so a quick double tap on
    // confirm does not run the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_signature_resign, "field 'actSignatureResign' and method 'onViewClicked'");
    target.actSignatureResign = Utils.castView(view, R.id.act_signature_resign, "field 'actSignatureResign'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_signature_ok, "field 'actSignatureOk' and method 'onViewClicked'");
    target.actSignatureOk = Utils.castView(view, R.id.act_signature_ok, "field 'actSignatureOk'", TextView.class);
    view2131296461 = view;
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
    SignatureViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.actSignatureHint = null;
    target.actSignatureBack = null;
    target.actSignatureResign = null;
    target.actSignatureOk = null;

    // Removing the listeners drops the views' reference, through the anonymous listeners, back to
    // the activity.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
