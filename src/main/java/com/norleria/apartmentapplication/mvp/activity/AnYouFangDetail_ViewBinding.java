/*
 * Looks up a web view and a title text view for AnYouFangDetail under a root view and forwards
 * clicks on one back view to its onClick method. unbind nulls both fields, detaches that listener
 * and may run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class AnYouFangDetail_ViewBinding implements Unbinder {
  private AnYouFangDetail target;

  private View view2131296285;

  @UiThread
  public AnYouFangDetail_ViewBinding(AnYouFangDetail target) {
    // The decor-view root means the activity's content view must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnYouFangDetail_ViewBinding(final AnYouFangDetail target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_detail_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.id_anyoufang_detail_Tv1, "field 'tv_title'", TextView.class);
    // The back view has no field on the activity; view2131296285 keeps it so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.id_anyoufang_detail_LeftImgBtn, "method 'onClick'");
    view2131296285 = view;
    // The anonymous listener holds the final target and calls onClick with the clicked view until
    // unbind clears it.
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
    AnYouFangDetail target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;

    view2131296285.setOnClickListener(null);
    view2131296285 = null;
  }
}
