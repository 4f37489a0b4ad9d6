/*
 * Saves a house's ownership certificate. The attachment and certificate number from the given
 * detail object are wrapped in houseDetailDO with the house id and sent through updateHouse, and
 * the view's result is called only on success.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.AuthPermitContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthPermitPresenter extends BasePresenter<AuthPermitContract.View> implements AuthPermitContract.AuthPermitPresenter {

    @Override
    public void authPermit(Context context, String Id, HouseDetailBean.HouseDetailDO permit) {
        // Only these two fields of permit are sent, and permit must be non-null since its getters
        // are called.
        Map<String, Object> detailParams = new HashMap<>();
        detailParams.put("certificateAttach", permit.getCertificateAttach());
        detailParams.put("certificateNumber", permit.getCertificateNumber());
        Map<String, Object> params = new HashMap<>();
        params.put("id", Id);
        params.put("houseDetailDO", detailParams);

        KsNetRequestUtils.Companion.updateHouse(context, params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Progress closes on every reply even though this method never shows it.
                mView.dismissProgress();
                if (msg.what == 0) {
                    mView.result();
                }
            }
        });
    }
}
