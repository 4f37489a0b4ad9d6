/*
 * Fills the four @BindView fields of MatchHouseActivity by looking up their view ids under a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that source.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norleria.apartmentapplication.R;

public class MatchHouseActivity_ViewBinding implements Unbinder {
  private MatchHouseActivity target;

  @UiThread
  public MatchHouseActivity_ViewBinding(MatchHouseActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchHouseActivity_ViewBinding(MatchHouseActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is missing or the view has another
    // type.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'homeViewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_house_match_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_match_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHouseActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the activity here keeps this binder from holding it after unbind.
    this.target = null;

    target.xTablayout = null;
    target.homeViewpager = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
