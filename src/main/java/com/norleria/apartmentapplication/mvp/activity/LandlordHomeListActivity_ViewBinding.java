/*
 * Connects LandlordHomeListActivity to its layout: it looks up the RecyclerView and the refresh
 * layout by id into the activity's fields, and sends clicks on the add and back buttons to the
 * activity's onClick through DebouncingOnClickListener. The one-argument constructor searches from
 * the window's decor view. unbind clears the fields and detaches both listeners.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class LandlordHomeListActivity_ViewBinding implements Unbinder {
  private LandlordHomeListActivity target;

  /**
   * Both button views are kept so that unbind can remove their click listeners.
   */
  private View view2131297232;

  private View view2131297231;

  @UiThread
  public LandlordHomeListActivity_ViewBinding(LandlordHomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordHomeListActivity_ViewBinding(final LandlordHomeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type. The description string
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.landlord_act_home_list_rv, "field 'rv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.landlord_act_home_list_bt, "method 'onClick'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_act_home_list_back, "method 'onClick'");
    view2131297231 = view;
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
    LandlordHomeListActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeToLoadLayout = null;

    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
