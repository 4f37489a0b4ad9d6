/*
 * Connects InputVerificationCode's view fields to views found under a root view and sends clicks
 * on the add-code, next and back views to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind may be called only once: it nulls the target's six view
 * fields and removes the three click listeners, and a second call throws IllegalStateException.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class InputVerificationCode_ViewBinding implements Unbinder {
  private InputVerificationCode target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297055;

  private View view2131297056;

  private View view2131296273;

  @UiThread
  public InputVerificationCode_ViewBinding(InputVerificationCode target) {
    // The decor view contains the whole content layout, so every id below is searched from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputVerificationCode_ViewBinding(final InputVerificationCode target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so a mismatched
    // layout fails as soon as the activity binds.
    target.inputPhoneText = Utils.findRequiredViewAsType(source, R.id.input_phone_text, "field 'inputPhoneText'", TextView.class);
    target.actionPhone = Utils.findRequiredViewAsType(source, R.id.action_phone, "field 'actionPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_add_code, "field 'inputAddCode' and method 'onViewClicked'");
    target.inputAddCode = Utils.castView(view, R.id.input_add_code, "field 'inputAddCode'", TextView.class);
    view2131297055 = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_next, "field 'inputNext' and method 'onViewClicked'");
    target.inputNext = Utils.castView(view, R.id.input_next, "field 'inputNext'", TextView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // codeNothing gets no listener, matching its absence from the @OnClick ids.
    target.codeNothing = Utils.findRequiredViewAsType(source, R.id.code_nothing, "field 'codeNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_about_us_back, "field 'actAboutUsBack' and method 'onViewClicked'");
    target.actAboutUsBack = Utils.castView(view, R.id.act_about_us_back, "field 'actAboutUsBack'", LinearLayout.class);
    view2131296273 = view;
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
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null.
    InputVerificationCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneText = null;
    target.actionPhone = null;
    target.inputAddCode = null;
    target.inputNext = null;
    target.codeNothing = null;
    target.actAboutUsBack = null;

    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
  }
}
