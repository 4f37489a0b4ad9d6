/*
 * Binds views from a landlord "mine" screen into fields of LandlordMineFragment and sends clicks
 * from eleven views to the fragment's one onClick method. The constructor looks up each view by
 * resource id in the source hierarchy and stores typed references on the target. For each
 * clickable view it also keeps a private reference, so that unbind can detach the listener later.
 * Binding happens once in the constructor and unbind undoes it once; a second unbind throws, and
 * both are marked to run on the UI thread.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class LandlordMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private LandlordMineFragment target;

  /**
   * The clickable views are kept here as plain View references, separate from the target's fields.
   * unbind nulls the target fields before it removes listeners. Two of these views, the bt and
   * home_fav views, also have no field on the target at all.
   */
  private View btClickView;

  private View homeFavClickView;

  private View homeAuthenticationClickView;

  private View loginBtClickView;

  private View homeApplyClickView;

  private View agreementClickView;

  private View recordClickView;

  private View yajinClickView;

  private View returnClickView;

  private View settingClickView;

  private View aboutUsClickView;

  @UiThread
  public LandlordMineFragment_ViewBinding(final LandlordMineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup, so the untyped view can get a listener
    // and be stored after the typed cast.
    View view;
    target.rl_noLogin = Utils.findRequiredViewAsType(source, R.id.landlord_frg_mine_no_login_title, "field 'rl_noLogin'", RelativeLayout.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.landlord_frg_mine_login_title, "field 'rl_login'", RelativeLayout.class);
    // This uses findRequiredView plus castView instead of findRequiredViewAsType because the same
    // view must also be kept untyped for its listener.
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_home_authentication, "field 'rl_home_authentication' and method 'onClick'");
    target.rl_home_authentication = Utils.castView(view, R.id.landlord_frg_mine_home_authentication, "field 'rl_home_authentication'", RelativeLayout.class);
    homeAuthenticationClickView = view;
    // Butterknife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled and the next frame is posted, so a fast double tap reaches onClick once. Every
    // listener passes the clicked view, so onClick must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the final constructor parameter rather than this.target, so the listener keeps
        // working until unbind removes it.
        target.onClick(clickedView);
      }
    });
    // Display-only fields such as the account and role labels get a typed lookup and no listener.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.landlord_frg_mine_login_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_login_bt, "field 'tv_bt' and method 'onClick'");
    target.tv_bt = Utils.castView(view, R.id.landlord_frg_mine_login_bt, "field 'tv_bt'", TextView.class);
    loginBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.landlord_frg_mine_login_role, "field 'tv_role'", TextView.class);
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_home_apply, "field 'landlordFrgMineHomeApply' and method 'onClick'");
    target.landlordFrgMineHomeApply = Utils.castView(view, R.id.landlord_frg_mine_home_apply, "field 'landlordFrgMineHomeApply'", RelativeLayout.class);
    homeApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_agreement, "field 'landlordFrgMineAgreement' and method 'onClick'");
    target.landlordFrgMineAgreement = Utils.castView(view, R.id.landlord_frg_mine_agreement, "field 'landlordFrgMineAgreement'", RelativeLayout.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_record, "field 'landlordFrgMineRecord' and method 'onClick'");
    target.landlordFrgMineRecord = Utils.castView(view, R.id.landlord_frg_mine_record, "field 'landlordFrgMineRecord'", RelativeLayout.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_yajin, "field 'landlordFrgMineYajin' and method 'onClick'");
    target.landlordFrgMineYajin = Utils.castView(view, R.id.landlord_frg_mine_yajin, "field 'landlordFrgMineYajin'", RelativeLayout.class);
    yajinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_return, "field 'landlordFrgMineReturn' and method 'onClick'");
    target.landlordFrgMineReturn = Utils.castView(view, R.id.landlord_frg_mine_return, "field 'landlordFrgMineReturn'", RelativeLayout.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_setting, "field 'landlordFrgMineSetting' and method 'onClick'");
    target.landlordFrgMineSetting = Utils.castView(view, R.id.landlord_frg_mine_setting, "field 'landlordFrgMineSetting'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_about_us, "field 'landlordFrgMineAboutUs' and method 'onClick'");
    target.landlordFrgMineAboutUs = Utils.castView(view, R.id.landlord_frg_mine_about_us, "field 'landlordFrgMineAboutUs'", RelativeLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The container and the refresh layout are bound as fields only; no click handling is attached
    // to them.
    target.layout = Utils.findRequiredViewAsType(source, R.id.landlord_frg_mine_layout, "field 'layout'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AppRefreshLayout.class);
    // Bound only for clicks: the target has no field for this view, so the stored reference is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_bt, "method 'onClick'");
    btClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same click-only binding as above, for the home_fav view.
    view = Utils.findRequiredView(source, R.id.landlord_frg_mine_home_fav, "method 'onClick'");
    homeFavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the local is still used for the
    // resets below.
    LandlordMineFragment target = this.target;
    // Guards against a second unbind; the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so any later call fails the guard above.
    this.target = null;

    // Nulling each bound field leaves the fragment with no references into a view hierarchy that
    // is no longer in use.
    target.rl_noLogin = null;
    target.rl_login = null;
    target.rl_home_authentication = null;
    target.tv_account = null;
    target.tv_bt = null;
    target.tv_role = null;
    target.landlordFrgMineHomeApply = null;
    target.landlordFrgMineAgreement = null;
    target.landlordFrgMineRecord = null;
    target.landlordFrgMineYajin = null;
    target.landlordFrgMineReturn = null;
    target.landlordFrgMineSetting = null;
    target.landlordFrgMineAboutUs = null;
    target.layout = null;
    target.mSwipeToLoadLayout = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // back to the fragment. These stored references must still be set here, so nothing between
    // construction and unbind may clear them.
    btClickView.setOnClickListener(null);
    btClickView = null;
    homeFavClickView.setOnClickListener(null);
    homeFavClickView = null;
    homeAuthenticationClickView.setOnClickListener(null);
    homeAuthenticationClickView = null;
    loginBtClickView.setOnClickListener(null);
    loginBtClickView = null;
    homeApplyClickView.setOnClickListener(null);
    homeApplyClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    yajinClickView.setOnClickListener(null);
    yajinClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
  }
}
