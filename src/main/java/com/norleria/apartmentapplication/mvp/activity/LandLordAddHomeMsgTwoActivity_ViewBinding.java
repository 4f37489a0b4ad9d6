/*
 * Binds LandLordAddHomeMsgTwoActivity's annotated fields to views found in a root view. It also
 * wires four of them to the activity's onClick through debounced listeners. The constructor looks
 * up each required view, casts it and stores it on the activity. unbind later nulls those fields
 * and removes the listeners, and it may run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LandLordAddHomeMsgTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private LandLordAddHomeMsgTwoActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View view2131297219;

  private View view2131296282;

  private View view2131296280;

  private View view2131297220;

  @UiThread
  public LandLordAddHomeMsgTwoActivity_ViewBinding(LandLordAddHomeMsgTwoActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandLordAddHomeMsgTwoActivity_ViewBinding(final LandLordAddHomeMsgTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws on a wrong view type, so
    // a layout change surfaces at bind time.
    target.landlordActAddHomeMsgTwoBack = Utils.castView(view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_two_back, "field 'landlordActAddHomeMsgTwoBack' and method 'onClick'"), R.id.landlord_act_add_home_msg_two_back, "field 'landlordActAddHomeMsgTwoBack'", LinearLayout.class);
    view2131297219 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or next is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only displayed or read are bound without a listener.
    target.actAddHomeMsgTwoWater = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_water, "field 'actAddHomeMsgTwoWater'", EditText.class);
    target.actAddHomeMsgTwoElectricity = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_electricity, "field 'actAddHomeMsgTwoElectricity'", EditText.class);
    target.actAddHomeMsgTwoGas = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_gas, "field 'actAddHomeMsgTwoGas'", EditText.class);
    target.actAddHomeMsgTwoOwnership = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_ownership, "field 'actAddHomeMsgTwoOwnership'", EditText.class);
    target.actAddHomeMsgTwoUpText = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_up_text, "field 'actAddHomeMsgTwoUpText'", TextView.class);
    // Both image buttons share onClick, which sends each to the permission request.
    target.actAddHomeMsgTwoPicSend = Utils.castView(view = Utils.findRequiredView(source, R.id.act_add_home_msg_two_pic_send, "field 'actAddHomeMsgTwoPicSend' and method 'onClick'"), R.id.act_add_home_msg_two_pic_send, "field 'actAddHomeMsgTwoPicSend'", TextView.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actAddHomeMsgTwoPic = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_pic, "field 'actAddHomeMsgTwoPic'", ImageView.class);
    target.actAddHomeMsgTwoPicResend = Utils.castView(view = Utils.findRequiredView(source, R.id.act_add_home_msg_two_pic_resend, "field 'actAddHomeMsgTwoPicResend' and method 'onClick'"), R.id.act_add_home_msg_two_pic_resend, "field 'actAddHomeMsgTwoPicResend'", TextView.class);
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button runs checkMsg through onClick; its enabled look is handled by the activity.
    target.landlordActAddHomeMsgTwoNext = Utils.castView(view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_two_next, "field 'landlordActAddHomeMsgTwoNext' and method 'onClick'"), R.id.landlord_act_add_home_msg_two_next, "field 'landlordActAddHomeMsgTwoNext'", Button.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.landlordActAddHomeMsgTwoPicRl = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_two_pic_rl, "field 'landlordActAddHomeMsgTwoPicRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLordAddHomeMsgTwoActivity target = this.target;
    // A second unbind fails here instead of silently acting on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.landlordActAddHomeMsgTwoBack = null;
    target.actAddHomeMsgTwoWater = null;
    target.actAddHomeMsgTwoElectricity = null;
    target.actAddHomeMsgTwoGas = null;
    target.actAddHomeMsgTwoOwnership = null;
    target.actAddHomeMsgTwoUpText = null;
    target.actAddHomeMsgTwoPicSend = null;
    target.actAddHomeMsgTwoPic = null;
    target.actAddHomeMsgTwoPicResend = null;
    target.landlordActAddHomeMsgTwoNext = null;
    target.landlordActAddHomeMsgTwoPicRl = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
  }
}
