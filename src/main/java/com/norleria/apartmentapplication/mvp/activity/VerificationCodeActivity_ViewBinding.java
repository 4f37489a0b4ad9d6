/*
 * Connects VerificationCodeActivity's annotated fields and click method to its layout. The
 * constructor looks up each view under the source root and stores it in the activity's fields. It
 * also gives the code field, the get-code button and the next button debouncing listeners that
 * call onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View actionCodeView;

  private View actionGetCodeView;

  private View actionNextView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tvPhoneTips'", TextView.class);
    // The view is looked up once, kept in actionCodeView for unbind, and then cast to EditText for
    // the field.
    view = Utils.findRequiredView(source, R.id.action_code, "field 'actionCode' and method 'onViewClicked'");
    target.actionCode = Utils.castView(view, R.id.action_code, "field 'actionCode'", EditText.class);
    actionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_get_code, "field 'actionGetCode' and method 'onViewClicked'");
    target.actionGetCode = Utils.castView(view, R.id.action_get_code, "field 'actionGetCode'", TextView.class);
    actionGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCodeTips and tvPhoneTips only get fields; no listener is attached to either.
    target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onViewClicked'");
    target.actionNext = Utils.castView(view, R.id.action_next, "field 'actionNext'", ImageView.class);
    actionNextView = view;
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
    VerificationCodeActivity target = this.target;
    // target doubles as the already-unbound marker, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneTips = null;
    target.actionCode = null;
    target.actionGetCode = null;
    target.tvCodeTips = null;
    target.actionNext = null;

    // Only the three views that received listeners need detaching; the other views just have their
    // fields cleared.
    actionCodeView.setOnClickListener(null);
    actionCodeView = null;
    actionGetCodeView.setOnClickListener(null);
    actionGetCodeView = null;
    actionNextView.setOnClickListener(null);
    actionNextView = null;
  }
}
