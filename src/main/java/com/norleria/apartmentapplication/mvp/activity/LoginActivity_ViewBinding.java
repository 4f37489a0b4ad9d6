/*
 * Wires LoginActivity's views without reflection. The constructor looks up each view by id and
 * casts the ones stored in activity fields. Each clickable view gets a debouncing listener that
 * forwards to LoginActivity.onClick. The clickable views are kept in fields so unbind can later
 * detach their listeners; unbind also nulls the activity's fields and may run only once.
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

/**
 * Binds LoginActivity's phone field and sends the clicks of its three buttons to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private LoginActivity target;

    private View view7f0800a0;
    private View view7f0800a1;
    private View view7f0800a2;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_login_phone_et, "field 'etPhone'", EditText.class);
        // The next button is both a field and a click target, so it is found once, cast into
        // tvNext, and then given its listener. findRequiredView fails with an exception naming
        // this description if the id is missing.
        view = Utils.findRequiredView(source, R.id.act_login_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.act_login_next, "field 'tvNext'", TextView.class);
        view7f0800a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_pwd, "method 'onClick'");
        view7f0800a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_wechat, "method 'onClick'");
        view7f0800a2 = view;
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
        LoginActivity target = this.target;
        // Clearing twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.tvNext = null;

        // Detaching the listeners drops their references to the activity, so views that outlive it
        // do not keep it alive.
        view7f0800a0.setOnClickListener(null);
        view7f0800a0 = null;
        view7f0800a1.setOnClickListener(null);
        view7f0800a1 = null;
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
    }
}
