/*
 * Sends a landlord's bank card to the server in two steps. checkBank posts the card number as
 * "shibie_bank", gives the returned BankBean to the view, then calls addHomeMsg. addHomeMsg posts
 * the number and bank type to "Landlord/Ver2/add_bank_rz", and on success saves both in shared
 * preferences and tells the view. Each request shows progress first and hides it on success, empty
 * result or error. An empty result with code 600 sends the same request again.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.BankBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgFourContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHomeMsgFourPresenter extends BasePresenter<AddHomeMsgFourContract.IAddHomeMsgFourView>
        implements AddHomeMsgFourContract.IAddHomeMsgFourPresenter {
    @Override
    public void addHomeMsg(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();

        // The values are read from the view at the moment the request is built.
        map.put("bankno", mView.getBankNumber());
        map.put("banktype", mView.getBankType());

        NetHelper.getInstance().postDataV3(context, "Landlord/Ver2/add_bank_rz", ResUtils.putParams(map, "Auth", "add_bank_rz"),
                new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisObjectData(String data) {
                        // The number and type are read from the view again when the response
                        // arrives, so the saved values are what the view holds at that time, not
                        // the values that were sent.
                        SpUtil.putSharedPreferencesString(context, "bankno", mView.getBankNumber());
                        SpUtil.putSharedPreferencesString(context, "banktype", mView.getBankType());
                        mView.addSuccess();
                        mView.dismissProgress();
                    }

                    @Override
                    public void analysisArrayData(List<String> data) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mView.dismissProgress();
                        mView.clear();
                        // Code 600 sends the same request again by calling this method, which
                        // shows progress once more; for any other code the view is only cleared.
                        if (code == 600)
                            addHomeMsg(context);
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and only then is the
                        // progress indicator hidden.
                        super.onError(e);
                        mView.dismissProgress();
                    }
                });
    }

    @Override
    public void checkBank(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("bankno", mView.getBankNumber());

        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Auth", "shibie_bank"),
                new ModelSubscriber<BankBean>(context, new OnRequestResultCallBack<BankBean>() {
                    @Override
                    public void analysisObjectData(BankBean data) {
                        mView.dismissProgress();
                        mView.getBankType(data);
                        // Registration is sent only after recognition returns an object, and only
                        // after the view has received that object.
                        addHomeMsg(context);
                    }

                    @Override
                    public void analysisArrayData(List<BankBean> data) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mView.dismissProgress();
                        // On an empty result the view gets a new, empty BankBean, and addHomeMsg
                        // is not called.
                        mView.getBankType(new BankBean());
                        if (code == 600) {
                            checkBank(context);
                        }
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();

                    }
                });
    }
}
