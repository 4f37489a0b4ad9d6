/*
 * Binds BindingThePhoneActivity's views. The phone input and the rule container are only stored in
 * fields. The terms text, the next button and the back container are stored and also given
 * debounced listeners that call onViewClicked. Each clickable view is kept in this object so
 * unbind can remove its listener. unbind clears the activity's five view fields and the three
 * local references, and works only once.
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
import com.norleria.apartmentapplication.utils.AccountTxtView;

public class BindingThePhoneActivity_ViewBinding implements Unbinder {
  private BindingThePhoneActivity target;

  private View viewBinDingText;

  private View viewBinDingNext;

  private View viewActAboutUsBack;

  @UiThread
  public BindingThePhoneActivity_ViewBinding(BindingThePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingThePhoneActivity_ViewBinding(final BindingThePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The input is looked up as AccountTxtView, so the layout must place that custom view under
    // this id or the lookup fails.
    target.binDingPhone = Utils.findRequiredViewAsType(source, R.id.bin_ding_phone, "field 'binDingPhone'", AccountTxtView.class);
    view = Utils.findRequiredView(source, R.id.bin_ding_text, "field 'binDingText' and method 'onViewClicked'");
    target.binDingText = Utils.castView(view, R.id.bin_ding_text, "field 'binDingText'", TextView.class);
    viewBinDingText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // actionGotoRule gets no listener here, so clicks on it do not reach onViewClicked.
    target.actionGotoRule = Utils.findRequiredViewAsType(source, R.id.action_goto_rule, "field 'actionGotoRule'", LinearLayout.class);
    // The activity's initNext can replace the listener set here, because a view keeps only one
    // click listener.
    view = Utils.findRequiredView(source, R.id.bin_ding_next, "field 'binDingNext' and method 'onViewClicked'");
    target.binDingNext = Utils.castView(view, R.id.bin_ding_next, "field 'binDingNext'", TextView.class);
    viewBinDingNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_about_us_back, "field 'actAboutUsBack' and method 'onViewClicked'");
    target.actAboutUsBack = Utils.castView(view, R.id.act_about_us_back, "field 'actAboutUsBack'", LinearLayout.class);
    viewActAboutUsBack = view;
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
    BindingThePhoneActivity target = this.target;
    // this.target is cleared before any view is touched, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binDingPhone = null;
    target.binDingText = null;
    target.actionGotoRule = null;
    target.binDingNext = null;
    target.actAboutUsBack = null;

    viewBinDingText.setOnClickListener(null);
    viewBinDingText = null;
    // This removes whichever listener is current on the next button, including one the activity
    // installed itself.
    viewBinDingNext.setOnClickListener(null);
    viewBinDingNext = null;
    viewActAboutUsBack.setOnClickListener(null);
    viewActAboutUsBack = null;
  }
}
