/*
 * Binds the add-house screen's views into the fields of an AddHouseActivity and sends taps on
 * seven of them to its single onclicks(View) handler. The constructor looks up each view by id,
 * casts it where the field needs a concrete type, and keeps every clickable view in a private
 * field. unbind later uses those fields to detach the listeners and null the activity's fields.
 * Binding happens once per instance, and unbind may run only once after it.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

/**
 * Holds the bound activity plus one field per clickable view; plain, non-clickable views are not
 * kept here.
 */
public class AddHouseActivity_ViewBinding implements Unbinder {
  /**
   * Also acts as the "still bound" flag: unbind sets it to null, and a second unbind sees the null
   * and throws.
   */
  private AddHouseActivity target;

  /**
   * Each of these seven fields holds a view that was given a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131298091;

  private View view2131297305;

  private View view2131298089;

  private View view2131298079;

  private View view2131298082;

  private View view2131298080;

  private View view2131297115;

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Searches from the window's decor view, so any id in the whole activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_add_search_house_name, "field 'tvHouseName' and method 'onclicks'");
    // castView checks the found view against TextView and fails with the field name if the type
    // differs.
    target.tvHouseName = Utils.castView(view, R.id.tv_add_search_house_name, "field 'tvHouseName'", TextView.class);
    view2131298091 = view;
    // Debouncing drops a quick repeat tap, so a double tap does not reach onclicks twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onclicks(View), so the activity has to tell them
        // apart by view id.
        target.onclicks(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_search_house_address, "field 'tvHouseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_house_first_next, "field 'llNext' and method 'onclicks'");
    target.llNext = Utils.castView(view, R.id.ll_add_house_first_next, "field 'llNext'", LinearLayout.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_add_house_next_content, "field 'llContent'", LinearLayout.class);
    target.editRidgepole = Utils.findRequiredViewAsType(source, R.id.edit_add_house_ridgepole, "field 'editRidgepole'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_add_house_number, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_house_type, "field 'tvType' and method 'onclicks'");
    target.tvType = Utils.castView(view, R.id.tv_add_house_type, "field 'tvType'", TextView.class);
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_add_house_area, "field 'editArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_house_fitment, "field 'tvFitment' and method 'onclicks'");
    target.tvFitment = Utils.castView(view, R.id.tv_add_house_fitment, "field 'tvFitment'", TextView.class);
    view2131298079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_orientation, "field 'tvOrientation' and method 'onclicks'");
    target.tvOrientation = Utils.castView(view, R.id.tv_add_house_orientation, "field 'tvOrientation'", TextView.class);
    view2131298082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house_floor, "field 'tvFloor' and method 'onclicks'");
    target.tvFloor = Utils.castView(view, R.id.tv_add_house_floor, "field 'tvFloor'", TextView.class);
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_save_add_house, "field 'tvNext'", TextView.class);
    // line is bound as a plain View with no cast, since the field is declared as View.
    target.line = Utils.findRequiredView(source, R.id.view_line_basic, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_add_house_close, "field 'ivBack' and method 'onclicks'");
    target.ivBack = Utils.castView(view, R.id.iv_add_house_close, "field 'ivBack'", ImageView.class);
    view2131297115 = view;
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
    AddHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Nulling the activity's fields stops it from keeping references to views after unbinding.
    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.llNext = null;
    target.llContent = null;
    target.editRidgepole = null;
    target.editNumber = null;
    target.tvType = null;
    target.editArea = null;
    target.tvFitment = null;
    target.tvOrientation = null;
    target.tvFloor = null;
    target.tvNext = null;
    target.line = null;
    target.ivBack = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    view2131298091.setOnClickListener(null);
    view2131298091 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
    view2131298079.setOnClickListener(null);
    view2131298079 = null;
    view2131298082.setOnClickListener(null);
    view2131298082 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
