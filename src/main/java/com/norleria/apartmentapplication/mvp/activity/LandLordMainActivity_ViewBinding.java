/*
 * Connects a LandLordMainActivity to the views in its layout. The constructor looks up each view
 * by resource id and assigns the typed ones into the activity's fields. It also routes clicks from
 * nine views to the activity's single onClick method. Every clickable view is kept in a private
 * field here so that unbind can later detach its listener. The binding must be built on the UI
 * thread once the views exist, because every lookup is required. unbind may succeed only once; it
 * clears both the activity's fields and this object's own references.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.NoScrollViewPager;

public class LandLordMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private LandLordMainActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind removes their
   * listeners after it has already nulled the activity's references. The last five have no
   * matching activity field at all.
   */
  private View homeRadioButtonView;
  private View messageRadioButtonView;
  private View mineRadioButtonView;
  private View moreImageView;
  private View rentalDemandView;
  private View plyMonthlyView;
  private View repayView;
  private View mainRentalDemandView;
  private View housingApproveView;

  /**
   * Convenience form that searches the whole window decor view, so any view in the activity's
   * window can match an id.
   */
  @UiThread
  public LandLordMainActivity_ViewBinding(LandLordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source. Each required lookup throws when its id is missing or the view has
   * the wrong type, and the description string names the field or method. A layout change
   * therefore surfaces at bind time rather than as a null later on.
   */
  @UiThread
  public LandLordMainActivity_ViewBinding(final LandLordMainActivity target, View source) {
    this.target = target;

    // Reused reference: each clickable view is found once, cast into its field if it has one,
    // remembered for unbind, and then given a listener.
    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.landlord_act_main, "field 'vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_main_landlord_home_rb, "field 'radioButton' and method 'onClick'");
    target.radioButton = Utils.castView(view, R.id.act_main_landlord_home_rb, "field 'radioButton'", RadioButton.class);
    homeRadioButtonView = view;
    // Debounced listener that forwards the clicked view to onClick. All nine sources share that
    // one method, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_landlord_message_rb, "field 'radioButton_message' and method 'onClick'");
    target.radioButton_message = Utils.castView(view, R.id.act_main_landlord_message_rb, "field 'radioButton_message'", RadioButton.class);
    messageRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_new_message_count, "field 'tvMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_main_landlord_mine_rb, "field 'radioButton_mine' and method 'onClick'");
    target.radioButton_mine = Utils.castView(view, R.id.act_main_landlord_mine_rb, "field 'radioButton_mine'", RadioButton.class);
    mineRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actMainLandlordHomeRg = Utils.findRequiredViewAsType(source, R.id.act_main_landlord_home_rg, "field 'actMainLandlordHomeRg'", LinearLayout.class);
    target.landlordActMainFrameLayout = Utils.findRequiredViewAsType(source, R.id.landlord_act_main_frame_layout, "field 'landlordActMainFrameLayout'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tenant_more_main_more_image, "field 'tenantMoreMainMoreImage' and method 'onClick'");
    target.tenantMoreMainMoreImage = Utils.castView(view, R.id.tenant_more_main_more_image, "field 'tenantMoreMainMoreImage'", ImageView.class);
    moreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tenantMoreUnfoldMore = Utils.findRequiredViewAsType(source, R.id.tenant_more_unfold_more, "field 'tenantMoreUnfoldMore'", LinearLayout.class);
    target.landlordUnfoldMore = Utils.findRequiredViewAsType(source, R.id.landlord_unfold_more, "field 'landlordUnfoldMore'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // From here on the views are bound only for clicks and have no activity field, so the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.ll_rental_demand, "method 'onClick'");
    rentalDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_more_ply_monthly, "method 'onClick'");
    plyMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_landlord_repay, "method 'onClick'");
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_rental_demand, "method 'onClick'");
    mainRentalDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landlord_housing_approve, "method 'onClick'");
    housingApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters here. target is read and nulled first, so a repeated call throws instead of
   * touching cleared fields. The activity's fields are released next. Finally each stored
   * clickable view has its listener removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandLordMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.radioButton = null;
    target.radioButton_message = null;
    target.tvMessageCount = null;
    target.radioButton_mine = null;
    target.actMainLandlordHomeRg = null;
    target.landlordActMainFrameLayout = null;
    target.layout = null;
    target.tenantMoreMainMoreImage = null;
    target.tenantMoreUnfoldMore = null;
    target.landlordUnfoldMore = null;
    target.tvEmpty = null;
    target.rl = null;

    // A null listener drops the anonymous listener, which captures target, so the view no longer
    // keeps the activity reachable.
    homeRadioButtonView.setOnClickListener(null);
    homeRadioButtonView = null;
    messageRadioButtonView.setOnClickListener(null);
    messageRadioButtonView = null;
    mineRadioButtonView.setOnClickListener(null);
    mineRadioButtonView = null;
    moreImageView.setOnClickListener(null);
    moreImageView = null;
    rentalDemandView.setOnClickListener(null);
    rentalDemandView = null;
    plyMonthlyView.setOnClickListener(null);
    plyMonthlyView = null;
    repayView.setOnClickListener(null);
    repayView = null;
    mainRentalDemandView.setOnClickListener(null);
    mainRentalDemandView = null;
    housingApproveView.setOnClickListener(null);
    housingApproveView = null;
  }
}
