/*
 * Settings screen that offers logout, back navigation and a change-password entry, and hands the
 * logout and role-switch requests to SettingPresenter. In init, the current role id is read from
 * the preference key "rule" and kept in a field. The presenter reads that field through roleId().
 * The role dialog overwrites the field before it calls changeRole, so the presenter sees the newly
 * picked value. The presenter reports back through loginOutSuccess or changeSuccess, which close
 * activities and move to the next screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.contract.SettingContrct;
import com.norleria.apartmentapplication.mvp.presenter.SettingPresenter;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;

public class SettingActivity extends BaseMvpActivity<SettingContrct.ISettingView, SettingPresenter> implements SettingContrct.ISettingView {
    /**
     * Bound to the logout text view; a click on it starts the presenter's logout request.
     */
    @BindView(R.id.act_setting_loginout)
    TextView tv_edit;
    @BindView(R.id.act_setting_back)
    LinearLayout actSettingBack;
    @BindView(R.id.act_setting_title)
    RelativeLayout actSettingTitle;
    /**
     * Role code as a string; the dialog sets it to "1", "2" or "3". It starts as the stored value
     * and is what roleId() returns, so it must be set before any presenter call that reads it.
     */
    private String roleId;
    String tv_role;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void getData() {

    }

    @Override
    public void init() {
        // The empty default means roleId is never null after init, so the equals() checks in the
        // dialog cannot throw. An empty value matches none of the three role branches.
        roleId = SpUtil.getInstance(this).getString("rule", "");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter sends the request and calls loginOutSuccess on this view when it
                // succeeds.
                mPresenter.loginOut(mContext);
            }
        });

        actSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.act_setting_modify_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ModifyPwdActivity.class));
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    /**
     * Called by the presenter after logout succeeds. It ends the JMessage session, opens the login
     * screen, clears every stored preference and asks AppManager to finish the activities it
     * tracks.
     */
    @Override
    public void loginOutSuccess() {
        //极光退出登录
        JMessageClient.logout();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        // Clearing preferences also removes the stored role under "rule", so the next session
        // cannot read the old role.
        SpUtil.clear(this);
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Called after a role switch succeeds. The running LandLordMainActivity is finished first,
     * then a new one is started with extra "statue" = "1", so the main screen is rebuilt rather
     * than resumed.
     */
    @Override
    public void changeSuccess() {
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        Intent intent = new Intent(this, LandLordMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("statue", "1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
        ToastUtil.toastMsg(this, "切换成功");
    }

    /**
     * The presenter reads the role to send through this getter; it returns the stored role or the
     * one just picked in the dialog.
     */
    @Override
    public String roleId() {
        return roleId;
    }

    /**
     * * 切换角色
     */
    private void changeRole() {
        // Builds a bottom dialog with three role choices. Each choice dismisses the dialog, writes
        // its code into roleId and asks the presenter to switch, which ends in changeSuccess.
        View view = View.inflate(this, R.layout.dialog_change_role, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The dialog is shown first. Its window is then given full width and wrapped height,
        // pinned to the bottom and given the inflated view as its content.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            // An empty BitmapDrawable replaces the default window background, so only the layout's
            // own background shows.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(wl);
            window.setContentView(view);

        }

        ImageView close = view.findViewById(R.id.dialog_change_role_close);
        TextView landlord = view.findViewById(R.id.dialog_change_role_landlord);
        TextView landlord2 = view.findViewById(R.id.dialog_change_role_landlord2);
        TextView tenant = view.findViewById(R.id.dialog_change_role_tenant);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        landlord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Set before changeRole so the presenter reads "1" through roleId().
                roleId = "1";
                mPresenter.changeRole(SettingActivity.this);
            }
        });

        tenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                roleId = "2";
                mPresenter.changeRole(SettingActivity.this);
            }
        });
        landlord2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                roleId = "3";
                mPresenter.changeRole(SettingActivity.this);


            }
        });

        // The current role is drawn in default_color and the other two in text_hint. For example,
        // roleId "2" highlights the tenant entry. If roleId matches none of the codes, the
        // layout's own colors stay.
        if (roleId.equals("1")) {
            landlord.setTextColor(getResources().getColor(R.color.default_color));
            landlord2.setTextColor(getResources().getColor(R.color.text_hint));
            tenant.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (roleId.equals("2")) {
            tenant.setTextColor(getResources().getColor(R.color.default_color));
            landlord.setTextColor(getResources().getColor(R.color.text_hint));
            landlord2.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (roleId.equals("3")) {
            tenant.setTextColor(getResources().getColor(R.color.text_hint));
            landlord.setTextColor(getResources().getColor(R.color.text_hint));
            landlord2.setTextColor(getResources().getColor(R.color.default_color));

        }
    }
}
