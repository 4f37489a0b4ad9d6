/*
 * Binds BindPhoneActivity's phone field and its two icons. Each is stored in an activity field and
 * given a debounced click listener that calls onViewClicked. The three views are also remembered
 * here so unbind can detach the listeners. unbind nulls the activity fields first, then clears the
 * listeners and the local references, and throws if it is called a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewActionPhone;

  private View viewActionClean;

  private View viewActionNext;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View and then cast to EditText, so one lookup serves both the field and
    // the listener. A view of another type under this id makes the cast fail with a description
    // naming the field.
    view = Utils.findRequiredView(source, R.id.action_phone, "field 'actionPhone' and method 'onViewClicked'");
    target.actionPhone = Utils.castView(view, R.id.action_phone, "field 'actionPhone'", EditText.class);
    viewActionPhone = view;
    // The debouncing listener ignores a second tap that arrives straight after the first, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_clean, "field 'actionClean' and method 'onViewClicked'");
    target.actionClean = Utils.castView(view, R.id.action_clean, "field 'actionClean'", ImageView.class);
    viewActionClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onViewClicked'");
    target.actionNext = Utils.castView(view, R.id.action_next, "field 'actionNext'", ImageView.class);
    viewActionNext = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind finds target null and throws instead of calling setOnClickListener on
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionPhone = null;
    target.actionClean = null;
    target.actionNext = null;

    viewActionPhone.setOnClickListener(null);
    viewActionPhone = null;
    viewActionClean.setOnClickListener(null);
    viewActionClean = null;
    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
  }
}
