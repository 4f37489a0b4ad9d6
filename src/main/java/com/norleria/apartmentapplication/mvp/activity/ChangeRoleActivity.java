/*
 * Lets the user switch role by tapping one of three options. Each tap stores a role code in the
 * role field and sends it through KsNetRequestUtils.changeRole under the key "rule". On a reply
 * with code 0, AppManager is asked to finish LandLordMainActivity, a new one is started, and this
 * screen closes. Any other reply leaves the screen as it is.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 房东房客身份切换
 */
public class ChangeRoleActivity extends BaseActivity {
    @BindView(R.id.act_change_role_landlord)
    TextView actChangeRoleLandlord;
    @BindView(R.id.act_change_role_tenant)
    TextView actChangeRoleTenant;
    /**
     * Holds the code chosen by the last tap; changeRole reads it from here instead of taking it as
     * a parameter.
     */
    private String role;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_role;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * act_change_role_landlord2 has no field but still has a click binding. It maps to code "3",
     * while the landlord and tenant views map to "1" and "2".
     */
    @OnClick({R.id.act_change_role_landlord, R.id.act_change_role_landlord2, R.id.act_change_role_tenant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_change_role_landlord:
                role = "1";
                changeRole(this);
                break;
            case R.id.act_change_role_landlord2:
                role = "3";
                changeRole(this);
                break;
            case R.id.act_change_role_tenant:
                role = "2";
                changeRole(this);
                break;
        }
    }

    /**
     * Reads role from the field, so it relies on onViewClicked having set it first. If it is
     * called before any tap, the map value is null.
     */
    public void changeRole(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("rule", role);
        KsNetRequestUtils.Companion.changeRole(context, map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // No progress state is shown or cleared here, so a reply other than 0 simply
                // leaves the screen as it was.
                switch (msg.what) {
                    case 0:
                        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
                        Intent intent = new Intent(ChangeRoleActivity.this, LandLordMainActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }

}
