/*
 * Binds SignAgreementFragment's list and refresh-layout fields to views found by id under a given
 * root view, and unbind releases them again. The constructor fills both fields at once, and only
 * the first unbind call on a binding succeeds.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class SignAgreementFragment_ViewBinding implements Unbinder {
  private SignAgreementFragment target;

  @UiThread
  public SignAgreementFragment_ViewBinding(SignAgreementFragment target, View source) {
    this.target = target;

    target.frgAgreementRv = Utils.findRequiredViewAsType(source, R.id.frg_agreement_rv, "field 'frgAgreementRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the views, so a second unbind call hits the null check and throws
    // instead of clearing twice.
    SignAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgAgreementRv = null;
    target.swipeToLoadLayout = null;
  }
}
