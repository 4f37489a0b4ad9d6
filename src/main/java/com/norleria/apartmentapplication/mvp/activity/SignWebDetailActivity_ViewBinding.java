/*
 * Assigns SignWebDetailActivity's web view and title text from the given root. Clicks on the left
 * header view go to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the decor view as the root. unbind clears both fields, removes the listener and
 * throws if called again.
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

public class SignWebDetailActivity_ViewBinding implements Unbinder {
  private SignWebDetailActivity target;

  /**
   * Holds the left header view so unbind can detach its click listener.
   */
  private View view2131296285;

  @UiThread
  public SignWebDetailActivity_ViewBinding(SignWebDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWebDetailActivity_ViewBinding(final SignWebDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_detail_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_detail_title, "field 'tv_title'", TextView.class);
    View view;
    // Only this view's click is bound; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.act_anyoufang_detail_left, "method 'onClick'");
    view2131296285 = view;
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
    SignWebDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;

    // Removing the listener drops the view's reference to the activity.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
  }
}
