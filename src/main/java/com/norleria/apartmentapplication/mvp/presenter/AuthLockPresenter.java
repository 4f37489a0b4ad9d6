/*
 * Loads the lock option list and saves a chosen lock onto a house. getLockList posts a timestamp
 * through ResUtils.putParams to get_lock_list, gives the returned array to the view and retries on
 * code 600. authLock sends the lock attachment id, serial number and type inside houseDetailDO
 * with the house id via updateHouse, and closes the screen on success.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;
import com.norleria.apartmentapplication.mvp.contract.AuthLockContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthLockPresenter extends BasePresenter<AuthLockContract.View> implements AuthLockContract.AuthLockPresenter {

    @Override
    public void getLockList(Context context) {
        Map<String, Object> params = new HashMap<>();
        // strtime carries the current time in whole seconds; for example 1234567 ms becomes
        // "1234".
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        // This method never shows progress, yet each outcome dismisses it.
        NetHelper.getInstance().postData(context, "Landlord/Ver2/get_lock_list", ResUtils.putParams(params, "House", "get_lock_list")
                , new ModelSubscriber<LockBean>(context, new OnRequestResultCallBack<LockBean>() {
                    @Override
                    public void analysisObjectData(LockBean data) {
                        mView.dismissProgress();
                    }

                    @Override
                    public void analysisArrayData(List<LockBean> data) {
                        mView.dismissProgress();
                        mView.getLockList(data);
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        // Code 600 repeats the request before progress is closed; other codes only
                        // close it.
                        if (code == 600) {
                            getLockList(context);
                        }
                        mView.dismissProgress();
                    }
                }, "jsonArray") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                    }
                });

    }

    @Override
    public void authLock(Context context, String houseId, HouseDetailBean.HouseDetailDO lockInfo) {
        // Only these three lock fields go into houseDetailDO, and lockInfo must be non-null since
        // its getters are called.
        Map<String, Object> detailParams = new HashMap<>();
        detailParams.put("lockAttachId", lockInfo.getLockAttachId());
        detailParams.put("lockSerialNumber", lockInfo.getLockSerialNumber());
        detailParams.put("lockType", lockInfo.getLockType());
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseId);
        params.put("houseDetailDO", detailParams);
        KsNetRequestUtils.Companion.updateHouse(context, params, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                // On what == 0 the context is cast to Activity and finished, so callers must pass
                // an Activity or this throws ClassCastException.
                if (msg.what == 0) {
                    ((Activity)context).finish();
                }
            }
        });
    }
}
