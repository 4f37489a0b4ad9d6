/*
 * Wires an AuthPermitActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that all forward to
 * the activity's single onclicks handler. The four clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. unbind may run only once, and
 * afterwards the activity's view fields are null again.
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

public class AuthPermitActivity_ViewBinding implements Unbinder {
  private AuthPermitActivity target;

  private View viewUploadAuthPermit;

  private View viewHttpAuthPermit;

  private View viewAuthPermitCommit;

  private View viewLlAuthPermitBack;

  @UiThread
  public AuthPermitActivity_ViewBinding(AuthPermitActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPermitActivity_ViewBinding(final AuthPermitActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_auth_permit_pic, "field 'ivPic'", ImageView.class);
    // This view is both the tvClickPic field and a click source, so it is fetched once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_upload_auth_permit, "field 'tvClickPic' and method 'onclicks'");
    target.tvClickPic = Utils.castView(view, R.id.tv_upload_auth_permit, "field 'tvClickPic'", TextView.class);
    viewUploadAuthPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_http_auth_permit, "field 'tvHttp' and method 'onclicks'");
    target.tvHttp = Utils.castView(view, R.id.tv_http_auth_permit, "field 'tvHttp'", TextView.class);
    viewHttpAuthPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_permit_commit, "field 'tvCommit' and method 'onclicks'");
    target.tvCommit = Utils.castView(view, R.id.tv_auth_permit_commit, "field 'tvCommit'", TextView.class);
    viewAuthPermitCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicks(p0);
      }
    });
    // editNum is only stored in a field and gets no listener, so typing in it never reaches
    // onclicks.
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_auth_permit_num, "field 'editNum'", EditText.class);
    // The back container only needs a click listener, so no activity field is set for it and this
    // object holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_auth_permit_back, "method 'onclicks'");
    viewLlAuthPermitBack = view;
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
    AuthPermitActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvClickPic = null;
    target.tvHttp = null;
    target.tvCommit = null;
    target.editNum = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a path to it.
    viewUploadAuthPermit.setOnClickListener(null);
    viewUploadAuthPermit = null;
    viewHttpAuthPermit.setOnClickListener(null);
    viewHttpAuthPermit = null;
    viewAuthPermitCommit.setOnClickListener(null);
    viewAuthPermitCommit = null;
    viewLlAuthPermitBack.setOnClickListener(null);
    viewLlAuthPermitBack = null;
  }
}
