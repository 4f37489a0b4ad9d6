/*
 * Drives the settings screen's two server actions. loginOut shows progress, posts the
 * Member/logout envelope built by ResUtils.putParams, then either tells the view of success or
 * shows the status and message. changeRole sends the view's role id through KsNetRequestUtils and
 * reports the outcome from a main-thread Handler message. Neither method keeps state of its own;
 * each reads what it needs from mView at call time.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.contract.SettingContrct;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs the session out on the server (Member/logout) and switches the role (Member/change_rule).
 */
public class SettingPresenter extends BasePresenter<SettingContrct.ISettingView> implements SettingContrct.ISettingPresenter {

    @Override
    public void loginOut(final Context context) {
        mView.showProgress();
        // The mode is "jsonString", so ModelSubscriber hands a verified 200 answer to
        // dealEmptyData, not to analysisObjectData; that is why both analysis methods stay empty.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(new HashMap<String, Object>(), "Member", "logout"),
                new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisObjectData(String data) {
                    }

                    @Override
                    public void analysisArrayData(List<String> list) {
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mView.dismissProgress();
                        // Progress is dismissed first. A 600 status calls loginOut again, which
                        // shows it anew. Any other status is shown with its number as text, so 401
                        // becomes "401".
                        if (code == 200) {
                            mView.loginOutSuccess();
                        } else if (code == 600) {
                            loginOut(context);
                        } else {
                            mView.showMessage(code + "", msg);
                        }
                    }
                }, "jsonString") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                    }
                });
    }

    @Override
    public void changeRole(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("rule", mView.roleId());
        // The Handler is bound to the main looper, so handleMessage runs where the view may be
        // touched; what 0 counts as success, any other value as failure.
        KsNetRequestUtils.Companion.changeRole(context, map, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    mView.changeSuccess();
                } else {
                    mView.showMessage("", "切换失败");
                }
            }
        });
    }
}
