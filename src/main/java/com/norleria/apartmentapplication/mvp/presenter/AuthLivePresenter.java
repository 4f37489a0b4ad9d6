/*
 * Saves one utility card number for a house. It sends the number through updateHouse inside a
 * houseDetailDO map next to the house id. The type picks the field: 0 for water, 1 for electric, 2
 * for gas.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.contract.AuthLiveContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthLivePresenter extends BasePresenter<AuthLiveContract.View> implements AuthLiveContract.AuthLivePresenter {
    @Override
    public void authLive(Context context, String id, int type, String card) {
        Map<String, String> detailParams = new HashMap<>();
        // Any other type leaves detailParams empty, and the update is still sent with an empty
        // houseDetailDO.
        if (type == 0) {
            detailParams.put("waterCardNumber", card);
        } else if (type == 1) {
            detailParams.put("electricCardNumber", card);
        } else if (type == 2) {
            detailParams.put("gasCardNumber", card);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("houseDetailDO", detailParams);

        KsNetRequestUtils.Companion.updateHouse(context, params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                // Progress closes on any reply; result is called only on what == 0.
                if (msg.what == 0) {
                    mView.result();
                }
            }

        });
    }
}
