/*
 * Binds the configuration screen's views into the activity's fields and sends taps on the next row
 * and the back icon to its onclicks(View). The two clickable views are kept so unbind can detach
 * their listeners and then null the activity's fields. unbind may run only once.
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
import com.norleria.apartmentapplication.widget.LineFeedView;

public class AddHouseConfigurationActivity_ViewBinding implements Unbinder {
  private AddHouseConfigurationActivity target;

  /**
   * The two views that got click listeners, kept only so unbind can remove them.
   */
  private View view2131297303;

  private View view2131297116;

  @UiThread
  public AddHouseConfigurationActivity_ViewBinding(AddHouseConfigurationActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseConfigurationActivity_ViewBinding(final AddHouseConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_add_house_configuration_next, "field 'llNext' and method 'onclicks'");
    target.llNext = Utils.castView(view, R.id.ll_add_house_configuration_next, "field 'llNext'", LinearLayout.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.lfvConfig = Utils.findRequiredViewAsType(source, R.id.lfv_configuration, "field 'lfvConfig'", LineFeedView.class);
    target.lfvBright = Utils.findRequiredViewAsType(source, R.id.lfv_bright, "field 'lfvBright'", LineFeedView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_add_house_bright, "field 'tvCount'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_add_house_save_config, "field 'tvNext'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view_line_config, "field 'line'");
    // The back icon has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_add_house_configuration_back, "method 'onclicks'");
    view2131297116 = view;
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
    AddHouseConfigurationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNext = null;
    target.lfvConfig = null;
    target.lfvBright = null;
    target.tvCount = null;
    target.tvNext = null;
    target.line = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
  }
}
