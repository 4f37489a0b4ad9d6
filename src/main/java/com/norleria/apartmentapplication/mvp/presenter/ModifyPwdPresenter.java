/*
 * Changes the member password by posting the old value and the new value twice, encrypted and
 * signed. modify copies the three view values into a key-sorted map and computes "sign" as the MD5
 * of "Member", a fixed string, the concatenated sorted key names, the fixed string again and
 * "edit_password". The same map, as JSON, is AES-encrypted into "param". Success dismisses
 * progress and moves to the main screen; every other outcome only dismisses progress.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.ModifyPwdContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AES;
import com.norleria.apartmentapplication.utils.MD5;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.IModifyPwdView> implements ModifyPwdContract.IModifyPwdPresenter {
    @Override
    public void modify(final Context context) {
        mView.showProgress();

        Map<String, String> otherMap = new HashMap<>();
        otherMap.put("password", mView.getOldPwd());
        otherMap.put("newpassword", mView.getNewPwd());
        // All three values are sent exactly as the view returns them.
        otherMap.put("cfgpassword", mView.getNewAgainPwd());

        StringBuffer stringBuilder = new StringBuffer();

        Map<String, String> signMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // Copying into the TreeMap fixes the key order as "cfgpassword", "newpassword",
        // "password", so the loop builds "cfgpasswordnewpasswordpassword".
        signMap.putAll(otherMap);
        // the signature covers the sorted parameter names only
        for (String key : signMap.keySet()) {
            stringBuilder.append(key);
        }
        JSONObject jsonObject = new JSONObject(signMap);
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("mod", "Member");
        userMap.put("fun", "edit_password");
        String aes = "Member" + "YOUR_SIGN_SECRET" + stringBuilder + "YOUR_SIGN_SECRET" + "edit_password";
        // The hash is computed outside the try, so only an encryption failure is caught; then the
        // trace is printed and the request is posted without "param".
        userMap.put("sign", MD5.md5(aes));
        try {
            userMap.put("param", AES.Encrypt(jsonObject.toString(), CommomData.AES_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetHelper.getInstance().postData(context, "Landlord/Ver2/edit_password", userMap, new ModelSubscriber<String>(context, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String s) {
                mView.dismissProgress();
                // The response string is not inspected; any object data counts as success.
                mView.toMainActivity(new PwdBean());
            }

            @Override
            public void analysisArrayData(List<String> returnArrayData) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // Empty data only dismisses progress; unlike the login flow there is no 600 retry
                // and no message from this method.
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
