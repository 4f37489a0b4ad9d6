/*
 * Finds the match fragment's RecyclerView and AppRefreshLayout by id when constructed and stores
 * them in its fields, then nulls both fields on unbind. A missing view, or one of another type,
 * makes findRequiredViewAsType fail.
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

public class NewMatchFragment_ViewBinding implements Unbinder {
    private NewMatchFragment target;

    @UiThread
    public NewMatchFragment_ViewBinding(NewMatchFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_match_list, "field 'rv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.arl_house_match, "field 'swipeToLoadLayout'", AppRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMatchFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipeToLoadLayout = null;
    }
}
