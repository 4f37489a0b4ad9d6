/*
 * Connects the bank-binding activity to its layout through ButterKnife. The constructor assigns
 * six view fields and routes clicks on three views (the submit button, the get-code view and the
 * back view) to onViewClicked, which tells them apart by id. The submit and get-code views are
 * both assigned to target fields and given listeners, while the back view only gets a listener.
 * The three clickable views are also kept here so that unbind, allowed only once, can detach their
 * listeners after nulling the target's fields.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class TenantBindingBankActivity_ViewBinding implements Unbinder {

    private TenantBindingBankActivity target;

    @UiThread
    public TenantBindingBankActivity_ViewBinding(TenantBindingBankActivity target) {
        // Uses the decor view as the root so that every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TenantBindingBankActivity_ViewBinding(final TenantBindingBankActivity target, View source) {
        this.target = target;

        target.tenantActBindingBankNumber = Utils.findRequiredViewAsType(source, R.id.tenant_act_binding_bank_number, "field 'tenantActBindingBankNumber'", EditText.class);
        target.tenantActBindingBankType = Utils.findRequiredViewAsType(source, R.id.tenant_act_binding_bank_type, "field 'tenantActBindingBankType'", ImageView.class);
        target.tenantActBindingBankPhone = Utils.findRequiredViewAsType(source, R.id.tenant_act_binding_bank_phone, "field 'tenantActBindingBankPhone'", EditText.class);

        View view;
        // The description names both the field and the method, so a missing view reports both;
        // castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tenant_act_binding_bank_bt, "field 'tenantActBindingBankBt' and method 'onViewClicked'");
        target.tenantActBindingBankBt = Utils.castView(view, R.id.tenant_act_binding_bank_bt, "field 'tenantActBindingBankBt'", TextView.class);
        tenantActBindingBankBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tenant_act_binding_bank_get_code, "field 'tv_resend' and method 'onViewClicked'");
        target.tv_resend = Utils.castView(view, R.id.tenant_act_binding_bank_get_code, "field 'tv_resend'", TextView.class);
        tenantActBindingBankGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tenantActBindingBankCode = Utils.findRequiredViewAsType(source, R.id.tenant_act_binding_bank_code, "field 'tenantActBindingBankCode'", EditText.class);

        // The back view has no matching field and is reached only through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tenant_act_binding_bank_back, "method 'onViewClicked'");
        tenantActBindingBankBackView = view;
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
        TenantBindingBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.tenantActBindingBankNumber = null;
        target.tenantActBindingBankType = null;
        target.tenantActBindingBankPhone = null;
        target.tenantActBindingBankBt = null;
        target.tv_resend = null;
        target.tenantActBindingBankCode = null;

        // Detaching the listeners stops the views from calling into the activity after unbinding.
        tenantActBindingBankBtView.setOnClickListener(null);
        tenantActBindingBankBtView = null;
        tenantActBindingBankGetCodeView.setOnClickListener(null);
        tenantActBindingBankGetCodeView = null;
        tenantActBindingBankBackView.setOnClickListener(null);
        tenantActBindingBankBackView = null;
    }

    /**
     * These hold the clickable views only so that unbind can reach them.
     */
    private View tenantActBindingBankBtView;
    private View tenantActBindingBankGetCodeView;
    private View tenantActBindingBankBackView;
}
