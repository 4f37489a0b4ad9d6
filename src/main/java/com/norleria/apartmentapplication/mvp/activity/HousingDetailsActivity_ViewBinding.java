/*
 * Connects the views of the housing details layout to fields of a HousingDetailsActivity, and
 * sends clicks on six of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each required view by resource id under a root view, casts it to the
 * field's declared type and stores it on the activity. The six views that get a click listener are
 * also kept in private fields of this binder. unbind() may run only once; after it, the activity's
 * view fields are null and the six listeners are removed, so the activity must not use those
 * fields afterwards.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.ObservableScrollView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HousingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a second
     * unbind() call is detected.
     */
    private HousingDetailsActivity target;

    /**
     * These hold the views that got a click listener in the constructor, so unbind() can remove
     * those listeners later. One of them is the rl_house_detail_recommend view, which has no field
     * on the activity and is reachable only through here.
     */
    private View view7f0902ed;
    private View view7f0902f4;
    private View view7f0902d1;
    private View view7f0902da;
    private View view7f0902f1;
    private View view7f0905bf;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity window.
     * Call it only after the content view is in place, or the required lookups fail.
     */
    @UiThread
    public HousingDetailsActivity_ViewBinding(HousingDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run one after another. If an id is absent under source, or the view found has a
     * different type, Butter Knife's Utils throws IllegalStateException with the quoted field
     * description in its message. Fields and listeners assigned before that point stay set.
     */
    @UiThread
    public HousingDetailsActivity_ViewBinding(final HousingDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: the same found view is cast
        // for the field and then given the listener.
        View view;
        target.houseDetailsDistance = Utils.findRequiredViewAsType(source, R.id.house_details_distance, "field 'houseDetailsDistance'", TextView.class);
        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_detail_tags, "field 'llTags'", LinearLayout.class);
        target.houseDetailsTags = Utils.findRequiredViewAsType(source, R.id.house_details_tags, "field 'houseDetailsTags'", TextView.class);
        target.houseDetailsMoney = Utils.findRequiredViewAsType(source, R.id.house_details_money, "field 'houseDetailsMoney'", TextView.class);
        target.houseDetailsTime = Utils.findRequiredViewAsType(source, R.id.house_details_time, "field 'houseDetailsTime'", TextView.class);
        target.houseDetailsSize = Utils.findRequiredViewAsType(source, R.id.house_details_size, "field 'houseDetailsSize'", TextView.class);
        target.houseDetailsFitment = Utils.findRequiredViewAsType(source, R.id.house_details_fitment, "field 'houseDetailsFitment'", TextView.class);
        target.houseDetailsOrientation = Utils.findRequiredViewAsType(source, R.id.house_details_orientation, "field 'houseDetailsOrientation'", TextView.class);
        target.houseDetailsClick = Utils.findRequiredViewAsType(source, R.id.house_details_click, "field 'houseDetailsClick'", TextView.class);
        target.houseDetailsLink = Utils.findRequiredViewAsType(source, R.id.house_details_link, "field 'houseDetailsLink'", TextView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go_recommend, "field 'ivGo'", ImageView.class);
        // Both RecyclerView fields (this one and rv) are only looked up here. Adapters and layout
        // managers are not set by this binder.
        target.houseDetailsHeadList = Utils.findRequiredViewAsType(source, R.id.house_details_head_list, "field 'houseDetailsHeadList'", RecyclerView.class);
        target.houseDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.house_details_describe, "field 'houseDetailsDescribe'", TextView.class);
        target.houseDetailsLandladyHead = Utils.findRequiredViewAsType(source, R.id.house_details_landlady_head, "field 'houseDetailsLandladyHead'", CircleImageView.class);
        target.houseDetailsLandladyName = Utils.findRequiredViewAsType(source, R.id.house_details_landlady_name, "field 'houseDetailsLandladyName'", TextView.class);
        target.houseDetailsPosition = Utils.findRequiredViewAsType(source, R.id.house_details_position, "field 'houseDetailsPosition'", TextView.class);
        target.houseDetailsAutonym = Utils.findRequiredViewAsType(source, R.id.house_details_autonym, "field 'houseDetailsAutonym'", TextView.class);
        target.houseDetailsReport = Utils.findRequiredViewAsType(source, R.id.house_details_report, "field 'houseDetailsReport'", TextView.class);
        target.houseDetailsCollect = Utils.findRequiredViewAsType(source, R.id.house_details_collect, "field 'houseDetailsCollect'", LinearLayout.class);
        target.houseDetailsMonthly = Utils.findRequiredViewAsType(source, R.id.house_details_monthly, "field 'houseDetailsMonthly'", TextView.class);
        // findRequiredView is followed by castView, instead of findRequiredViewAsType, because the
        // untyped view is also needed to attach the listener. The description names the method as
        // well, so a lookup failure reports both uses.
        view = Utils.findRequiredView(source, R.id.house_details_landlady_next, "field 'houseDetailsLandladyNext' and method 'onViewClicked'");
        target.houseDetailsLandladyNext = Utils.castView(view, R.id.house_details_landlady_next, "field 'houseDetailsLandladyNext'", RelativeLayout.class);
        // Kept so that unbind() can detach this listener even after the activity's
        // houseDetailsLandladyNext field has been cleared.
        view7f0902ed = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Each
        // of the six listeners passes the clicked view, so onViewClicked must tell the sources
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
        target.bannerPointerTv = Utils.findRequiredViewAsType(source, R.id.banner_pointer_tv, "field 'bannerPointerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.house_details_more, "field 'houseDetailsMore' and method 'onViewClicked'");
        target.houseDetailsMore = Utils.castView(view, R.id.house_details_more, "field 'houseDetailsMore'", ImageView.class);
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.houseDetailsBack = Utils.findRequiredViewAsType(source, R.id.house_details_back, "field 'houseDetailsBack'", ImageView.class);
        target.houseDetailsCollectImage = Utils.findRequiredViewAsType(source, R.id.house_details_collect_image, "field 'houseDetailsCollectImage'", ImageView.class);
        // Library and custom view types are checked here at bind time. If the layout used a
        // different view class under this id, binding fails at once rather than at first use.
        target.flMatched = Utils.findRequiredViewAsType(source, R.id.fl_matched, "field 'flMatched'", TagFlowLayout.class);
        target.tenant = Utils.findRequiredViewAsType(source, R.id.tenant, "field 'tenant'", LinearLayout.class);
        target.houseDetailsDown = Utils.findRequiredViewAsType(source, R.id.house_details_down, "field 'houseDetailsDown'", LinearLayout.class);
        target.houseDetailsCollectDelete = Utils.findRequiredViewAsType(source, R.id.house_details_collect_delete, "field 'houseDetailsCollectDelete'", LinearLayout.class);
        target.houseDetailsCollectEdit = Utils.findRequiredViewAsType(source, R.id.house_details_collect_edit, "field 'houseDetailsCollectEdit'", LinearLayout.class);
        target.houseDetailsCallCertification = Utils.findRequiredViewAsType(source, R.id.house_details_call_certification, "field 'houseDetailsCallCertification'", TextView.class);
        target.landlord = Utils.findRequiredViewAsType(source, R.id.landlord, "field 'landlord'", LinearLayout.class);
        target.houseDetailsDescribeLint = Utils.findRequiredViewAsType(source, R.id.house_details_describe_lint, "field 'houseDetailsDescribeLint'", RelativeLayout.class);
        target.tvTelescopic = Utils.findRequiredViewAsType(source, R.id.tvTelescopic, "field 'tvTelescopic'", TextView.class);
        target.houseDetailsCurrentPosition = Utils.findRequiredViewAsType(source, R.id.house_details_current_position, "field 'houseDetailsCurrentPosition'", TextView.class);
        target.houseDetailsCurrentDistance = Utils.findRequiredViewAsType(source, R.id.house_details_current_distance, "field 'houseDetailsCurrentDistance'", TextView.class);
        target.houseDetailsElevator = Utils.findRequiredViewAsType(source, R.id.house_details_elevator, "field 'houseDetailsElevator'", TextView.class);
        target.houseDetailsMatchingText = Utils.findRequiredViewAsType(source, R.id.house_details_matching_text, "field 'houseDetailsMatchingText'", TextView.class);
        target.houseDetailsMatching = Utils.findRequiredViewAsType(source, R.id.house_details_matching, "field 'houseDetailsMatching'", LinearLayout.class);
        target.houseDetailsImage = Utils.findRequiredViewAsType(source, R.id.house_details_image, "field 'houseDetailsImage'", ImageView.class);
        target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.house_detail_text, "field 'houseDetailText'", TextView.class);
        // The id (house_detail_more_hide) and field (houseDetailMoreHide) use the singular
        // "detail", unlike most house_details_ ids. The name must match the layout exactly.
        view = Utils.findRequiredView(source, R.id.house_detail_more_hide, "field 'houseDetailMoreHide' and method 'onViewClicked'");
        target.houseDetailMoreHide = Utils.castView(view, R.id.house_detail_more_hide, "field 'houseDetailMoreHide'", ImageView.class);
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.houseDetailsHide = Utils.findRequiredViewAsType(source, R.id.house_details_hide, "field 'houseDetailsHide'", RelativeLayout.class);
        // The scroll container is bound as ObservableScrollView, so the layout must declare that
        // class for this id, not a plain ScrollView.
        target.custom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'custom'", ObservableScrollView.class);
        target.houseDetailState = Utils.findRequiredViewAsType(source, R.id.house_detail_state, "field 'houseDetailState'", ImageView.class);
        target.houseDetailStateText = Utils.findRequiredViewAsType(source, R.id.house_detail_state_text, "field 'houseDetailStateText'", TextView.class);
        // The id ends in an underscore (house_detail_state_delete_) and must match the layout
        // resource character for character.
        target.houseDetailStateDelete = Utils.findRequiredViewAsType(source, R.id.house_detail_state_delete_, "field 'houseDetailStateDelete'", ImageView.class);
        target.houseDetailStateDeleteText = Utils.findRequiredViewAsType(source, R.id.house_detail_state_delete_text, "field 'houseDetailStateDeleteText'", TextView.class);
        target.tvFbAuth = Utils.findRequiredViewAsType(source, R.id.tv_fb_auth, "field 'tvFbAuth'", TextView.class);
        target.tvLiveAuth = Utils.findRequiredViewAsType(source, R.id.tv_live_auth, "field 'tvLiveAuth'", TextView.class);
        target.intelligent = Utils.findRequiredViewAsType(source, R.id.intelligent, "field 'intelligent'", TextView.class);
        target.pageNullData = Utils.findRequiredViewAsType(source, R.id.page_null_data, "field 'pageNullData'", ImageView.class);
        // The field rv is bound to the id rv_peizhi. The names differ, so search by the id when
        // changing the layout.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_peizhi, "field 'rv'", RecyclerView.class);
        // The field name tvCall differs from the id house_details_call_landlord. Error messages
        // use the field name, while onViewClicked sees the id.
        view = Utils.findRequiredView(source, R.id.house_details_call_landlord, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.house_details_call_landlord, "field 'tvCall'", TextView.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as tvCall: the field tvMsg is bound to house_details_message_landlord and
        // also gets the shared click handler.
        view = Utils.findRequiredView(source, R.id.house_details_message_landlord, "field 'tvMsg' and method 'onViewClicked'");
        target.tvMsg = Utils.castView(view, R.id.house_details_message_landlord, "field 'tvMsg'", TextView.class);
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The only listener without a field: the view is found just to attach the click, so the
        // activity keeps no reference to it.
        view = Utils.findRequiredView(source, R.id.rl_house_detail_recommend, "method 'onViewClicked'");
        view7f0905bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Breaks the links in both directions: the activity's view fields are cleared, and the views'
     * listeners, which capture the activity, are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        HousingDetailsActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call has already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null, including the five that
        // also carry a listener.
        target.houseDetailsDistance = null;
        target.llTags = null;
        target.houseDetailsTags = null;
        target.houseDetailsMoney = null;
        target.houseDetailsTime = null;
        target.houseDetailsSize = null;
        target.houseDetailsFitment = null;
        target.houseDetailsOrientation = null;
        target.houseDetailsClick = null;
        target.houseDetailsLink = null;
        target.ivGo = null;
        target.houseDetailsHeadList = null;
        target.houseDetailsDescribe = null;
        target.houseDetailsLandladyHead = null;
        target.houseDetailsLandladyName = null;
        target.houseDetailsPosition = null;
        target.houseDetailsAutonym = null;
        target.houseDetailsReport = null;
        target.houseDetailsCollect = null;
        target.houseDetailsMonthly = null;
        target.houseDetailsLandladyNext = null;
        target.bannerView = null;
        target.bannerPointerTv = null;
        target.houseDetailsMore = null;
        target.houseDetailsBack = null;
        target.houseDetailsCollectImage = null;
        target.flMatched = null;
        target.tenant = null;
        target.houseDetailsDown = null;
        target.houseDetailsCollectDelete = null;
        target.houseDetailsCollectEdit = null;
        target.houseDetailsCallCertification = null;
        target.landlord = null;
        target.houseDetailsDescribeLint = null;
        target.tvTelescopic = null;
        target.houseDetailsCurrentPosition = null;
        target.houseDetailsCurrentDistance = null;
        target.houseDetailsElevator = null;
        target.houseDetailsMatchingText = null;
        target.houseDetailsMatching = null;
        target.houseDetailsImage = null;
        target.houseDetailText = null;
        target.houseDetailMoreHide = null;
        target.houseDetailsHide = null;
        target.custom = null;
        target.houseDetailState = null;
        target.houseDetailStateText = null;
        target.houseDetailStateDelete = null;
        target.houseDetailStateDeleteText = null;
        target.tvFbAuth = null;
        target.tvLiveAuth = null;
        target.intelligent = null;
        target.pageNullData = null;
        target.rv = null;
        target.tvCall = null;
        target.tvMsg = null;

        // Listeners are removed through the views held by this binder, because the matching
        // activity fields were cleared just above. Each reference is then dropped.
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f0905bf.setOnClickListener(null);
        view7f0905bf = null;
    }
}
