/*
 * Finds AuthLiveActivity's views under a root view, assigns five of them to fields, and sends
 * clicks on three views to onclicks, which branches on view id. The terms link and submit view are
 * both fields and click sources, while the back view is only a click source. unbind nulls the
 * fields, detaches all three listeners and throws if called again.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class AuthLiveActivity_ViewBinding implements Unbinder {
  private AuthLiveActivity target;

  private View view2131298145;

  private View view2131298102;

  private View view2131297312;

  @UiThread
  public AuthLiveActivity_ViewBinding(AuthLiveActivity target) {
    // The decor-view root requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLiveActivity_ViewBinding(final AuthLiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_http_auth_water, "field 'tvHttp' and method 'onclicks'");
    target.tvHttp = Utils.castView(view, R.id.tv_http_auth_water, "field 'tvHttp'", TextView.class);
    view2131298145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_water_commit, "field 'tvCommit' and method 'onclicks'");
    target.tvCommit = Utils.castView(view, R.id.tv_auth_water_commit, "field 'tvCommit'", TextView.class);
    view2131298102 = view;
    // Setting a click listener makes a view clickable, so the activity's setClickable(false) on
    // this view holds only if it runs after this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_auth_water_num, "field 'editNum'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_water_no, "field 'tvNo'", TextView.class);
    // The back view is kept only in view2131297312 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_auth_water_back, "method 'onclicks'");
    view2131297312 = view;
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
    AuthLiveActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHttp = null;
    target.tvCommit = null;
    target.editNum = null;
    target.tvTitle = null;
    target.tvNo = null;

    // Clearing each listener drops its captured reference to the activity.
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131298102.setOnClickListener(null);
    view2131298102 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
