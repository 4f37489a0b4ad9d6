/*
 * Connects the house-details preview activity to its layout. The constructor looks up each view by
 * id in a source view, casts it to the field's type and stores it in the matching activity field.
 * unbind later clears those fields. Binding must happen before the activity reads these fields,
 * and each binding can be unbound only once, after which the fields are null.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.ObservableScrollView;
import com.zhouwei.mzbanner.MZBannerView;

public class PreviewHouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private PreviewHouseDetailsActivity target;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * activity window; the content view must already be set for the lookups to succeed.
     */
    @UiThread
    public PreviewHouseDetailsActivity_ViewBinding(PreviewHouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewHouseDetailsActivity_ViewBinding(PreviewHouseDetailsActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity.
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the requested class. A layout change that drops or retypes one of these
        // ids therefore fails at binding time rather than leaving a null field.
        target.houseDetailsDistance = Utils.findRequiredViewAsType(source, R.id.preview_house_details_distance, "field 'houseDetailsDistance'", TextView.class);
        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_detail_tags, "field 'llTags'", LinearLayout.class);
        target.houseDetailsTags = Utils.findRequiredViewAsType(source, R.id.preview_house_details_tags, "field 'houseDetailsTags'", TextView.class);
        target.houseDetailsMoney = Utils.findRequiredViewAsType(source, R.id.preview_house_details_money, "field 'houseDetailsMoney'", TextView.class);
        target.houseDetailsTime = Utils.findRequiredViewAsType(source, R.id.preview_house_details_time, "field 'houseDetailsTime'", TextView.class);
        target.houseDetailsSize = Utils.findRequiredViewAsType(source, R.id.preview_house_details_size, "field 'houseDetailsSize'", TextView.class);
        target.houseDetailsFitment = Utils.findRequiredViewAsType(source, R.id.preview_house_details_fitment, "field 'houseDetailsFitment'", TextView.class);
        target.houseDetailsOrientation = Utils.findRequiredViewAsType(source, R.id.preview_house_details_orientation, "field 'houseDetailsOrientation'", TextView.class);
        target.houseDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.preview_house_details_describe, "field 'houseDetailsDescribe'", TextView.class);
        // The banner and the map view are bound here like any other field; this binding sets no
        // listeners or lifecycle calls on them.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
        target.bannerPointerTv = Utils.findRequiredViewAsType(source, R.id.banner_pointer_tv, "field 'bannerPointerTv'", TextView.class);
        target.houseDetailsBack = Utils.findRequiredViewAsType(source, R.id.preview_house_details_back, "field 'houseDetailsBack'", ImageView.class);
        target.houseDetailsDescribeLint = Utils.findRequiredViewAsType(source, R.id.preview_house_details_describe_lint, "field 'houseDetailsDescribeLint'", RelativeLayout.class);
        target.tvTelescopic = Utils.findRequiredViewAsType(source, R.id.tvTelescopic, "field 'tvTelescopic'", TextView.class);
        target.houseDetailsCurrentPosition = Utils.findRequiredViewAsType(source, R.id.preview_house_details_current_position, "field 'houseDetailsCurrentPosition'", TextView.class);
        target.houseDetailsCurrentDistance = Utils.findRequiredViewAsType(source, R.id.preview_house_details_current_distance, "field 'houseDetailsCurrentDistance'", TextView.class);
        target.houseDetailsElevator = Utils.findRequiredViewAsType(source, R.id.preview_house_details_elevator, "field 'houseDetailsElevator'", TextView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.houseDetailsImage = Utils.findRequiredViewAsType(source, R.id.preview_house_details_image, "field 'houseDetailsImage'", ImageView.class);
        target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.house_detail_text, "field 'houseDetailText'", TextView.class);
        target.houseDetailsHide = Utils.findRequiredViewAsType(source, R.id.preview_house_details_hide, "field 'houseDetailsHide'", RelativeLayout.class);
        target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", ObservableScrollView.class);
        target.pageNullData = Utils.findRequiredViewAsType(source, R.id.page_null_data, "field 'pageNullData'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_peizhi, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewHouseDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // This binding sets no click listeners, so unbinding only nulls fields; code that runs
        // after unbind must not touch these views through the activity.
        target.houseDetailsDistance = null;
        target.llTags = null;
        target.houseDetailsTags = null;
        target.houseDetailsMoney = null;
        target.houseDetailsTime = null;
        target.houseDetailsSize = null;
        target.houseDetailsFitment = null;
        target.houseDetailsOrientation = null;
        target.houseDetailsDescribe = null;
        target.bannerView = null;
        target.bannerPointerTv = null;
        target.houseDetailsBack = null;
        target.houseDetailsDescribeLint = null;
        target.tvTelescopic = null;
        target.houseDetailsCurrentPosition = null;
        target.houseDetailsCurrentDistance = null;
        target.houseDetailsElevator = null;
        target.mapview = null;
        target.houseDetailsImage = null;
        target.houseDetailText = null;
        target.houseDetailsHide = null;
        target.custom = null;
        target.pageNullData = null;
        target.rv = null;
    }
}
