/*
 * Binds the describe screen's views to fields of AddHouseDescribeActivity and routes clicks on the
 * next button, the finish text and the back icon to its onclicks method. The constructor looks up
 * each view in the given root and fails if an id is missing or the view has another type. It keeps
 * the three clickable views so unbind can detach their listeners. unbind clears the fields and
 * listeners once; a second call throws.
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

public class AddHouseDescribeActivity_ViewBinding implements Unbinder {
  private AddHouseDescribeActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity also receives this view as
   * llNext.
   */
  private View llNextView;

  private View tvFinishView;

  private View ivBackView;

  @UiThread
  public AddHouseDescribeActivity_ViewBinding(AddHouseDescribeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseDescribeActivity_ViewBinding(final AddHouseDescribeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method only for the error thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_add_house_desc_next, "field 'llNext' and method 'onclicks'");
    target.llNext = Utils.castView(view, R.id.ll_add_house_desc_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_add_house_desc_num, "field 'tvNum'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_desc_next, "field 'tvNext'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_add_house_describe, "field 'editText'", EditText.class);
    target.line = Utils.findRequiredView(source, R.id.view_line_desc, "field 'line'");
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show_finish, "field 'llShow'", LinearLayout.class);
    target.view_show = Utils.findRequiredView(source, R.id.show_view, "field 'view_show'");
    view = Utils.findRequiredView(source, R.id.tv_add_house_desc_finish, "field 'tvFinish' and method 'onclicks'");
    target.tvFinish = Utils.castView(view, R.id.tv_add_house_desc_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll'", LinearLayout.class);
    // The back icon has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_add_house_desc_back, "method 'onclicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail at the check above instead of touching
    // the views again.
    this.target = null;

    target.llNext = null;
    target.tvNum = null;
    target.tvNext = null;
    target.editText = null;
    target.line = null;
    target.llShow = null;
    target.view_show = null;
    target.tvFinish = null;
    target.ll = null;

    llNextView.setOnClickListener(null);
    llNextView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
