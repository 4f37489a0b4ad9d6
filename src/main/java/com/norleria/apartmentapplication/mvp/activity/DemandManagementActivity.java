/*
 * Shows a switch for whether the user is currently seeking a rental and lets them flip that
 * setting on the server. The starting status comes from the launching intent, and the switch
 * mirrors it. A tap sends the opposite value, and the local status and the switch change only when
 * the server answers with code 200. On any other answer, or on a network error, the switch is
 * reset to the last confirmed status.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求租管理
 * 开：表示有求租需求，我将寻找更加适合的房间。
 * 关：表示不需要求租，暂时不寻找房间。
 */
public class DemandManagementActivity extends BaseActivity {
    /**
     * Last status confirmed by the intent or the server: 0 means off, any non-zero value means on.
     */
    int status = 0;

    @BindView(R.id.quantity_switch)
    Switch mSwitch;

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras; a missing "status" key reads as 0.
        status = bundle.getInt("status");
    }

    @Override
    public void init() {
        mSwitch.setChecked(status == 0 ? false : true);
    }

    @Override
    public void setListener() {

    }

    /**
     * Tapping the back view returns -1 (RESULT_OK) and closes.
     */
    @OnClick({R.id.quantity_switch, R.id.act_back})
    public void onclicks(View v) {
        switch (v.getId()) {
            case R.id.quantity_switch:
                // The Switch has already toggled itself visually before this runs; close() later
                // sets it back to match status.
                close();
                break;
            case R.id.act_back:
                setResult(-1);
                finish();
                break;
        }
    }


    public void close() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtil.getString(mContext, "uuid"));
        // Sends the opposite of the current status: status 0 sends 1, and any non-zero status
        // sends 0.
        map.put("status", status == 0 ? 1 : 0);

        NetHelper.getInstance().postDataV3(mContext, "Landlord/Ver3/j_switch_ask", ResUtils.putParams(map, "Jhouse", "j_switch_ask"), new ModelSubscriber<String>(mContext,
                new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisArrayData(List<String> jsonList) {

                    }

                    @Override
                    public void analysisObjectData(String jsonString) {

                    }

                    // Only this callback changes state, and it treats a 200 code as success.
                    @Override
                    public void dealEmptyData(String errorMsg, int error) {
                        dismissProgress();
                        if (error == 200) {
                            ToastUtil.toastMsg(mContext, errorMsg.isEmpty() ? "成功" : errorMsg);

                            // After success, 1 becomes 0 and any other value becomes 1.
                            if (status == 1) {
                                status = 0;
                            } else {
                                status = 1;
                            }
                        }
                        // Runs on every reply, so a failed request restores the switch to the
                        // unchanged status.
                        mSwitch.setChecked(status == 0 ? false : true);
                    }
                }, "jsonString") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgress();
                mSwitch.setChecked(status == 0 ? false : true);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_management;
    }
}
