/*
 * Connects HomeNullContractActivity's web view, progress bar and title text to views under a root
 * view, and wires the back view to onViewClicked. When built from the activity alone, it searches
 * the decor view. Each required lookup throws if the id is absent or the view has another type.
 * unbind clears the three fields and the listener, and throws if it runs a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class HomeNullContractActivity_ViewBinding implements Unbinder {
  private HomeNullContractActivity target;

  /**
   * Kept only so that unbind can detach the back view's listener.
   */
  private View view2131296306;

  @UiThread
  public HomeNullContractActivity_ViewBinding(HomeNullContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNullContractActivity_ViewBinding(final HomeNullContractActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_home_null_contract_web, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_home_null_contract_back, "method 'onViewClicked'");
    view2131296306 = view;
    // The debouncing listener forwards each accepted click to the activity.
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
    HomeNullContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
