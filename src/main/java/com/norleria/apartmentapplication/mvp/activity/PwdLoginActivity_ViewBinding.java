/*
 * Wires the password-login screen's views into PwdLoginActivity fields, sends clicks on six views
 * to its onClick method, and undoes both on unbind. The constructor looks up each view by id in
 * the given source view and fails if a view is missing or of the wrong type. It stores four of
 * them in target fields and keeps all six clickable views in private fields so that unbind can
 * detach their listeners. unbind may run only once; a second call throws because target has
 * already been cleared.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private PwdLoginActivity target;

    private View view7f080051;
    private View view7f080052;
    private View view7f08004b;
    private View view7f080047;
    private View view7f08004a;
    private View view7f080048;

    @UiThread
    public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both locates and casts; the quoted string only labels the member
        // in the exception thrown when the view is absent or has another type.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.act_pwd_login_phone_et, "field 'et_phone'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.act_pwd_login_pwd_et, "field 'et_pwd'", EditText.class);
        // The button is fetched as a plain View first so the same reference can serve the field
        // cast, the saved copy and the listener below.
        view = Utils.findRequiredView(source, R.id.act_pwd_login_bt, "field 'bt_login' and method 'onClick'");
        target.bt_login = Utils.castView(view, R.id.act_pwd_login_bt, "field 'bt_login'", Button.class);
        view7f080051 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous
        // click's handling has been reset, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_pwd_login_pwd_isshow, "field 'iv_isshow' and method 'onClick'");
        target.iv_isshow = Utils.castView(view, R.id.act_pwd_login_pwd_isshow, "field 'iv_isshow'", ImageView.class);
        view7f080052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The SMS, forget, back and register views get no activity field; they are held here only
        // so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.act_pwd_login_sms, "method 'onClick'");
        view7f08004b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_pwd_login_forget, "method 'onClick'");
        view7f080047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_pwd_login_phone_back, "method 'onClick'");
        view7f08004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_pwd_login_register, "method 'onClick'");
        view7f080048 = view;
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
        PwdLoginActivity target = this.target;
        // target is cleared on the next line, so a second unbind finds null here and throws
        // instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_pwd = null;
        target.bt_login = null;
        target.iv_isshow = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the view no longer keeps it reachable.
        view7f080051.setOnClickListener(null);
        view7f080051 = null;
        view7f080052.setOnClickListener(null);
        view7f080052 = null;
        view7f08004b.setOnClickListener(null);
        view7f08004b = null;
        view7f080047.setOnClickListener(null);
        view7f080047 = null;
        view7f08004a.setOnClickListener(null);
        view7f08004a = null;
        view7f080048.setOnClickListener(null);
        view7f080048 = null;
    }
}
