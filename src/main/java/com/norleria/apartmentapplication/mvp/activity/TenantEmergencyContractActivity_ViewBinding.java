/*
 * Connects TenantEmergencyContractActivity's annotated fields to views found under a root view,
 * and sends clicks on the back, relationship and submit views to its onClick. The constructor
 * resolves each view by id and fails at once through Utils when one is missing or has the wrong
 * type. It keeps the three clickable views so unbind can detach their listeners and clear every
 * reference.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantEmergencyContractActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees null and throws IllegalStateException.
     */
    private TenantEmergencyContractActivity target;

    private View view2131297953;
    private View view2131297955;
    private View view2131297954;

    @UiThread
    public TenantEmergencyContractActivity_ViewBinding(TenantEmergencyContractActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TenantEmergencyContractActivity_ViewBinding(final TenantEmergencyContractActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.tenant_act_emergency_back, "field 'tenantActEmergencyBack' and method 'onClick'");
        target.tenantActEmergencyBack = Utils.castView(view, R.id.tenant_act_emergency_back, "field 'tenantActEmergencyBack'", LinearLayout.class);
        view2131297953 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so rapid
        // repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name and phone fields get no listeners, so no separate view reference is kept for
        // them.
        target.tenantActEmergencyName = Utils.findRequiredViewAsType(source, R.id.tenant_act_emergency_name, "field 'tenantActEmergencyName'", EditText.class);
        target.tenantActEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tenant_act_emergency_phone, "field 'tenantActEmergencyPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tenant_act_emergency_contract, "field 'tenantActEmergencyContract' and method 'onClick'");
        target.tenantActEmergencyContract = Utils.castView(view, R.id.tenant_act_emergency_contract, "field 'tenantActEmergencyContract'", TextView.class);
        view2131297955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tenant_act_emergency_bt, "field 'tenantActEmergencyBt' and method 'onClick'");
        target.tenantActEmergencyBt = Utils.castView(view, R.id.tenant_act_emergency_bt, "field 'tenantActEmergencyBt'", TextView.class);
        view2131297954 = view;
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
        TenantEmergencyContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point at the old view hierarchy.
        target.tenantActEmergencyBack = null;
        target.tenantActEmergencyName = null;
        target.tenantActEmergencyPhone = null;
        target.tenantActEmergencyContract = null;
        target.tenantActEmergencyBt = null;

        // Removing each listener drops the reference it holds to the activity.
        view2131297953.setOnClickListener(null);
        view2131297953 = null;
        view2131297955.setOnClickListener(null);
        view2131297955 = null;
        view2131297954.setOnClickListener(null);
        view2131297954 = null;
    }
}
