/*
 * Connects UserInfoActivity's annotated fields and click method to its layout. The constructor
 * looks up every required view under the source root, casts it into the activity's fields, and
 * gives the name row, bank row and back button debouncing listeners that all call onClick. unbind
 * clears those fields, detaches the three listeners and marks the binding as used up, so it can
 * run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also lets a second unbind be detected.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View nameRlView;

  private View bankRlView;

  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the ID is absent;
    // castView does the same if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.act_user_info_name_rl, "field 'actUserInfoNameRl' and method 'onClick'");
    target.actUserInfoNameRl = Utils.castView(view, R.id.act_user_info_name_rl, "field 'actUserInfoNameRl'", RelativeLayout.class);
    nameRlView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actUserInfoName = Utils.findRequiredViewAsType(source, R.id.act_user_info_name, "field 'actUserInfoName'", TextView.class);
    target.actUserInfoIdCard = Utils.findRequiredViewAsType(source, R.id.act_user_info_id_card, "field 'actUserInfoIdCard'", TextView.class);
    target.actUserInfoNameLl = Utils.findRequiredViewAsType(source, R.id.act_user_info_name_ll, "field 'actUserInfoNameLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_user_info_bank_rl, "field 'actUserInfoBankRl' and method 'onClick'");
    target.actUserInfoBankRl = Utils.castView(view, R.id.act_user_info_bank_rl, "field 'actUserInfoBankRl'", RelativeLayout.class);
    bankRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actUserInfoBankImg = Utils.findRequiredViewAsType(source, R.id.act_user_info_bank_img, "field 'actUserInfoBankImg'", ImageView.class);
    target.actUserInfoBankNumber = Utils.findRequiredViewAsType(source, R.id.act_user_info_bank_number, "field 'actUserInfoBankNumber'", TextView.class);
    target.name_statue = Utils.findRequiredViewAsType(source, R.id.act_user_info_name_status, "field 'name_statue'", TextView.class);
    target.bank_statue = Utils.findRequiredViewAsType(source, R.id.act_user_info_bank_status, "field 'bank_statue'", TextView.class);
    target.actUserInfoBankLl = Utils.findRequiredViewAsType(source, R.id.act_user_info_bank_ll, "field 'actUserInfoBankLl'", LinearLayout.class);
    target.name_arrow = Utils.findRequiredViewAsType(source, R.id.act_user_info_arrow, "field 'name_arrow'", ImageView.class);
    target.bank_arow = Utils.findRequiredViewAsType(source, R.id.act_user_info_bank_arrow, "field 'bank_arow'", ImageView.class);
    // The back button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.act_user_info_back, "method 'onClick'");
    backView = view;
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
    UserInfoActivity target = this.target;
    // A second call throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actUserInfoNameRl = null;
    target.actUserInfoName = null;
    target.actUserInfoIdCard = null;
    target.actUserInfoNameLl = null;
    target.actUserInfoBankRl = null;
    target.actUserInfoBankImg = null;
    target.actUserInfoBankNumber = null;
    target.name_statue = null;
    target.bank_statue = null;
    target.actUserInfoBankLl = null;
    target.name_arrow = null;
    target.bank_arow = null;

    // Removing the listeners stops the views from holding the binding's anonymous listeners and,
    // through them, the activity.
    nameRlView.setOnClickListener(null);
    nameRlView = null;
    bankRlView.setOnClickListener(null);
    bankRlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
