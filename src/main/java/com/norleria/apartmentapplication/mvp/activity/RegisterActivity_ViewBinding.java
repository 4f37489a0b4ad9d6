/*
 * Connects RegisterActivity's annotated fields and its click method to views under a root view.
 * The two-argument constructor finds each required view under source, casts it to the field's type
 * and stores it on the activity. The four clickable views also get a DebouncingOnClickListener
 * that forwards to target.onClick, and each is kept in a field here. unbind undoes both steps and
 * may run only once after construction.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09011d;

  private View view7f09011f;

  private View view7f09011c;

  private View view7f09011e;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.act_register_phone_et, "field 'et_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.act_register_sms_et, "field 'et_sms'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_pwd_et, "field 'et_pwd'", EditText.class);
    // The register button is both a field and a click target, so it is found once, cast for the
    // field and kept in view7f09011d for unbind.
    view = Utils.findRequiredView(source, R.id.act_register_bt, "field 'bt_register' and method 'onClick'");
    target.bt_register = Utils.castView(view, R.id.act_register_bt, "field 'bt_register'", Button.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_get_sms, "field 'tv_resend' and method 'onClick'");
    target.tv_resend = Utils.castView(view, R.id.act_register_get_sms, "field 'tv_resend'", TextView.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_agreement, "field 'tv_agrment' and method 'onClick'");
    target.tv_agrment = Utils.castView(view, R.id.act_register_agreement, "field 'tv_agrment'", TextView.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.act_register_back, "method 'onClick'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call finds null and throws IllegalStateException. Nulling
   * the activity's fields and removing each listener releases the views and stops clicks from
   * reaching a destroyed activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_sms = null;
    target.et_pwd = null;
    target.bt_register = null;
    target.tv_resend = null;
    target.tv_agrment = null;

    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
