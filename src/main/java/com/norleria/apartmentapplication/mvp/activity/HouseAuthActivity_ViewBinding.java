/*
 * Binds HouseAuthActivity's remark text, grid, header layout and cover image into its fields, and
 * sends clicks on the remark text and the back icon to the activity's onclick method. All lookups
 * happen in the constructor and fail if an id is missing. unbind nulls the four fields, detaches
 * both listeners and throws if it is called again.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class HouseAuthActivity_ViewBinding implements Unbinder {
  private HouseAuthActivity target;

  private View tvRemarkView;

  /**
   * The back icon is looked up only for its click, so it has no activity field and is kept here
   * just for unbind.
   */
  private View ivBackView;

  @UiThread
  public HouseAuthActivity_ViewBinding(HouseAuthActivity target) {
    // Binding through the decor view requires the activity's content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseAuthActivity_ViewBinding(final HouseAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_house_auth_remark, "field 'tvRemark' and method 'onclick'");
    target.tvRemark = Utils.castView(view, R.id.tv_house_auth_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_auth_list, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_auth, "field 'rl'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_house_auth_img, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_house_auth_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvRemark = null;
    target.rv = null;
    target.rl = null;
    target.iv = null;

    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
