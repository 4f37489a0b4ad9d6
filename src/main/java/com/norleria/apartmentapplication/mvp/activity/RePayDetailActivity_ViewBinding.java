/*
 * Binds RePayDetailActivity's eleven view fields from a source view and sends clicks on the back
 * and confirm views to onViewClicked, which switches on the view id. The two clickable views are
 * kept in private fields so unbind can remove their listeners after it nulls every bound field.
 * unbind clears target, so a second call throws.
 */
package com.norleria.apartmentapplication.mvp.activity;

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

public class RePayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private RePayDetailActivity target;

    private View view7f080078;
    private View view7f08010e;

    @UiThread
    public RePayDetailActivity_ViewBinding(RePayDetailActivity target) {
        // Binds against the activity's decor view, covering its whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RePayDetailActivity_ViewBinding(final RePayDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View so the same reference serves the field cast, the saved copy
        // and the listener.
        view = Utils.findRequiredView(source, R.id.act_repay_detail_back, "field 'actRepayDetailBack' and method 'onViewClicked'");
        target.actRepayDetailBack = Utils.castView(view, R.id.act_repay_detail_back, "field 'actRepayDetailBack'", LinearLayout.class);
        view7f080078 = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by getId();
        // the debouncing listener ignores a second click that comes before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_repay_detail_sure, "field 'actRepayDetailSure' and method 'onViewClicked'");
        target.actRepayDetailSure = Utils.castView(view, R.id.act_repay_detail_sure, "field 'actRepayDetailSure'", TextView.class);
        view7f08010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are display only; a missing id or a different widget type makes binding
        // throw, so the layout must contain each of them.
        target.actRepayDetailTotal = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_total, "field 'actRepayDetailTotal'", TextView.class);
        target.actRepayDetailEndtime = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_endtime, "field 'actRepayDetailEndtime'", TextView.class);
        target.actRepayDetailBenjin = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_benjin, "field 'actRepayDetailBenjin'", TextView.class);
        target.actRepayDetailLixi = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_lixi, "field 'actRepayDetailLixi'", TextView.class);
        target.actRepayDetailTotalAll = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_total_all, "field 'actRepayDetailTotalAll'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_time, "field 'time'", TextView.class);
        target.tv_period = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_period, "field 'tv_period'", TextView.class);
        target.overLayout = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_over_due_layout, "field 'overLayout'", RelativeLayout.class);
        target.tv_over_due = Utils.findRequiredViewAsType(source, R.id.act_repay_detail_over_due, "field 'tv_over_due'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RePayDetailActivity target = this.target;
        // target is nulled next, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actRepayDetailBack = null;
        target.actRepayDetailSure = null;
        target.actRepayDetailTotal = null;
        target.actRepayDetailEndtime = null;
        target.actRepayDetailBenjin = null;
        target.actRepayDetailLixi = null;
        target.actRepayDetailTotalAll = null;
        target.time = null;
        target.tv_period = null;
        target.overLayout = null;
        target.tv_over_due = null;

        // Removing each listener releases the reference that the anonymous listener holds to the
        // activity.
        view7f080078.setOnClickListener(null);
        view7f080078 = null;
        view7f08010e.setOnClickListener(null);
        view7f08010e = null;
    }
}
