/*
 * Connects an AuthLockActivity to its layout. Each required view is looked up by id and cast into
 * the activity's fields, and the clickable ones get debouncing listeners that all forward to
 * onclicks, which switches on the view id. The clickable views are also kept here so that unbind
 * can detach their listeners after clearing every field.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class AuthLockActivity_ViewBinding implements Unbinder {
  private AuthLockActivity target;

  private View tvTypeView;
  private View uploadView;
  private View httpView;
  private View commitView;
  private View backView;

  @UiThread
  public AuthLockActivity_ViewBinding(AuthLockActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLockActivity_ViewBinding(final AuthLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_auth_lock_type, "field 'tvType' and method 'onclicks'");
    target.tvType = Utils.castView(view, R.id.tv_auth_lock_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_auth_lock_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_auth_lock, "field 'tvClickPic' and method 'onclicks'");
    target.tvClickPic = Utils.castView(view, R.id.tv_upload_auth_lock, "field 'tvClickPic'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_http_auth_lock, "field 'tvHttp' and method 'onclicks'");
    target.tvHttp = Utils.castView(view, R.id.tv_http_auth_lock, "field 'tvHttp'", TextView.class);
    httpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_lock_commit, "field 'tvCommit' and method 'onclicks'");
    target.tvCommit = Utils.castView(view, R.id.tv_auth_lock_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_auth_lock_num, "field 'editNum'", EditText.class);
    // The back row is bound only for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_auth_lock_back, "method 'onclicks'");
    backView = view;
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
    AuthLockActivity target = this.target;
    // A second unbind fails fast, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivPic = null;
    target.tvClickPic = null;
    target.tvHttp = null;
    target.tvCommit = null;
    target.editNum = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    httpView.setOnClickListener(null);
    httpView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
