/*
 * Runs a loan contract signing screen through three requests to the Loan module. getHeTong calls
 * create_order for the contract data. getCode calls hetong_qian with signaType 1 to have a code
 * sent, and commit calls hetong_qian with signaType 2 plus the code the user entered. All three
 * read the record id from mView.getId(), and each repeats itself on a code 600 empty reply.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;
import com.norleria.apartmentapplication.mvp.contract.LoanSignContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanSignPresenter extends BasePresenter<LoanSignContract.ILoanSignContractView> implements LoanSignContract.ILoanSignContractPresenter {

    @Override
    public void getCode(final Context context) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", mView.getId());
        // signaType 1 marks the code request, and commit reuses the same function with 2.
        map.put("signaType", 1);


        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map,"Loan","hetong_qian"), new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {

            @Override
            public void analysisObjectData(String data) {
                // Success only starts the countdown; the returned string is not used.
                mView.countDown();
            }

            @Override
            public void analysisArrayData(List<String> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    getCode(context);
                } else {
                    // Any other empty reply, like a transport error, re-enables sending.
                    mView.reSend();
                }
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.reSend();
            }
        });


    }

    @Override
    public void commit(final Context context) {
        // The loading dialog is closed on success, on error and on non-600 empty replies. A 600
        // reply leaves it open while commit runs again.
        mView.showDialogLoading(true);
        Map<String, Object> map = new HashMap<>();
        map.put("id", mView.getId());
        map.put("signaType", 2);
        map.put("code", mView.getCode());


        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map,"Loan","hetong_qian"), new ModelSubscriber<LoanBean>(context, new OnRequestResultCallBack<LoanBean>() {

            @Override
            public void analysisObjectData(LoanBean data) {
                // signSuccess receives the bean before the loading dialog is closed.
                mView.signSuccess(data);
                mView.showDialogLoading(false);
            }

            @Override
            public void analysisArrayData(List<LoanBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    commit(context);
                } else {
                    mView.showDialogLoading(false);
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


    public void getHeTong(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        // Only the id is sent for create_order.
        map.put("id", mView.getId());


        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map,"Loan","create_order"), new ModelSubscriber<LoanBean>(context, new OnRequestResultCallBack<LoanBean>() {

            @Override
            public void analysisObjectData(LoanBean data) {
                // The view gets the contract bean before progress is dismissed. A code 600 reply
                // keeps progress up while getHeTong runs again.
                mView.getHetong(data);
                mView.dismissProgress();
            }

            @Override
            public void analysisArrayData(List<LoanBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    getHeTong(context);
                } else {
                    mView.dismissProgress();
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
