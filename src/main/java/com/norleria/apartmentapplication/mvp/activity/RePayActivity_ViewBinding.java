/*
 * Finds the repayment list's RecyclerView, back LinearLayout and AppRefreshLayout in a source
 * view, assigns them to RePayActivity's fields, and nulls those fields on unbind. No click
 * listeners are attached, so unbind only clears fields.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public final class RePayActivity_ViewBinding implements Unbinder {

    private RePayActivity target;

    @UiThread
    public RePayActivity_ViewBinding(RePayActivity target) {
        // Binds against the decor view, so ids are searched across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RePayActivity_ViewBinding(RePayActivity target, View source) {
        this.target = target;

        target.landlordFrgRepayRv = Utils.findRequiredViewAsType(source, R.id.landlord_frg_repay_rv, "field 'landlordFrgRepayRv'", RecyclerView.class);
        target.actAboutUsBack = Utils.findRequiredViewAsType(source, R.id.act_about_us_back, "field 'actAboutUsBack'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.repay_swipe, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RePayActivity target = this.target;
        // A null target means unbind already ran; calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.landlordFrgRepayRv = null;
        target.actAboutUsBack = null;
        target.swipeToLoadLayout = null;
    }
}
