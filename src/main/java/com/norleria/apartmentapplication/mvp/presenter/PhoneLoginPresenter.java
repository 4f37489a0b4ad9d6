/*
 * Logs in with a phone number and an SMS code, and requests that code. getSms posts the phone with
 * login "1" and reads the raw response itself: on status 200 it tells the view to start its
 * countdown, otherwise it shows the server message and lets the user resend. login posts phone and
 * code through ResUtils.putParams and, on success, saves token, uuid and phone before calling
 * getUserInfo. getUserInfo fetches and stores the profile by that uuid, then opens the main
 * screen.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.norleria.apartmentapplication.mvp.contract.PhoneLoginContract;
import com.norleria.apartmentapplication.retrofit.BaseSubscriber;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.UnicodeChange;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.IPhoneLoginView> implements PhoneLoginContract.IPhoneLoginPresenter {
    @Override
    public void login(final Context context) {
        // Progress shown here stays up through getUserInfo and is dismissed only when that chain
        // ends, or at once on empty data or error.
        mView.showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mView.getPhone());
        params.put("code", mView.getSMSCode());
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(params, "User", "login_phone"), new ModelSubscriber<PwdBean>(context, new OnRequestResultCallBack<PwdBean>() {
            @Override
            public void analysisObjectData(PwdBean pwdBean) {
                SpUtil.putSharedPreferencesString(context, "token", pwdBean.getSession());
                SpUtil.putSharedPreferencesString(context, "uuid", pwdBean.getUuid());
                SpUtil.putSharedPreferencesString(context, "phone", mView.getPhone());
                // Runs after the uuid write above because getUserInfo reads the uuid back under
                // that key.
                getUserInfo(context);
            }

            @Override
            public void analysisArrayData(List<PwdBean> returnArrayData) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                mView.dismissProgress();
                // The numeric code is turned into a string and passed as the first argument, with
                // the server message as the second.
                mView.showMessage(code + "", msg);
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void getSms(final Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mView.getPhone());
        params.put("login", "1");
        // Uses a BaseSubscriber of raw ResponseBody instead of ModelSubscriber, so status and msg
        // are parsed here.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(params, "Vcode", "sms"), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody s) {
                try {
                    // An OkHttp body can be read only once, so the string is taken a single time
                    // and reused.
                    String inputStream2String = UnicodeChange.decode(s.string());
                    LoggerUtil.e(inputStream2String);
                    JSONObject jsonObject = new JSONObject(inputStream2String);
                    int status = jsonObject.getInt("status");
                    // getString throws JSONException when "msg" is missing, so such a reply is
                    // only printed, even if its status is 200.
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // For example, status 200 shows the success text and starts the countdown,
                        // while status 500 toasts the server's msg and posts reSend.
                        mView.showMessage("", "短信发送成功");
                        mView.countDown();
                    } else {
                        ToastUtil.toastMsg(context, msg);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.reSend();
                            }
                        });

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored here, so neither countDown nor reSend is called and the
            // view stays as it was.
            @Override
            public void onError(Throwable t) {
            }

        });
    }

    /**
     * 获取用户数据
     */
    private void getUserInfo(final Context context) {
        Map<String, Object> params = new HashMap<>();
        // The default "" is sent when nothing is stored under "uuid".
        params.put("uuid", SpUtil.getInstance(context).getString("uuid", ""));
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(params, "Member", "get_user_info"), new ModelSubscriber<UserInfoDetailBean>(context, new OnRequestResultCallBack<UserInfoDetailBean>() {
            @Override
            public void analysisObjectData(UserInfoDetailBean userInfoDetailBean) {
                SpUtil.putSharedPreferencesObj(context, userInfoDetailBean);
                mView.toMainActivity(new PwdBean());
                mView.dismissProgress();
            }

            @Override
            public void analysisArrayData(List<UserInfoDetailBean> returnArrayData) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // A 600 code reissues the profile request, and progress is dismissed right after
                // in every case, including that retry.
                if (code == 600) {
                    getUserInfo(context);
                }
                mView.dismissProgress();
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
