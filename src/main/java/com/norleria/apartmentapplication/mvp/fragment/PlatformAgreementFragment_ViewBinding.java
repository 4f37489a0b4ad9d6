/*
 * Must be built on the UI thread with the fragment's inflated view, which it searches for the list
 * id. The binding keeps the fragment only until unbind, so it holds no reference to it afterwards,
 * and a second unbind is refused.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

/**
 * Butter Knife binding that fills the fragment's list field from its layout and clears it again
 * in unbind.
 */
public class PlatformAgreementFragment_ViewBinding implements Unbinder {
  private PlatformAgreementFragment target;

  @UiThread
  public PlatformAgreementFragment_ViewBinding(PlatformAgreementFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView; the
    // quoted field name appears in the error message.
    target.frgPlatformAgreementRv = Utils.findRequiredViewAsType(source, R.id.frg_platform_agreement_rv, "field 'frgPlatformAgreementRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformAgreementFragment target = this.target;
    // Unbind works only once: target is set to null just below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgPlatformAgreementRv = null;
  }
}
