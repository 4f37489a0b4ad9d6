/*
 * Finds the fragment's RecyclerView and AppRefreshLayout by id when constructed and stores them in
 * its fields, then nulls both fields on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;

public class LandlordRepayFragment_ViewBinding implements Unbinder {
    private LandlordRepayFragment target;

    @UiThread
    public LandlordRepayFragment_ViewBinding(LandlordRepayFragment target, View source) {
        this.target = target;

        target.landlordFrgRepayRv = Utils.findRequiredViewAsType(source, R.id.landlord_frg_repay_rv, "field 'landlordFrgRepayRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandlordRepayFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.landlordFrgRepayRv = null;
        target.swipeToLoadLayout = null;
    }
}
