/*
 * Runs the electronic signing of a rental contract against the Sign endpoints. getCode asks the
 * server to text a code to the view's phone and starts the view's countdown. commit and
 * landlordSign then send the signature and that code, for the tenant and for the landlord. Every
 * field is read from the view when the request is built. A 600 status re-sends the same request
 * from the start, reading the view again.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;
import com.norleria.apartmentapplication.mvp.bean.TenantRentSuccessBean;
import com.norleria.apartmentapplication.mvp.contract.SignContractContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租房合同电子签约: the SMS code to the signer's phone, the tenant's signature (commit) and the
 * landlord's signature (landlordSign). The signature picture travels as Base64 under "sign".
 */
public class SignContractPresenter extends BasePresenter<SignContractContract.ISignContractView> implements SignContractContract.ISignContractPresenter {

    @Override
    public void getCode(final Context context) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());


        // In "jsonObject" mode with a String type, ModelSubscriber hands the decrypted text
        // straight to analysisObjectData; only its arrival matters here, so the countdown starts
        // and the text is ignored.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Sign", "qian_sms"), new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {

            @Override
            public void analysisObjectData(String data) {
                mView.countDown();
            }

            @Override
            public void analysisArrayData(List<String> data) {

            }

            // A non-200 status, a failed sign check or an empty 200 answer all arrive here, and
            // reSend lets the user ask for a new code.
            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    getCode(context);
                } else {
                    mView.reSend();
                    mView.showMessage("", message);
                }
            }

        }, "jsonObject") {
            // A transport failure shows no message beyond the log in BaseSubscriber; the view is
            // only put back into its re-send state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.reSend();
            }
        });


    }

    /**
     * 租客签约: the draft contract (tempid) of the house, from the start date, with the signature
     * and the SMS code.
     */
    @Override
    public void commit(final Context context) {
        // The loading dialog stays up until one of the three outcomes below turns it off; on a 600
        // re-send it is left on and commit turns it on again.
        mView.showDialogLoading(true);
        Map<String, Object> map = new HashMap<>();
        map.put("tempid", mView.getTempId());
        map.put("house", mView.getHomeId());
        map.put("shengxiao", mView.getDate());
        map.put("sign", mView.getSignView());
        map.put("code", mView.getCode());


        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Sign", "zuke_qian"), new ModelSubscriber<TenantRentSuccessBean>(context, new OnRequestResultCallBack<TenantRentSuccessBean>() {

            // Gson parses TenantRentSuccessBean from the decrypted data, with the type taken from
            // this callback's type argument by ModelSubscriber.
            @Override
            public void analysisObjectData(TenantRentSuccessBean data) {
                mView.showDialogLoading(false);
                mView.signSuccess(data);
            }

            @Override
            public void analysisArrayData(List<TenantRentSuccessBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    commit(context);
                } else {
                    mView.showDialogLoading(false);
                    mView.showMessage("", message);
                }
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showDialogLoading(false);
            }
        });


    }

    /**
     * 房东签约: the landlord signs the order the tenant has signed.
     */
    public void landlordSign(final Context context) {
        mView.showDialogLoading(true);
        Map<String, Object> map = new HashMap<>();
        // The id of the order the tenant signed; unlike commit, no house, draft or date goes with
        // the landlord's signature.
        map.put("id", mView.getSignId());
        map.put("sign", mView.getSignView());
        map.put("code", mView.getCode());


        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Sign", "fangdong_qian"), new ModelSubscriber<LoanBean>(context, new OnRequestResultCallBack<LoanBean>() {

            @Override
            public void analysisObjectData(LoanBean data) {
                mView.showDialogLoading(false);
                mView.landlordSignSuccess(data);
            }

            @Override
            public void analysisArrayData(List<LoanBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    landlordSign(context);
                } else {
                    mView.showDialogLoading(false);
                    mView.showMessage("", message);
                }
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showDialogLoading(false);
            }
        });


    }
}
