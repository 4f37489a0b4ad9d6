/*
 * Lets the user switch account role. Tapping the tenant or landlord view sends a role-change
 * request, and when the handler later receives a success message it opens the next screen for that
 * role. The requested role is kept in a field because the handler sees only the message, not the
 * request. Progress is shown when a request starts and dismissed on any reply.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改角色选择界面
 */
public class ChooseRoleActivity extends BaseActivity {


    /**
     * Last requested role, set before the request is sent: 1 for landlord, 2 for tenant. It stays
     * 0 until a tap, and with 0 a success reply opens nothing.
     */
    int role = 0;

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.tv_tenant, R.id.tv_landlord})
    public void onclicks(View v) {
        switch (v.getId()) {
            case R.id.tv_tenant://租客
                changeRole(mContext, 2);
                break;
            case R.id.tv_landlord:
                changeRole(mContext, 1);
                break;
        }
    }

    public void changeRole(Context mContext, int role) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("rule", role);
        this.role = role;
        KsNetRequestUtils.Companion.changeRole(mContext, map, handler);
    }

    /**
     * Created without a Looper, so it runs on the thread that built the activity. Only what 0 is
     * acted on; any other message just dismisses the progress.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {

                case 0:
                    if (role == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("source", 0);
                        // The landlord path leaves this screen open, while the tenant path below
                        // finishes it.
                        IntentUtils.startActivity(mContext, LandLordIntroduceActivity.class, bundle);

                    } else if (role == 2) {
                        //成为租客后直接跳转到填写需求界面
                        MyApplication.ChooseROLE = true;
                        Intent intent = new Intent(mContext, AddRentalDemandActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", null);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }


                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_choose;
    }

    @Override
    public void getData() {

    }
}
