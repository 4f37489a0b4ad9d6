/*
 * Binds TenantLookHomeMsgActivity's label, input and button fields to views under a root view, and
 * routes clicks on the button, the scan view and the back view to its onClick. The scan and back
 * views are looked up only so their listeners can be attached. All three clickable views are kept
 * so unbind can remove those listeners and clear the references.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantLookHomeMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind call throws IllegalStateException.
     */
    private TenantLookHomeMsgActivity target;

    private View view2131297961;
    private View view2131297982;
    private View view2131297960;

    @UiThread
    public TenantLookHomeMsgActivity_ViewBinding(TenantLookHomeMsgActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TenantLookHomeMsgActivity_ViewBinding(final TenantLookHomeMsgActivity target, View source) {
        this.target = target;

        View view;
        target.tv_noResult = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_no_result, "field 'tv_noResult'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.tenant_act_look_home_msg_et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_bt, "field 'bt' and method 'onClick'");
        target.bt = Utils.castView(view, R.id.tenant_act_look_home_msg_bt, "field 'bt'", TextView.class);
        view2131297961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views have no field in the activity; only their click listeners are attached.
        view = Utils.findRequiredView(source, R.id.tenant_act_look_home_scan, "method 'onClick'");
        view2131297982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tenant_act_look_home_msg_back, "method 'onClick'");
        view2131297960 = view;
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
        TenantLookHomeMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields, then detaches each listener so none keeps a reference back
        // to the activity.
        target.tv_noResult = null;
        target.et = null;
        target.bt = null;

        view2131297961.setOnClickListener(null);
        view2131297961 = null;
        view2131297982.setOnClickListener(null);
        view2131297982 = null;
        view2131297960.setOnClickListener(null);
        view2131297960 = null;
    }
}
