/*
 * Connects the home screen fragment's tab layouts, pagers, side containers and labels to its
 * fields. It also routes clicks on the search box and both city labels to the fragment's
 * onViewClicked. The constructor looks up each view by id and type and fails if one is missing.
 * The three clickable views are kept here so unbind can remove their listeners after clearing the
 * fields; unbind can run only once.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norleria.apartmentapplication.R;

public class LandlordHomePageFragment_ViewBinding implements Unbinder {
  private LandlordHomePageFragment target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View searchListActivityView;

  private View selectTheCityView;

  private View rentSelectTheCityView;

  @UiThread
  public LandlordHomePageFragment_ViewBinding(LandlordHomePageFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    View view;
    // Clickable views are found first as plain Views, then cast, so one lookup gives both the
    // field and the view that carries the listener.
    view = Utils.findRequiredView(source, R.id.search_list_activity, "field 'searchListActivity' and method 'onViewClicked'");
    target.searchListActivity = Utils.castView(view, R.id.search_list_activity, "field 'searchListActivity'", LinearLayout.class);
    searchListActivityView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so onViewClicked can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.rentHouse = Utils.findRequiredViewAsType(source, R.id.rent_Tab_layout, "field 'rentHouse'", XTabLayout.class);
    target.rentViewpager = Utils.findRequiredViewAsType(source, R.id.rent_viewpager, "field 'rentViewpager'", ViewPager.class);
    // Same pattern for the tenant-side city label: field, saved view, then click listener.
    view = Utils.findRequiredView(source, R.id.select_the_city, "field 'selectTheCity' and method 'onViewClicked'");
    target.selectTheCity = Utils.castView(view, R.id.select_the_city, "field 'selectTheCity'", TextView.class);
    selectTheCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The landlord-side city label gets its own listener, though it reaches the same handler.
    view = Utils.findRequiredView(source, R.id.rent_select_the_city, "field 'rentSelectTheCity' and method 'onViewClicked'");
    target.rentSelectTheCity = Utils.castView(view, R.id.rent_select_the_city, "field 'rentSelectTheCity'", TextView.class);
    rentSelectTheCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both side containers are bound so init can show one and hide the other.
    target.mainTenantSide = Utils.findRequiredViewAsType(source, R.id.main_tenant_side, "field 'mainTenantSide'", LinearLayout.class);
    target.mainLandlordSide = Utils.findRequiredViewAsType(source, R.id.main_landlord_side, "field 'mainLandlordSide'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_main_role, "field 'tvSearch'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one so the fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandlordHomePageFragment target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.homeViewpager = null;
    target.searchListActivity = null;
    target.rentHouse = null;
    target.rentViewpager = null;
    target.selectTheCity = null;
    target.rentSelectTheCity = null;
    target.mainTenantSide = null;
    target.mainLandlordSide = null;
    target.tvSearch = null;

    // Each anonymous listener holds the target fragment, so clearing the listeners drops the
    // views' last reference to it.
    searchListActivityView.setOnClickListener(null);
    searchListActivityView = null;
    selectTheCityView.setOnClickListener(null);
    selectTheCityView = null;
    rentSelectTheCityView.setOnClickListener(null);
    rentSelectTheCityView = null;
  }
}
