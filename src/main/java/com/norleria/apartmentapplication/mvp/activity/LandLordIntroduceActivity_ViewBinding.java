/*
 * Binds LandLordIntroduceActivity's two fields to views found in a root view and routes clicks on
 * the top area to onclicks through a debounced listener. unbind nulls the fields, removes that
 * listener, and may run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class LandLordIntroduceActivity_ViewBinding implements Unbinder {
  private LandLordIntroduceActivity target;

  /**
   * Keeps the clickable top view so unbind can detach its listener.
   */
  private View view2131297729;

  @UiThread
  public LandLordIntroduceActivity_ViewBinding(LandLordIntroduceActivity target) {
    // Looks up views in the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandLordIntroduceActivity_ViewBinding(final LandLordIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_landlord_next, "field 'llNext'", LinearLayout.class);
    // Throws at bind time if the id is missing or the view is not a RelativeLayout.
    target.rl = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_introduce_top, "field 'rl' and method 'onclicks'"), R.id.rl_introduce_top, "field 'rl'", RelativeLayout.class);
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLordIntroduceActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNext = null;
    target.rl = null;

    // Removing the listener drops its reference to the activity.
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
  }
}
