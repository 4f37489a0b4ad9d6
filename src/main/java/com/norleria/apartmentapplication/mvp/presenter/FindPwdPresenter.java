/*
 * Drives the password-reset screen. sendSms asks the server to text a verification code to the
 * view's phone number, and findPwd submits the phone, the new password, its confirmation and the
 * code. Both build the same kind of signed, encrypted request by hand. The parameters go into a
 * key-sorted map, an MD5 sign is made from the module name, the sorted keys, signKey and the
 * function name, and the parameter JSON is AES-encrypted with CommomData.AES_KEY. Results reach
 * the screen only through mView: reSend is posted through mHandler, and countDown runs only on a
 * status-200 reply.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.FindPwdContract;
import com.norleria.apartmentapplication.retrofit.BaseSubscriber;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AES;
import com.norleria.apartmentapplication.utils.MD5;
import com.norleria.apartmentapplication.utils.UnicodeChange;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdPresenter extends BasePresenter<FindPwdContract.IFindPwdView> implements FindPwdContract.IFindPwdPresenter {
    @Override
    public void sendSms(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        // login is sent as 1 next to the phone. Being a key, it also becomes part of the sign
        // string.
        map.put("login", 1);
        StringBuffer stringBuffer = new StringBuffer();
        // Ordering by String.compareTo gives natural key order, so for sendSms the keys come out
        // as login, then phone.
        Map<String, Object> treeMapPost = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        treeMapPost.putAll(map);
        // the sign covers the parameter keys in sorted order
        Iterator iterator = treeMapPost.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next().toString();
            stringBuffer.append(key);
        }

        // The JSON is built from the sorted map, so its field order matches the sign. Only the
        // keys, not the values, enter the sign.
        JSONObject jsonParam = new JSONObject(treeMapPost);
        String signKey = "YOUR_SIGN_KEY";
        String keySta = "Vcode" + signKey;
        String endSta = "sms";
        Map<String, Object> mapPost = new HashMap<>();
        mapPost.put("mod", "Vcode");
        mapPost.put("fun", "sms");
        // Worked example: keys login and phone give Vcode + signKey + loginphone + signKey + sms,
        // and that whole string is hashed.
        String sign = MD5.md5(keySta + stringBuffer + signKey + endSta);
        mapPost.put("sign", sign);

        // If encryption throws, the exception is only printed and the request still goes out
        // without a param entry.
        try {
            String param = AES.Encrypt(jsonParam.toString(), CommomData.AES_KEY);
            mapPost.put("param", param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "Landlord/Vcode/sms";
        NetHelper.getInstance().postData(context, url, mapPost, new BaseSubscriber<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // A transport failure shows a message and re-enables sending. reSend goes through
                // mHandler, so it runs on that handler's thread.
                mView.showMessage("", "短信发送失败");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reSend();
                    }
                });
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String jsonData = null;
                try {
                    jsonData = responseBody.string();
                    // The body is read once as a string and passed through UnicodeChange.decode
                    // before JSON parsing.
                    jsonData = UnicodeChange.decode(jsonData);

                    JSONObject jsonObject = new JSONObject(jsonData);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    // Only status 200 starts the countdown. Any other status shows the server's
                    // msg and re-enables sending.
                    if (status == 200) {
                        mView.showMessage("", "短信发送成功");
                        mView.countDown();
                    } else {
                        mView.showMessage("", msg);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.reSend();
                            }
                        });

                    }
                } catch (IOException e1) {
                    // A read or parse failure is only printed, so the view gets neither countDown
                    // nor reSend.
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    @Override
    public void findPwd(final Context context) {

        // Each path that ends the request dismisses this progress. A code 600 reply dismisses it
        // and then restarts the whole request, which shows it again.
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        map.put("password", mView.getPassword());
        // Both password fields are sent as typed; they are not compared here.
        map.put("cfgpassword", mView.getSurePwd());
        map.put("code", mView.getSms());
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, Object> treeMapPost = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        treeMapPost.putAll(map);
        // the sign covers the parameter keys in sorted order
        Iterator iterator = treeMapPost.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next().toString();
            stringBuffer.append(key);
        }

        JSONObject jsonParam = new JSONObject(treeMapPost);
        String signKey = "YOUR_SIGN_KEY";
        String keySta = "User" + signKey;
        String endSta = "reset_password";
        Map<String, Object> mapPost = new HashMap<>();
        mapPost.put("mod", "User");
        mapPost.put("fun", "reset_password");
        // For findPwd the sorted keys are cfgpassword, code, password, phone. The hashed string is
        // therefore User + signKey + cfgpasswordcodepasswordphone + signKey + reset_password.
        String sign = MD5.md5(keySta + stringBuffer + signKey + endSta);

        mapPost.put("sign", sign);

        try {
            String param = AES.Encrypt(jsonParam.toString(), CommomData.AES_KEY);
            mapPost.put("param", param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "Landlord/Apino/reset_password";
        NetHelper.getInstance().postData(context, url, mapPost, new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String data) {
                mView.dismissProgress();
                // The reply data is ignored, and the view receives a new, empty PwdBean.
                PwdBean loginBean=new PwdBean();
                mView.toMainActivity(loginBean);
            }

            @Override
            public void analysisArrayData(List<String> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                mView.dismissProgress();
                if (code == 600) {
                    // Code 600 repeats the request with the view's current field values, signing
                    // and encrypting them afresh.
                    findPwd(context);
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
