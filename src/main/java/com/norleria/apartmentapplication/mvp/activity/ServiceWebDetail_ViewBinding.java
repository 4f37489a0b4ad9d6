/*
 * Binds the web view and title text of ServiceWebDetail and wires the toolbar back view to its
 * onClick through a debouncing listener. The back view has no field on the activity; it is held
 * here only so unbind can remove its listener.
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

public class ServiceWebDetail_ViewBinding implements Unbinder {
  private ServiceWebDetail target;

  private View clickView;

  @UiThread
  public ServiceWebDetail_ViewBinding(ServiceWebDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceWebDetail_ViewBinding(final ServiceWebDetail target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.act_anyoufang_detail_webview, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.include_toolbar_name, "field 'tv_title'", TextView.class);
    // Looked up by id with no cast, since only a click handler is attached to it.
    view = Utils.findRequiredView(source, R.id.include_toolbar_back, "method 'onClick'");
    clickView = view;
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
    ServiceWebDetail target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
