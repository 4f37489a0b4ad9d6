/*
 * Connects LandlordMyFragment to the views of its layout and sends their clicks to the fragment's
 * single onViewClicked method. The constructor finds each view by id inside source, checks it
 * against the widget type the fragment expects and stores it in a fragment field. For each
 * clickable view it also keeps the view in this binder and attaches a debouncing listener that
 * forwards to the fragment. unbind undoes this by clearing the fragment fields, detaching every
 * listener and dropping the stored views. It works once per constructed binder; a second call
 * throws.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

/**
 * Holds the fragment and the fifteen clickable views so that unbind can reach each one again and
 * remove the listener set on it.
 */
public class LandlordMyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings are already
     * gone; unbind relies on this to reject a repeated call.
     */
    private LandlordMyFragment target;

    /**
     * Each of these view fields pairs with one listener set in the constructor and is read in
     * unbind only to detach that listener.
     */
    private View switcherView;
    private View settingView;
    private View headPhotoView;
    private View headNameEditView;
    private View headApproveView;
    private View addView;
    private View landlordAddView;
    private View listDetailsView;
    private View layoutView;
    private View realNameView;
    private View orderView;
    private View collectView;
    private View taxesView;
    /**
     * These two views have no fragment field, so this binder holds the only reference used to
     * detach their listeners.
     */
    private View navigationOrderView;
    private View navigationPledgeView;

    /**
     * Must run on the main thread because it reads and changes views; source must be a root that
     * contains every id below, or construction stops at the first missing one and leaves the
     * earlier fields assigned.
     */
    @UiThread
    public LandlordMyFragment_ViewBinding(final LandlordMyFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message that findRequiredView
        // throws when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.my_fragment_switcher, "field 'myFragmentSwitcher' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so a layout change of widget type
        // fails here rather than later in the fragment.
        target.myFragmentSwitcher = Utils.castView(view, R.id.my_fragment_switcher, "field 'myFragmentSwitcher'", TextView.class);
        switcherView = view;
        // The debouncing listener suppresses repeat clicks arriving in quick succession; the view
        // is passed through so onViewClicked can tell the sources apart, typically by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the captured final target, not this.target, so the listener keeps the
                // fragment reachable until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_fragment_setting, "field 'myFragmentSetting' and method 'onViewClicked'");
        target.myFragmentSetting = Utils.castView(view, R.id.my_fragment_setting, "field 'myFragmentSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_fragment_head_photo, "field 'myFragmentHeadPhoto' and method 'onViewClicked'");
        target.myFragmentHeadPhoto = Utils.castView(view, R.id.my_fragment_head_photo, "field 'myFragmentHeadPhoto'", ImageView.class);
        headPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one step; views bound this way
        // get no listener, so the binder keeps no copy of them.
        target.myFragmentHeadName = Utils.findRequiredViewAsType(source, R.id.my_fragment_head_name, "field 'myFragmentHeadName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_fragment_head_name_edit, "field 'myFragmentHeadNameEdit' and method 'onViewClicked'");
        target.myFragmentHeadNameEdit = Utils.castView(view, R.id.my_fragment_head_name_edit, "field 'myFragmentHeadNameEdit'", ImageView.class);
        headNameEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myFragmentHeadTenant = Utils.findRequiredViewAsType(source, R.id.my_fragment_head_tenant, "field 'myFragmentHeadTenant'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_fragment_head_approve, "field 'myFragmentHeadApprove' and method 'onViewClicked'");
        target.myFragmentHeadApprove = Utils.castView(view, R.id.my_fragment_head_approve, "field 'myFragmentHeadApprove'", TextView.class);
        headApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_fragment_add, "field 'myFragmentAdd' and method 'onViewClicked'");
        target.myFragmentAdd = Utils.castView(view, R.id.my_fragment_add, "field 'myFragmentAdd'", LinearLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myFragmentNeed = Utils.findRequiredViewAsType(source, R.id.my_fragment_need, "field 'myFragmentNeed'", TextView.class);
        // tenantLint and landlordLint are plain containers with no click handler, unlike the add
        // rows bound around them.
        target.tenantLint = Utils.findRequiredViewAsType(source, R.id.tenant_lint, "field 'tenantLint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.my_fragment_landlord_add, "field 'myFragmentLandlordAdd' and method 'onViewClicked'");
        target.myFragmentLandlordAdd = Utils.castView(view, R.id.my_fragment_landlord_add, "field 'myFragmentLandlordAdd'", LinearLayout.class);
        landlordAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.landlordLint = Utils.findRequiredViewAsType(source, R.id.landlord_lint, "field 'landlordLint'", LinearLayout.class);
        target.myFragmentLandlordNeed = Utils.findRequiredViewAsType(source, R.id.my_fragment_landlord_need, "field 'myFragmentLandlordNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.landlord_list_details, "field 'landlordListDetails' and method 'onViewClicked'");
        target.landlordListDetails = Utils.castView(view, R.id.landlord_list_details, "field 'landlordListDetails'", RelativeLayout.class);
        listDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.landlord_layout, "field 'landlordLayout' and method 'onViewClicked'");
        target.landlordLayout = Utils.castView(view, R.id.landlord_layout, "field 'landlordLayout'", RelativeLayout.class);
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qo_to_real_name, "field 'qoToRealName' and method 'onViewClicked'");
        target.qoToRealName = Utils.castView(view, R.id.qo_to_real_name, "field 'qoToRealName'", LinearLayout.class);
        realNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Although named after swipe-to-load, the view with this id must be a LinearLayout, or the
        // type check throws.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", LinearLayout.class);
        // Bound as a RecyclerView under the id rv_show_service; the binder only assigns it, and
        // any adapter setup is left to the fragment.
        target.rvBar = Utils.findRequiredViewAsType(source, R.id.rv_show_service, "field 'rvBar'", RecyclerView.class);
        target.llTenant = Utils.findRequiredViewAsType(source, R.id.ll_my_tenant, "field 'llTenant'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvOrder'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_lint, "field 'collectLint' and method 'onViewClicked'");
        target.collectLint = Utils.castView(view, R.id.collect_lint, "field 'collectLint'", LinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taxes_lint, "field 'taxesLint' and method 'onViewClicked'");
        target.taxesLint = Utils.castView(view, R.id.taxes_lint, "field 'taxesLint'", LinearLayout.class);
        taxesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv_my, "field 'sv'", ScrollView.class);
        // The description names only the method, since this view is bound for its click and not
        // stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.my_fragment_navigation_order, "method 'onViewClicked'");
        navigationOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_fragment_navigation_pledge, "method 'onViewClicked'");
        navigationPledgeView = view;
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
        // Copies the field into a local so that this.target can be cleared first while the
        // fragment's fields are still reachable.
        LandlordMyFragment target = this.target;
        // A second unbind, or one after a failed clear, finds null here and throws instead of
        // touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so a repeated call is rejected even if a later step in
        // this method throws.
        this.target = null;

        // Nulling the fragment fields stops the fragment from holding the view tree after unbind,
        // for example after its view is destroyed.
        target.myFragmentSwitcher = null;
        target.myFragmentSetting = null;
        target.myFragmentHeadPhoto = null;
        target.myFragmentHeadName = null;
        target.myFragmentHeadNameEdit = null;
        target.myFragmentHeadTenant = null;
        target.myFragmentHeadApprove = null;
        target.myFragmentAdd = null;
        target.myFragmentNeed = null;
        target.tenantLint = null;
        target.myFragmentLandlordAdd = null;
        target.landlordLint = null;
        target.myFragmentLandlordNeed = null;
        target.landlordListDetails = null;
        target.landlordLayout = null;
        target.qoToRealName = null;
        target.swipeToLoadLayout = null;
        target.rvBar = null;
        target.llTenant = null;
        target.tvOrder = null;
        target.collectLint = null;
        target.taxesLint = null;
        target.sv = null;

        // Each listener is removed before the reference is dropped; left attached, a view would
        // keep the listener and through it the fragment alive.
        switcherView.setOnClickListener(null);
        switcherView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        headPhotoView.setOnClickListener(null);
        headPhotoView = null;
        headNameEditView.setOnClickListener(null);
        headNameEditView = null;
        headApproveView.setOnClickListener(null);
        headApproveView = null;
        addView.setOnClickListener(null);
        addView = null;
        landlordAddView.setOnClickListener(null);
        landlordAddView = null;
        listDetailsView.setOnClickListener(null);
        listDetailsView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
        realNameView.setOnClickListener(null);
        realNameView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        taxesView.setOnClickListener(null);
        taxesView = null;
        // The navigation views are handled like the rest even though the fragment never held them,
        // since their listeners also capture target.
        navigationOrderView.setOnClickListener(null);
        navigationOrderView = null;
        navigationPledgeView.setOnClickListener(null);
        navigationPledgeView = null;
    }
}
