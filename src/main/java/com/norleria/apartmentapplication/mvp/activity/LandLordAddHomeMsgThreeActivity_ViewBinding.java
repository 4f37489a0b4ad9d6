/*
 * Binds the activity's views by id, casts each one to its field type and assigns it to the
 * activity, then attaches click listeners that forward to the activity's onClick for six views.
 * The constructor does all lookups at once and keeps each clickable view in its own field. unbind
 * uses those fields to clear the activity's view fields and detach every listener, and it can run
 * only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LandLordAddHomeMsgThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LandLordAddHomeMsgThreeActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; they are used
   * as they stand.
   */
  private View view2131297212;

  private View view2131297216;

  private View view2131297214;

  private View view2131297217;

  private View view2131297218;

  private View view2131297211;

  @UiThread
  public LandLordAddHomeMsgThreeActivity_ViewBinding(LandLordAddHomeMsgThreeActivity target) {
    // Binds against the activity's window decor view, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandLordAddHomeMsgThreeActivity_ViewBinding(final LandLordAddHomeMsgThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout, so a layout change breaks binding right away.
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_lock, "field 'landlordActAddHomeMsgThreeLock' and method 'onClick'");
    target.landlordActAddHomeMsgThreeLock = Utils.castView(view, R.id.landlord_act_add_home_msg_three_lock, "field 'landlordActAddHomeMsgThreeLock'", TextView.class);
    view2131297212 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in a view
    // field here.
    target.landlordActAddHomeMsgThreeLockNumber = Utils.findRequiredViewAsType(source, R.id.landlord_act_add_home_msg_three_lock_number, "field 'landlordActAddHomeMsgThreeLockNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_lock_send, "field 'landlordActAddHomeMsgThreeLockSend' and method 'onClick'");
    target.landlordActAddHomeMsgThreeLockSend = Utils.castView(view, R.id.landlord_act_add_home_msg_three_lock_send, "field 'landlordActAddHomeMsgThreeLockSend'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actAddHomeMsgThreePic = Utils.findRequiredViewAsType(source, R.id.act_add_home_msg_three_pic, "field 'actAddHomeMsgThreePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_lock_resend, "field 'landlordActAddHomeMsgThreeLockResend' and method 'onClick'");
    target.landlordActAddHomeMsgThreeLockResend = Utils.castView(view, R.id.landlord_act_add_home_msg_three_lock_resend, "field 'landlordActAddHomeMsgThreeLockResend'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_next, "field 'landlordActAddHomeMsgThreeNext' and method 'onClick'");
    target.landlordActAddHomeMsgThreeNext = Utils.castView(view, R.id.landlord_act_add_home_msg_three_next, "field 'landlordActAddHomeMsgThreeNext'", Button.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_skip, "field 'landlordActAddHomeMsgThreeSkip' and method 'onClick'");
    target.landlordActAddHomeMsgThreeSkip = Utils.castView(view, R.id.landlord_act_add_home_msg_three_skip, "field 'landlordActAddHomeMsgThreeSkip'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.landlord_act_add_home_msg_three_lock_rl, "field 'rl_pic'", RelativeLayout.class);
    // The back view is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_three_back, "method 'onClick'");
    view2131297211 = view;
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
    LandLordAddHomeMsgThreeActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlordActAddHomeMsgThreeLock = null;
    target.landlordActAddHomeMsgThreeLockNumber = null;
    target.landlordActAddHomeMsgThreeLockSend = null;
    target.actAddHomeMsgThreePic = null;
    target.landlordActAddHomeMsgThreeLockResend = null;
    target.landlordActAddHomeMsgThreeNext = null;
    target.landlordActAddHomeMsgThreeSkip = null;
    target.rl_pic = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
