/*
 * Wires the views of HomeQrActivity's layout into its fields and sends clicks on the back row, the
 * save-image button and the bottom back button to the one onViewClicked handler, which tells them
 * apart by the View it receives. The constructor does every lookup at once, and each lookup fails
 * when its id is missing from the source view. unbind undoes the work: it nulls the activity's
 * fields, detaches the three listeners and refuses to run a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class HomeQrActivity_ViewBinding implements Unbinder {
  private HomeQrActivity target;

  /**
   * Clicked views are kept here only so unbind can detach their listeners; views bound without a
   * click handler need no such field.
   */
  private View qrBackView;

  private View qrSaveImgView;

  private View qrBtBackView;

  @UiThread
  public HomeQrActivity_ViewBinding(HomeQrActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeQrActivity_ViewBinding(final HomeQrActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_home_qr_back, "field 'actHomeQrBack' and method 'onViewClicked'");
    target.actHomeQrBack = Utils.castView(view, R.id.act_home_qr_back, "field 'actHomeQrBack'", LinearLayout.class);
    qrBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actHomeQrImg = Utils.findRequiredViewAsType(source, R.id.act_home_qr_img, "field 'actHomeQrImg'", ImageView.class);
    target.actHomeQrNumber = Utils.findRequiredViewAsType(source, R.id.act_home_qr_number, "field 'actHomeQrNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_home_qr_save_img, "field 'actHomeQrSaveImg' and method 'onViewClicked'");
    target.actHomeQrSaveImg = Utils.castView(view, R.id.act_home_qr_save_img, "field 'actHomeQrSaveImg'", Button.class);
    qrSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_qr_bt_back, "field 'actHomeQrBtBack' and method 'onViewClicked'");
    target.actHomeQrBtBack = Utils.castView(view, R.id.act_home_qr_bt_back, "field 'actHomeQrBtBack'", Button.class);
    qrBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrLL = Utils.findRequiredView(source, R.id.qr_ll, "field 'qrLL'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeQrActivity target = this.target;
    // A second unbind throws rather than repeating the work, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actHomeQrBack = null;
    target.actHomeQrImg = null;
    target.actHomeQrNumber = null;
    target.actHomeQrSaveImg = null;
    target.actHomeQrBtBack = null;
    target.qrLL = null;

    qrBackView.setOnClickListener(null);
    qrBackView = null;
    qrSaveImgView.setOnClickListener(null);
    qrSaveImgView = null;
    qrBtBackView.setOnClickListener(null);
    qrBtBackView = null;
  }
}
