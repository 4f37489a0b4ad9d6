/*
 * Connects AddHouseRentTypeActivity's widgets to its fields and sends clicks on five of them to
 * its onclicks method, then undoes all of it in unbind. The one-argument constructor looks views
 * up under the activity window's decor view, and the two-argument one looks them up under any root
 * it is given. Each clickable view is also kept in a field of its own so that unbind can detach
 * its listener. unbind may run only once; a second call throws IllegalStateException.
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

public class AddHouseRentTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private AddHouseRentTypeActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297308;

  private View view2131298084;

  private View view2131298083;

  private View view2131298088;

  private View view2131297120;

  @UiThread
  public AddHouseRentTypeActivity_ViewBinding(AddHouseRentTypeActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseRentTypeActivity_ViewBinding(final AddHouseRentTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the description text names the
    // field and method for that failure's message.
    view = Utils.findRequiredView(source, R.id.ll_add_house_rent_type_next, "field 'llNext' and method 'onclicks'");
    target.llNext = Utils.castView(view, R.id.ll_add_house_rent_type_next, "field 'llNext'", LinearLayout.class);
    view2131297308 = view;
    // The debouncing listener drops a tap that closely follows another, so onclicks is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // These text fields get no listener, so no extra view reference is stored for them.
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_add_house_money, "field 'editPrice'", EditText.class);
    target.editYaPrice = Utils.findRequiredViewAsType(source, R.id.edit_add_house_ya_money, "field 'editYaPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_house_rent_type, "field 'tvRent' and method 'onclicks'");
    target.tvRent = Utils.castView(view, R.id.tv_add_house_rent_type, "field 'tvRent'", TextView.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_pay_type, "field 'tvPay' and method 'onclicks'");
    target.tvPay = Utils.castView(view, R.id.tv_add_house_pay_type, "field 'tvPay'", TextView.class);
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_time, "field 'tvTime' and method 'onclicks'");
    target.tvTime = Utils.castView(view, R.id.tv_add_house_time, "field 'tvTime'", TextView.class);
    view2131298088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_add_house_save_type, "field 'tvNext'", TextView.class);
    // line is kept as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.view_line_rent, "field 'line'");
    // Only a method is bound here, so no field on target is set for the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_add_house_rent_type_back, "method 'onclicks'");
    view2131297120 = view;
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
    AddHouseRentTypeActivity target = this.target;
    // Clearing target right after the check makes any later call fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNext = null;
    target.editPrice = null;
    target.editYaPrice = null;
    target.tvRent = null;
    target.tvPay = null;
    target.tvTime = null;
    target.tvNext = null;
    target.line = null;

    // Listeners are removed before the stored views are dropped, so a detached view can no longer
    // call onclicks on the activity.
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131298088.setOnClickListener(null);
    view2131298088 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
  }
}
