/*
 * Connects FindPwdActivity's four text fields, submit button and resend label to views under a
 * root view. It routes the submit, resend and back views to the single onClick method, which tells
 * them apart by id. The one-argument constructor uses the activity's decor view as the root.
 * Lookups throw when a required id is missing or has the wrong type. unbind clears every field and
 * listener and can be called only once.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Views that carry click listeners are kept so that unbind can remove them.
   */
  private View view2131296300;

  private View view2131296302;

  private View view2131296299;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.act_find_pwd_get_phone_et, "field 'et_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.act_find_pwd_sms_et, "field 'et_sms'", EditText.class);
    target.et_new = Utils.findRequiredViewAsType(source, R.id.act_find_pwd_new, "field 'et_new'", EditText.class);
    target.et_new_again = Utils.findRequiredViewAsType(source, R.id.act_find_pwd_new_again, "field 'et_new_again'", EditText.class);
    // The submit view is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.act_find_pwd_bt, "field 'bt_sure' and method 'onClick'");
    target.bt_sure = Utils.castView(view, R.id.act_find_pwd_bt, "field 'bt_sure'", Button.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_find_pwd_get_sms, "field 'tv_resend' and method 'onClick'");
    target.tv_resend = Utils.castView(view, R.id.act_find_pwd_get_sms, "field 'tv_resend'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.act_find_pwd_back, "method 'onClick'");
    view2131296299 = view;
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
    FindPwdActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_sms = null;
    target.et_new = null;
    target.et_new_again = null;
    target.bt_sure = null;
    target.tv_resend = null;

    // Removing the listeners releases the references the anonymous classes keep to the activity.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
  }
}
