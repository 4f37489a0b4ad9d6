/*
 * Binds MyAgreementActivity's tab layout and view pager fields and routes clicks on the back view
 * to onClick through a debouncing listener. unbind clears those fields and the listener, and
 * throws if run twice.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which marks the bindings as cleared.
     */
    private MyAgreementActivity target;

    /**
     * Back view, kept only so unbind can remove its listener; the activity has no field for it.
     */
    private View view2131296341;

    @UiThread
    public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if either id is missing or its view has another type, so
        // the layout must contain both.
        target.actMyAgreementTab = Utils.findRequiredViewAsType(source, R.id.act_my_agreement_tab, "field 'actMyAgreementTab'", TabLayout.class);
        target.actMyAgreementVp = Utils.findRequiredViewAsType(source, R.id.act_my_agreement_vp, "field 'actMyAgreementVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.act_my_agreement_back, "method 'onClick'");
        view2131296341 = view;
        // The debouncing base drops a click that arrives before clicks are re-enabled after the
        // previous one.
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
        MyAgreementActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actMyAgreementTab = null;
        target.actMyAgreementVp = null;

        // Removing the listener releases the anonymous listener, which captures the activity.
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
