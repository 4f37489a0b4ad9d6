/*
 * Connects the back and scan buttons of the second real-name layout to RealNameTwoActivity.onClick
 * and disconnects them again. The one-argument constructor searches the window's decor view;
 * findRequiredView fails if an id is absent, and each found view gets a DebouncingOnClickListener
 * that forwards the click. unbind may run only once.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class RealNameTwoActivity_ViewBinding implements Unbinder {
    private RealNameTwoActivity target;

    /**
     * Kept so unbind can remove the listeners it installed.
     */
    private View view2131296378;
    private View view2131296379;

    @UiThread
    public RealNameTwoActivity_ViewBinding(RealNameTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameTwoActivity_ViewBinding(final RealNameTwoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.act_real_name_authentication_two_back, "method 'onClick'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_real_name_authentication_two_bt, "method 'onClick'");
        view2131296379 = view;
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
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
    }
}
