/*
 * Connects a LandLordSignSuccessActivity to its layout. Three text views and one linear layout are
 * assigned to the activity's fields. Five views, two of which have no field, send their clicks to
 * onViewClicked. Each clickable view is kept here so unbind can remove its listener after clearing
 * the activity's fields, and unbind can succeed only once.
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

public class LandLordSignSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private LandLordSignSuccessActivity target;

  /**
   * Held separately because backView and sureServiceAgreementView have no field on the activity,
   * yet all five need their listeners removed in unbind.
   */
  private View agreementView;
  private View serviceAgreementView;
  private View backHomeView;
  private View backView;
  private View sureServiceAgreementView;

  /**
   * Searches the full window decor view for the ids.
   */
  @UiThread
  public LandLordSignSuccessActivity_ViewBinding(LandLordSignSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing or the view is not of the expected type.
   * The message names the field or method from the description string, so a mismatched layout
   * fails here rather than later.
   */
  @UiThread
  public LandLordSignSuccessActivity_ViewBinding(final LandLordSignSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_landlord_sgin_success_agreement, "field 'actLandlordSginSuccessAgreement' and method 'onViewClicked'");
    target.actLandlordSginSuccessAgreement = Utils.castView(view, R.id.act_landlord_sgin_success_agreement, "field 'actLandlordSginSuccessAgreement'", TextView.class);
    agreementView = view;
    // Debounced listener that forwards the clicked view, so onViewClicked can switch on its id to
    // pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_landlord_sgin_success_service_agreement, "field 'actLandlordSginSuccessServiceAgreement' and method 'onViewClicked'");
    target.actLandlordSginSuccessServiceAgreement = Utils.castView(view, R.id.act_landlord_sgin_success_service_agreement, "field 'actLandlordSginSuccessServiceAgreement'", TextView.class);
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_landlord_sign_success_back_home, "field 'actLandlordSignSuccessBackHome' and method 'onViewClicked'");
    target.actLandlordSignSuccessBackHome = Utils.castView(view, R.id.act_landlord_sign_success_back_home, "field 'actLandlordSignSuccessBackHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll is bound but gets no listener; the activity only changes its visibility in init.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_landlord_sign, "field 'll'", LinearLayout.class);
    // Bound only for clicks, so this view has no activity field and only the stored reference lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.act_landlord_sign_success_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sure_landlord_sgin_success_service_agreement, "method 'onViewClicked'");
    sureServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Captures and nulls target first, so a second call throws. It then releases the four view
   * fields and finally detaches each listener. Without that last step, the captured target would
   * keep the activity reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandLordSignSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actLandlordSginSuccessAgreement = null;
    target.actLandlordSginSuccessServiceAgreement = null;
    target.actLandlordSignSuccessBackHome = null;
    target.ll = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureServiceAgreementView.setOnClickListener(null);
    sureServiceAgreementView = null;
  }
}
