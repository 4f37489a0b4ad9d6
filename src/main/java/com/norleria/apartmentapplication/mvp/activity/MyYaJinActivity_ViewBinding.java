/*
 * Connects MyYaJinActivity to its layout. The constructor fills rv and swipeToLoadLayout by ID and
 * sends back-button clicks through a debouncing listener to onViewClicked. unbind nulls those
 * fields and removes the listener.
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

public class MyYaJinActivity_ViewBinding implements Unbinder {
  private MyYaJinActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296345;

  @UiThread
  public MyYaJinActivity_ViewBinding(MyYaJinActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYaJinActivity_ViewBinding(final MyYaJinActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.act_my_yajin_rv, "field 'rv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_my_yajin_back, "method 'onViewClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYaJinActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeToLoadLayout = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
