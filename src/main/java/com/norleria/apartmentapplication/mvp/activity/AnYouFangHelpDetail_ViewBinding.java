/*
 * Finds the web view and progress bar of AnYouFangHelpDetail under a root view and assigns them to
 * its fields; no click listeners are set, so unbind only nulls those two fields and the target,
 * and throws if called twice.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public final class AnYouFangHelpDetail_ViewBinding implements Unbinder {
  private AnYouFangHelpDetail target;

  @UiThread
  public AnYouFangHelpDetail_ViewBinding(AnYouFangHelpDetail target) {
    // The decor-view root requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnYouFangHelpDetail_ViewBinding(AnYouFangHelpDetail target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_detail_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AnYouFangHelpDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
