/*
 * Connects BankDetailsActivity's four text views to its layout. It routes clicks on the next
 * button and the toolbar back container to onViewClicked, which tells them apart by view id.
 * References to the two clickable views are kept here so unbind can remove their listeners. unbind
 * also nulls the activity's text-view fields and may only run once.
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

public class BankDetailsActivity_ViewBinding implements Unbinder {
  private BankDetailsActivity target;

  private View viewNextBtn;

  private View viewToolbarBackLl;

  @UiThread
  public BankDetailsActivity_ViewBinding(BankDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDetailsActivity_ViewBinding(final BankDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description string, so a missing or wrongly typed view
    // fails with a message pointing at that field.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.bank_num_tv, "field 'numTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.include_toolbar_title_tv, "field 'titleTv'", TextView.class);
    // These two views have no activity field and only a click handler, so this object is the only
    // place that holds them.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_toolbar_back_ll, "method 'onViewClicked'");
    viewToolbarBackLl = view;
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
    BankDetailsActivity target = this.target;
    // target is cleared first, so a repeated call throws rather than dereferencing views that are
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.titleTv = null;

    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewToolbarBackLl.setOnClickListener(null);
    viewToolbarBackLl = null;
  }
}
