/*
 * Binds LandLordAddHomeMsgFourActivity's bank number field, bank type image and Next button from a
 * root view, and sends clicks on Next and on the back view to onClick. The back view fills no
 * field and is kept only so its listener can be removed. unbind nulls the three fields, detaches
 * both listeners and throws if called a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LandLordAddHomeMsgFourActivity_ViewBinding implements Unbinder {
  private LandLordAddHomeMsgFourActivity target;

  /**
   * Both clickable views are held only for unbind.
   */
  private View view2131297199;

  private View view2131297196;

  @UiThread
  public LandLordAddHomeMsgFourActivity_ViewBinding(LandLordAddHomeMsgFourActivity target) {
    // The window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandLordAddHomeMsgFourActivity_ViewBinding(final LandLordAddHomeMsgFourActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is not the expected type, so
    // layout mismatches fail at bind time.
    target.landlordActAddHomeMsgFourBank = Utils.findRequiredViewAsType(source, R.id.landlord_act_add_home_msg_four_bank, "field 'landlordActAddHomeMsgFourBank'", EditText.class);
    target.landlordActAddHomeMsgFourBankType = Utils.findRequiredViewAsType(source, R.id.landlord_act_add_home_msg_four_bank_type, "field 'landlordActAddHomeMsgFourBankType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_four_next, "field 'landlordActAddHomeMsgFourNext' and method 'onClick'");
    target.landlordActAddHomeMsgFourNext = Utils.castView(view, R.id.landlord_act_add_home_msg_four_next, "field 'landlordActAddHomeMsgFourNext'", Button.class);
    view2131297199 = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap on Next starts one bank check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is looked up only for its click, matching the activity having no field for it.
    view = Utils.findRequiredView(source, R.id.landlord_act_add_home_msg_four_back, "method 'onClick'");
    view2131297196 = view;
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
    LandLordAddHomeMsgFourActivity target = this.target;
    // Guards against unbinding twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlordActAddHomeMsgFourBank = null;
    target.landlordActAddHomeMsgFourBankType = null;
    target.landlordActAddHomeMsgFourNext = null;

    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
