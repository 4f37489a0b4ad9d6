/*
 * Signs in with phone and password, then loads the member profile before leaving the screen. login
 * builds a request whose "param" is the AES-encrypted JSON of the two credentials and whose "sign"
 * is an MD5 over fixed strings plus the sorted parameter names. On success it saves the session
 * token, phone and uuid, and getUserInfo reads that uuid back to fetch and store the profile. The
 * progress indicator stays up across both requests and is dismissed by whichever callback ends the
 * chain.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.norleria.apartmentapplication.mvp.contract.LoginContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AES;
import com.norleria.apartmentapplication.utils.MD5;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.xujl.task.RxExecutor;
import com.xujl.task.RxHelper;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {
    @Override
    public void login(final Context context) {
        mView.showProgress();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("mod", "User");
        userMap.put("fun", "login");

        // The comparator gives plain natural string order, the same order a TreeMap uses by
        // default, so with keys "password" and "phone" the loop below appends "passwordphone".
        Map<String, String> signMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuffer stringBuilder = new StringBuffer();
        signMap.put("password", mView.getPassword());
        signMap.put("phone", mView.getPhone());

        // the signature covers the sorted parameter names only
        for (String key : signMap.keySet()) {
            stringBuilder.append(key);
        }

        // Built from the same sorted map, so the encrypted JSON carries the password and phone
        // values that the signature string leaves out.
        JSONObject jsonObject = new JSONObject(signMap);

        try {
            // Example: the hashed string is "User", the fixed string, "passwordphone", the fixed
            // string again, then "login".
            String aes = "User" + "YOUR_SIGN_SECRET" + stringBuilder + "YOUR_SIGN_SECRET" + "login";
            userMap.put("sign", MD5.md5(aes));
            userMap.put("param", AES.Encrypt(jsonObject.toString(), CommomData.AES_KEY));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled before posting so a second tap cannot start a parallel login; only the error
        // path and the non-600 empty-data path turn it back on, while success leaves the screen.
        mView.enableLoginBtn(false);
        NetHelper.getInstance().postData(context, "Landlord/Apino/login", userMap, new ModelSubscriber<PwdBean>(context, new OnRequestResultCallBack<PwdBean>() {
            @Override
            public void analysisObjectData(PwdBean pwdBean) {
                SpUtil.putSharedPreferencesString(context, "token", pwdBean.getSession());
                // The phone is read from the view again when the response arrives, so this stores
                // whatever the field holds at that moment.
                SpUtil.putSharedPreferencesString(context, "phone", mView.getPhone());
                SpUtil.putSharedPreferencesString(context, "uuid", pwdBean.getUuid());
                // Must follow the uuid write above, because getUserInfo reads the uuid back under
                // the same key.
                getUserInfo(context);
            }

            @Override
            public void analysisArrayData(List<PwdBean> returnArrayData) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                mView.dismissProgress();
                // A 600 code starts the whole login again, with a new progress display and a new
                // signature; every other code re-enables the button after a 2000 ms delay.
                if (code == 600) {
                    login(context);
                } else {
                    RxExecutor.getInstance().executeTask(new RxHelper.DelayTask(2000) {
                        @Override
                        public void timeOver() {
                            mView.enableLoginBtn(true);
                        }
                    });
                }
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissProgress();
                mView.enableLoginBtn(true);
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
                // Navigation happens before the progress is dismissed, and the PwdBean passed is a
                // fresh empty instance, not the login response.
                mView.toMainActivity(new PwdBean());
                mView.dismissProgress();
            }

            @Override
            public void analysisArrayData(List<UserInfoDetailBean> returnArrayData) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // On 600 the profile request is reissued, and the progress is dismissed right
                // after whatever the code.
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
