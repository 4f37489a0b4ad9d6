/*
 * Connects ModifyPwdActivity's fields and click handler to its layout. The three edit fields and
 * the confirm button are looked up by id into the activity. The confirm, back and forget views all
 * forward clicks to onClick through debouncing listeners. unbind reverses this, and throws if
 * called a second time.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.apartmentapplication.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked there to reject a second call.
     */
    private ModifyPwdActivity target;

    /**
     * Confirm button view, the same instance as bt_sure; the next two fields hold the back and
     * forget views, and all three are kept so unbind can remove their listeners.
     */
    private View view2131296336;

    private View view2131296335;

    private View view2131296337;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if an id is missing or its view is not an EditText.
        target.et_pwdAgain = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_new_pwd_again, "field 'et_pwdAgain'", EditText.class);
        target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_old_pwd, "field 'et_oldPwd'", EditText.class);
        target.et_pwdNew = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_new_pwd, "field 'et_pwdNew'", EditText.class);
        // The confirm button needs both a field and a click listener, so it is found once and then
        // cast, rather than found by type.
        view = Utils.findRequiredView(source, R.id.act_modify_pwd_bt, "field 'bt_sure' and method 'onClick'");
        target.bt_sure = Utils.castView(view, R.id.act_modify_pwd_bt, "field 'bt_sure'", Button.class);
        view2131296336 = view;
        // onClick switches on the view id, so each listener passes the clicked view straight
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_modify_pwd_back, "method 'onClick'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_modify_pwd_forget, "method 'onClick'");
        view2131296337 = view;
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
        ModifyPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pwdAgain = null;
        target.et_oldPwd = null;
        target.et_pwdNew = null;
        target.bt_sure = null;

        // Clearing listeners drops the views' references to the anonymous listeners, which hold
        // the activity.
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
