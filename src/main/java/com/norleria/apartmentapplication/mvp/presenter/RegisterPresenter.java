/*
 * Runs the sign-in flows for the app: phone registration, phone login, SMS code requests and
 * WeChat login, each as a request through NetHelper whose callback reads the view or calls the
 * next step. On success the steps chain as register → login → getUserInfo → loginJMessage, or
 * WXLogin → getUserInfo → loginJMessage, ending in toMainActivity. State passes between steps
 * through shared preferences (token, uuid, phone, profile fields) rather than through fields, and
 * every step reads its inputs from mView. Most steps show progress, and failures or the final
 * JMessage result dismiss it.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.norleria.apartmentapplication.mvp.activity.BindingThePhoneActivity;
import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.norleria.apartmentapplication.mvp.contract.RegisterContract;
import com.norleria.apartmentapplication.retrofit.BaseSubscriber;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.JMessageUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.UnicodeChange;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {


    /**
     * 注册账号
     *
     * @param context
     */
    @Override
    public void register(final Context context) {
        // Progress shown here stays up on success, because login is called straight from the reply
        // and shows it again.
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        map.put("password", mView.getPassword());
        // The SMS code goes out as "verify" only when the view returns a non-empty one, so a blank
        // field leaves the key out of the request.
        if (!TextUtils.isEmpty(mView.getSMS())) {
            map.put("verify", mView.getSMS());
        }
        // putParams labels the map with the "User" module and the "sp_register" action; with the
        // "jsonObject" mode, analysisObjectData is the only result handler here that does any
        // work.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "User", "sp_register"),
                new ModelSubscriber<PwdBean>(context, new OnRequestResultCallBack<PwdBean>() {
                    @Override
                    public void analysisObjectData(PwdBean pwdBean) {
                        // The registration reply's fields are ignored: only the phone is stored,
                        // and login then reuses the same phone and SMS code from the view.
                        SpUtil.putSharedPreferencesString(context, "phone", mView.getPhone());
                        login(context);
                    }

                    @Override
                    public void analysisArrayData(List<PwdBean> pwdBeans) {
                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        mView.dismissProgress();
                        // Code 600 re-sends the registration with the same view values; other
                        // empty-data codes only hide the progress.
                        if (code == 600) {
                            register(context);
                        }
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs first, and the progress is then hidden so a
                        // failed request does not leave the dialog on screen.
                        super.onError(e);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * 登陆
     *
     * @param context
     */
    public void login(final Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        map.put("code", mView.getSMS());
        // The four WeChat fields are added only when the view has a non-null, non-empty openid, so
        // a plain phone login sends just phone and code.
        if (mView.getOpenid() != null && !mView.getOpenid().equals("")) {
            map.put("wx_openid", mView.getOpenid());
            map.put("nickname", mView.getNickname());
            map.put("avatar", mView.getAvatar());
            map.put("unionid", mView.getUnionid());
        }
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "User", "login_phone"),
                new ModelSubscriber<PwdBean>(context, new OnRequestResultCallBack<PwdBean>() {
                    @Override
                    public void analysisObjectData(PwdBean pwdBean) {

                        // token, uuid, phone, nickname and headimgurl are stored before getUserInfo
                        // starts, so the rest of the chain can read them from shared preferences.
                        SpUtil.putSharedPreferencesString(context, "token", pwdBean.getSession());
                        // These values come from the login reply, except phone, which is taken
                        // from the view.
                        SpUtil.putSharedPreferencesString(context, "uuid", pwdBean.getUuid());
                        SpUtil.putSharedPreferencesString(context, "phone", mView.getPhone());
                        SpUtil.putSharedPreferencesString(context, "nickname", pwdBean.getNickname());
                        SpUtil.putSharedPreferencesString(context, "headimgurl", pwdBean.getAvatar());
                        getUserInfo(context);
                    }

                    @Override
                    public void analysisArrayData(List<PwdBean> pwdBeans) {
                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        mView.dismissProgress();
                        // A "请登录" ("please log in") message is only logged and ends the attempt
                        // without calling getErro, so the view gets no error callback for it.
                        if (mess.equals("请登录")) {
                            Log.e("code", "你还没有绑定账号哦");
                            return;
                        }
                        // Code 600 starts a retry and returns before getErro.
                        if (code == 600) {
                            login(context);
                            return;
                        }
                        mView.getErro();
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                        // A transport failure is reported to the view through getErro, the same as
                        // an empty reply that is neither "请登录" nor code 600.
                        mView.getErro();
                    }
                });
    }

    /**
     * 发送短信
     *
     * @param context
     */
    @Override
    public void sendSms(Context context) {
        // No progress dialog is shown for SMS sending; the view reacts only through showMessage,
        // countDown and reSend.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        // A raw ResponseBody subscriber is used here instead of ModelSubscriber, so the status and
        // message are parsed by hand below.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Vcode", "sms"),
                new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage("", "短信发送失败");
                        postReSend();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {

                            // The body is run through UnicodeChange.decode before JSON parsing; a
                            // missing "status" or "msg" key throws JSONException, which goes to
                            // the resend path below.
                            String s = UnicodeChange.decode(responseBody.string());
                            JSONObject object = new JSONObject(s);
                            int status = object.getInt("status");
                            final String msg = object.getString("msg");
                            // Only status 200 starts the countdown; any other status shows the
                            // server's msg and lets the user request a new code.
                            if (status == 200) {
                                mView.showMessage("", "短信发送成功");
                                mView.countDown();
                            } else {
                                mView.showMessage("", msg);
                                // This inline post does the same as postReSend.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.reSend();
                                    }
                                });
                            }

                        } catch (IOException e) {
                            // IO and JSON failures are logged and let the user send again.
                            e.printStackTrace();
                            postReSend();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            postReSend();
                        }
                    }
                });
    }

    @Override
    public void WXLogin(final Context context) {
        // The WeChat authorization code from the view is the only request parameter.
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("code", mView.getWxCode());
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "User", "wx_login"),
                new ModelSubscriber<PwdBean>(context, new OnRequestResultCallBack<PwdBean>() {
                    @Override
                    public void analysisObjectData(PwdBean pwdBean) {
                        mView.dismissProgress();
                        // A reply with no session stores the WeChat profile and opens
                        // BindingThePhoneActivity instead of going on to getUserInfo; the progress
                        // was already dismissed above.
                        if (pwdBean.getSession() == null) {
                            SpUtil.putSharedPreferencesString(context, "openid", pwdBean.getOpenid());
                            SpUtil.putSharedPreferencesString(context, "nickname", pwdBean.getNickname());
                            SpUtil.putSharedPreferencesString(context, "headimgurl", pwdBean.getHeadimgurl());
                            SpUtil.putSharedPreferencesString(context, "unionid", pwdBean.getUnionid());
                            Intent intent = new Intent(context, BindingThePhoneActivity.class);
                            context.startActivity(intent);
                            context.fileList();

                        } else {
                            // With a session, the reply is treated like a phone login: token and
                            // uuid are stored, and phone is taken from the view.
                            SpUtil.putSharedPreferencesString(context, "token", pwdBean.getSession());
                            SpUtil.putSharedPreferencesString(context, "uuid", pwdBean.getUuid());
                            SpUtil.putSharedPreferencesString(context, "phone", mView.getPhone());
                            getUserInfo(context);
                        }
                    }

                    @Override
                    public void analysisArrayData(List<PwdBean> pwdBeans) {

                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        mView.dismissProgress();
                        // Code 600 retries the WeChat login.
                        if (code == 600) {
                            // The retry re-reads getWxCode, so it sends the same code again.
                            WXLogin(context);
                        }
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                        mView.getErro();
                    }
                });
    }

    private void getUserInfo(final Context context) {
        // Runs after login or WXLogin has stored the uuid; the progress stays up until
        // loginJMessage finishes.
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        // uuid is read with an empty default; login stores it from the reply.
        map.put("uuid", SpUtil.getInstance(context).getString("uuid", ""));
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Member", "get_user_info"),
                new ModelSubscriber<UserInfoDetailBean>(context, new OnRequestResultCallBack<UserInfoDetailBean>() {
                    @Override
                    public void analysisObjectData(final UserInfoDetailBean userInfoDetailBean) {
                        // Stored user details are not written here; loginJMessage saves the bean
                        // once the JMessage call returns.
                        loginJMessage(context, userInfoDetailBean);
                    }

                    @Override
                    public void analysisArrayData(List<UserInfoDetailBean> list) {
                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        // Code 600 reissues the request, then the progress is dismissed; any other
                        // empty reply just dismisses the progress and ends the chain.
                        if (code == 600) getUserInfo(context);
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

    /**
     * Logs into JMessageClient with the user's u_jiguang value as the username and a fixed
     * password; gotResult receives 0 on success.
     */
    public void loginJMessage(final Context context, final UserInfoDetailBean userInfoDetailBean) {
        JMessageClient.login(userInfoDetailBean.getU_jiguang(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    // The whole bean is saved before the nickname update, and exceptions from
                    // UpdateUserNick are caught so they cannot stop navigation.
                    SpUtil.putSharedPreferencesObj(context, userInfoDetailBean);
                    try {
                        JMessageUtils.UpdateUserNick(userInfoDetailBean.getNickname(), userInfoDetailBean.getAvatar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The main screen is opened with a new, empty PwdBean.
                    mView.toMainActivity(new PwdBean());
                } else {
                    // On a non-zero result both branches save the bean and open the main screen,
                    // so the user gets in whatever baseUrl holds.
                    if (NetHelper.baseUrl.contains("dev")){
                        SpUtil.putSharedPreferencesObj(context, userInfoDetailBean);
                        mView.toMainActivity(new PwdBean());
                    } else {
                        SpUtil.putSharedPreferencesObj(context, userInfoDetailBean);
                        mView.toMainActivity(new PwdBean());
                    }
                }
                // Runs after every outcome, ending the progress first shown at the start of the
                // chain.
                mView.dismissProgress();
            }
        });
    }

    /**
     * Posting through mHandler runs reSend on that handler's thread instead of the network
     * callback thread; the SMS error and parse-failure paths all come here.
     */
    private void postReSend() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.reSend();
            }
        });
    }
}
