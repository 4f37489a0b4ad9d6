/*
 * Binds a tenant's bank card in three server steps under Auth. getBankType sends the card number
 * and gives the view the recognised bank or null. getCode sends number, type and phone, and keeps
 * the answer's requestno in the view while the countdown runs. commit sends all of these with the
 * typed code and that requestno, so it relies on getCode having run first. On success the card is
 * also saved to shared preferences, and a 600 status makes any step re-send itself.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.BankBean;
import com.norleria.apartmentapplication.mvp.bean.RePayPlanCodeBean;
import com.norleria.apartmentapplication.mvp.contract.TenantBindingBankContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租客绑定银行卡: recognises the card's bank, sends the SMS code for the card's phone (the answer's
 * requestno goes back with the code) and binds the card. The card number, type and phone are read
 * from the view on every call.
 */
public class TenantBindingBankPresenter extends BasePresenter<TenantBindingBankContract.ITenantBindingBankView>
        implements TenantBindingBankContract.ITenantBindingBankPresenter {

    @Override
    public void getBankType(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("bankno", mView.bankNumber());

        // Progress is turned off on every path below; a 600 answer dismisses it and getBankType
        // shows it again for the re-send.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Auth", "shibie_bank"),
                new ModelSubscriber<BankBean>(context, new OnRequestResultCallBack<BankBean>() {
                    @Override
                    public void analysisObjectData(BankBean data) {
                        mView.dismissProgress();
                        mView.getBankType(data);
                    }

                    @Override
                    public void analysisArrayData(List<BankBean> data) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mView.dismissProgress();
                        if (code == 600) {
                            getBankType(context);
                        } else {
                            // An unrecognised card has no type; the view goes on to the code.
                            mView.getBankType(null);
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

    /**
     * No progress here; the view's countdown and reSend stand for the request's state instead.
     */
    public void getCode(final Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankno", mView.bankNumber());
        map.put("banktype", mView.getBankType());
        map.put("phone", mView.getPhone());

        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Auth", "bank_sms"),
                new ModelSubscriber<RePayPlanCodeBean>(context, new OnRequestResultCallBack<RePayPlanCodeBean>() {
                    // The requestno goes to the view before the countdown, so commit can send it
                    // back with the code; Gson parses the RePayPlanCodeBean from the decrypted
                    // data.
                    @Override
                    public void analysisObjectData(RePayPlanCodeBean data) {
                        mView.requestno(data.getRequestno());
                        mView.countDown();
                    }

                    @Override
                    public void analysisArrayData(List<RePayPlanCodeBean> data) {

                    }

                    // Any non-200 status, a failed sign check or an empty 200 answer ends here,
                    // and the view is made ready to ask again.
                    @Override
                    public void dealEmptyData(String msg, int code) {
                        if (code == 600) {
                            getCode(context);
                        } else {
                            mView.reSend();
                            mView.showMessage("", msg);
                        }
                    }
                }, "jsonObject") {
                    // A failed request only logs through super and restores the re-send state; no
                    // message is shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.reSend();
                    }
                });
    }

    @Override
    public void commit(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("bankno", mView.bankNumber());
        map.put("banktype", mView.getBankType());
        map.put("phone", mView.getPhone());
        map.put("code", mView.getCode());
        // The requestno saved from getCode's answer; a commit before any getCode sends whatever
        // the view returns at that point.
        map.put("requestno", mView.getRequestno());

        // With a String type in "jsonObject" mode, a non-empty 200 answer goes to
        // analysisObjectData as raw text. An empty one goes to dealEmptyData with code 200 and
        // shows msg instead of calling addSuccess.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Auth", "add_bank"),
                new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisObjectData(String data) {
                        // Stored as the bank check would store them, for the loan screens.
                        SpUtil.putSharedPreferencesString(context, "bankno", mView.bankNumber());
                        SpUtil.putSharedPreferencesString(context, "banktype", mView.getBankType());
                        SpUtil.putSharedPreferencesString(context, "bankphone", mView.getPhone());
                        // The three stored values are read from the view when the answer arrives,
                        // not from the map that was sent, so edits made during the request are
                        // what gets stored.
                        mView.dismissProgress();
                        mView.addSuccess();
                    }

                    @Override
                    public void analysisArrayData(List<String> data) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        mView.dismissProgress();
                        if (code == 600) {
                            commit(context);
                        } else {
                            mView.showMessage("", msg);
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
