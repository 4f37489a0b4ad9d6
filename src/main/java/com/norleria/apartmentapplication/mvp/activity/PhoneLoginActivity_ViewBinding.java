/*
 * Connects PhoneLoginActivity's two input fields and its code button to the activity, and sends
 * clicks on the back, code and login views to onClick. Each view is found by id in the given root,
 * and the lookup fails if the id is missing or the view has the wrong type. The clickable views
 * are stored so unbind can detach their listeners. unbind nulls the activity's three fields and
 * may be called only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: null means already unbound.
     */
    private PhoneLoginActivity target;

    private View view7f080165;
    private View view7f080166;
    private View view7f080167;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The decor view is the search root, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_phone_login_phone_et, "field 'etPhone'", EditText.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.act_phone_login_sms_et, "field 'etSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_phone_login_back, "method 'onClick'");
        view7f080165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The code button is looked up once and serves as both tvGetSms and a click target. The
        // activity's enable and disable calls therefore act on the same view that receives the
        // clicks.
        view = Utils.findRequiredView(source, R.id.act_phone_login_get_sms, "field 'tvGetSms' and method 'onClick'");
        target.tvGetSms = Utils.castView(view, R.id.act_phone_login_get_sms, "field 'tvGetSms'", TextView.class);
        view7f080166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_phone_login_bt, "method 'onClick'");
        view7f080167 = view;
        // The login button has no field and is held here only so its listener can be removed.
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
        PhoneLoginActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSms = null;
        target.tvGetSms = null;

        // Removing each listener breaks the reference from the view to the activity held by the
        // anonymous listener.
        view7f080165.setOnClickListener(null);
        view7f080165 = null;
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
    }
}

