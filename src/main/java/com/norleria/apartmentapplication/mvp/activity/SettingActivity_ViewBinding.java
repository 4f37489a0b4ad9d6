/*
 * Looks up the three views that SettingActivity declares with @BindView inside a root view and
 * assigns them to the activity's fields. If a required view is missing, it fails with an error
 * that names the field. The one-argument constructor uses the activity's decor view as the root.
 * unbind clears the fields and can run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the decor view, so all lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.act_setting_loginout, "field 'tv_edit'", TextView.class);
    target.actSettingBack = Utils.findRequiredViewAsType(source, R.id.act_setting_back, "field 'actSettingBack'", LinearLayout.class);
    target.actSettingTitle = Utils.findRequiredViewAsType(source, R.id.act_setting_title, "field 'actSettingTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_edit = null;
    target.actSettingBack = null;
    target.actSettingTitle = null;
  }
}
