/*
 * Signs a bank card for quick payment in two server calls that share one request builder. Tapping
 * the get-code text asks for an SMS code (SIGNSMS), and tapping the sign button sends the typed
 * code (CARDSIGN). The card fields come from the intent extras in getParams, which SdkBaseActivity
 * runs before initUi, so both the labels and every request body see them. Each request shows a
 * progress dialog that the callback or an unsent request dismisses, and only a successful CARDSIGN
 * closes the page. The page also finishes on the "exitsdk" bus string and unregisters in
 * onDestroy.
 */
package com.mirolio.sxsdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirolio.sxsdk.R;
import com.mirolio.sxsdk.http.JsonData;
import com.mirolio.sxsdk.http.ServiceCodeEnum;
import com.mirolio.sxsdk.ui.activity.SdkBaseActivity;
import com.mirolio.sxsdk.utils.Logs;
import com.mirolio.sxsdk.utils.SXAppClient;
import com.mirolio.sxsdk.utils.SxUtils;
import com.mirolio.sxsdk.utils.helper.ToastHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import okhttp3.Call;

/**
 * 银行卡签约: a card not yet signed for quick payment is signed with an SMS code. Extras: bankNo,
 * seqId, bankName, bankImg, bankType.
 */
public class BindCardSignActivity extends SdkBaseActivity {
    /**
     * Each is "" when its key is missing or null, but all stay null when the intent has no extras
     * at all, because getParams is then not called.
     */
    private String bankNo, seqId, bankName, bankImg, bankType;
    private EditText codeEt;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_card_sign;
    }

    @Override
    protected void getParams(Bundle bundle) {
        bankNo = bundle.getString("bankNo", "");
        seqId = bundle.getString("seqId", "");
        bankName = bundle.getString("bankName", "");
        bankImg = bundle.getString("bankImg", "");
        bankType = bundle.getString("bankType", "");
    }

    @Override
    protected void initUi() {
        initTitleBar("银行卡签约", null);
        // Pairs with the unregister in onDestroy; without it the "exitsdk" post that closes the
        // payment pages would leave this page open.
        EventBus.getDefault().register(this);

        ((TextView) findViewById(R.id.sign_bank_name_tv)).setText(bankName);
        ((TextView) findViewById(R.id.sign_bank_no_tv)).setText(bankNo == null || bankNo.length() <= 4
                ? bankNo : "尾号" + bankNo.substring(bankNo.length() - 4));
        ((TextView) findViewById(R.id.sign_bank_type_tv)).setText(bankType);
        // Glide is started only when an icon address came in; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(bankImg)) {
            Glide.with(this).load(bankImg).into((ImageView) findViewById(R.id.sign_bank_img));
        }

        codeEt = (EditText) findViewById(R.id.sign_code_et);
        findViewById(R.id.sign_get_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null smsCode leaves that field out of the body, which is the only difference
                // between the code request and the sign request.
                request(ServiceCodeEnum.SIGNSMS, null);
            }
        });
        findViewById(R.id.sign_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString().trim();
                // The code is trimmed first, so a code of only spaces is also refused before any
                // request goes out.
                if (code.length() == 0) {
                    ToastHelper.showToast(activity, "请输入短信验证码");
                    return;
                }
                request(ServiceCodeEnum.CARDSIGN, code);
            }
        });
    }

    // SIGNSMS 发送签约验证码, CARDSIGN 签约
    private void request(final ServiceCodeEnum code, String smsCode) {
        // Both service codes post member number, card sequence id and card number; smsCode is
        // added only for CARDSIGN.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("memberno", SXAppClient.MEMBERNO);
            jsonObj.put("seqid", seqId);
            jsonObj.put("bankNo", bankNo);
            if (smsCode != null) {
                jsonObj.put("smsCode", smsCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exit below dismisses this dialog: the response, the error callback, or the unsent
        // case at the end.
        SxUtils.showMyProgressDialog(activity, "正在加载", true);
        boolean sent = JsonData.sendReqMsg(activity, jsonObj, code, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                SxUtils.DialogDismiss(activity);
                try {
                    JSONObject rsp = JsonData.readRspMsg(response, code);
                    // Any retcode other than "0000" shows the server's retshow text; a missing
                    // retcode throws and lands in the catch instead.
                    if (!"0000".equals(rsp.getString("retcode"))) {
                        SxUtils.ToastshowDialogView(activity, "温馨提示", rsp.optString("retshow"), "111");
                    } else if (code == ServiceCodeEnum.SIGNSMS) {
                        ToastHelper.showToast(activity, "验证码已发送");
                    } else {
                        ToastHelper.showToast(activity, "签约成功");
                        // Only a signed card closes the page; a sent code keeps it open so the
                        // user can type the code.
                        finish();
                    }
                } catch (Exception e) {
                    Logs.i("my", "银行卡签约成功但报文解密失败" + e.toString());
                    SxUtils.ToastshowDialogView(activity, "温馨提示", "数据解析失败，请重试", "111");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                SxUtils.DialogDismiss(activity);
                SxUtils.ToastshowDialogView(activity, "温馨提示", "连接服务器失败，请重试", "111");
                Logs.i("my", "银行卡签约请求失败:" + e.toString());
            }
        });
        // sendReqMsg returns false when the body could not be built, and then no callback runs, so
        // the dialog is closed here.
        if (!sent) {
            SxUtils.DialogDismiss(activity);
        }
    }

    @Subscriber
    private void actionBus(String from) {
        // Any other string posted on the bus is ignored.
        if ("exitsdk".equals(from)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Also dismissed here in case the page closes while a request is still waiting.
        SxUtils.DialogDismiss(activity);
        super.onDestroy();
    }
}
