/*
 * Handles the form for adding or updating a rental demand. getLabel loads the selectable labels
 * through a Handler callback, and addOrUpdate submits the form map, moving to the next screen only
 * on a code-200 reply. UpdateDemand sends a member id to the demand-collection action.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.contract.AddRentalDemandContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.BaseSubscriber;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RentalDemandPresenter extends BasePresenter<AddRentalDemandContract> implements AddRentalDemandContract.AddRentalDemandPreserter {
    @Override
    public void getLabel(Context context) {
        mView.showProgress();
        // KsNetRequestUtils reports back through this Handler; progress is dismissed before the
        // result is checked, so it also closes on failure.
        KsNetRequestUtils.Companion.getLabel(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                // Only what == 0 is handled; the labels arrive as a JSON string under the "list"
                // key of the message data.
                if (msg.what == 0) {
                    try {
                        // A parse failure is only printed, so the view then gets no showLabel call
                        // at all.
                        List<LabelBean> list = new Gson().fromJson(msg.getData().getString("list"), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        mView.showLabel(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void addOrUpdate(final Context context, Map<String, Object> map) {
        mView.showProgress();
        // Unlike the other calls, this one passes an explicit path as the second argument,
        // together with the "Jhouse"/"j_add_ask" parameters, and uses "jsonString" mode.
        NetHelper.getInstance().postDataV3(context, "Landlord/Ver3/j_add_ask", ResUtils.putParams(map, "Jhouse", "j_add_ask"),
                new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisArrayData(List<String> list) {

                    }

                    @Override
                    public void analysisObjectData(String string) {

                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        mView.dismissProgress();
                        // Success is detected here, not in analysisObjectData: a code-200 reply
                        // moves on and shows the server message, or "成功" when that message is
                        // empty.
                        if (code == 200) {
                            mView.toNext();
                            ToastUtil.toastMsg(context, mess.isEmpty() ? "成功" : mess);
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
    public void UpdateDemand(Context context, String memberId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // The reply and any error are ignored; no progress is shown and the view is never
        // notified.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_ask_collection"),
                new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

}
