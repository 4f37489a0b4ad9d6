/*
 * Connects the apply-list activity to its layout through ButterKnife. The constructor looks up the
 * recycler view and the refresh layout under the source view and assigns them to the activity's
 * fields. It then attaches a click listener to the back view that calls the activity's onClick.
 * unbind undoes all of this once, and a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class TenantApplyListActivity_ViewBinding implements Unbinder {

    private TenantApplyListActivity target;
    /**
     * Kept only so that unbind can detach the back view's listener.
     */
    private View tenantActApplyListBackView;

    @UiThread
    public TenantApplyListActivity_ViewBinding(TenantApplyListActivity target) {
        // The window's decor view is the root of the whole activity layout, so every id in it can
        // be found from there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TenantApplyListActivity_ViewBinding(final TenantApplyListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the description string names
        // the field in that error.
        target.tenantActApplyListRv = Utils.findRequiredViewAsType(source, R.id.tenant_act_apply_list_rv, "field 'tenantActApplyListRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tenant_act_apply_list_back, "method 'onClick'");
        tenantActApplyListBackView = view;
        // The debouncing listener ignores repeat clicks that arrive before the current one has
        // been handled.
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
        TenantApplyListActivity target = this.target;
        // target is null only after an earlier unbind, so each binding can be released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tenantActApplyListRv = null;
        target.swipeToLoadLayout = null;

        tenantActApplyListBackView.setOnClickListener(null);
        tenantActApplyListBackView = null;
    }
}
