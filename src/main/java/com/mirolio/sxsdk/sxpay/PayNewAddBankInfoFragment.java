/*
 * Collects a new card number and its reserved phone number for a payment, sends ADDBANKCARD with
 * the order's payNo, and on success opens PayPsdCodeFragment. The mBundle extra is carried forward
 * as one object, gaining bankNo, seqid and phone, so the order fields set by earlier pages reach
 * the password page unchanged. This page stays open behind the password page and closes on the
 * "exitsdk" bus event, which that page posts after a successful payment.
 */
package com.mirolio.sxsdk.sxpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 添加新银行卡付款: card number and reserved phone, then the password page. Extra "mBundle":
 * title, payNo, price, payType, reqWay, couponID, moneyCoupon.
 */
public class PayNewAddBankInfoFragment extends SdkBaseActivity {
    private Bundle bundle;
    private EditText cardEt, phoneEt;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_new_add_bank;
    }

    @Override
    protected void getParams(Bundle extras) {
        // Null when the intent has no mBundle; when it has no extras at all this is not called and
        // the field stays null too.
        bundle = extras.getBundle("mBundle");
    }

    @Override
    protected void initUi() {
        // An empty bundle keeps the getString calls below and in addBankCard from failing on null;
        // the title then falls back to 添加银行卡.
        if (bundle == null) {
            bundle = new Bundle();
        }
        initTitleBar(bundle.getString("title", "添加银行卡"), null);
        EventBus.getDefault().register(this);

        ((TextView) findViewById(R.id.add_bank_price_tv)).setText(bundle.getString("price", "") + "元");
        cardEt = (EditText) findViewById(R.id.add_bank_card_et);
        phoneEt = (EditText) findViewById(R.id.add_bank_phone_et);
        findViewById(R.id.add_bank_next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces typed for grouping are removed before the length check, so "6222 0212"
                // counts as 8 characters and is refused.
                String cardNo = cardEt.getText().toString().replace(" ", "");
                String phone = phoneEt.getText().toString().trim();
                if (cardNo.length() < 12) {
                    ToastHelper.showToast(activity, "请输入正确的银行卡号");
                    return;
                }
                // Only the length is checked: exactly 11 characters after trimming.
                if (phone.length() != 11) {
                    ToastHelper.showToast(activity, "请输入银行预留手机号");
                    return;
                }
                addBankCard(cardNo, phone);
            }
        });
    }

    // 添加银行卡
    private void addBankCard(final String cardNo, final String phone) {
        JSONObject jsonObj = new JSONObject();
        try {
            // plateTransNo is the order number carried in the bundle as payNo.
            jsonObj.put("memberno", SXAppClient.MEMBERNO);
            jsonObj.put("plateTransNo", bundle.getString("payNo"));
            jsonObj.put("cardNo", cardNo);
            jsonObj.put("phoneNo", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed on response, on error, and at the end when nothing was sent.
        SxUtils.showMyProgressDialog(activity, "正在加载", true);
        boolean sent = JsonData.sendReqMsg(activity, jsonObj, ServiceCodeEnum.ADDBANKCARD, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                SxUtils.DialogDismiss(activity);
                try {
                    JSONObject rsp = JsonData.readRspMsg(response, ServiceCodeEnum.ADDBANKCARD);
                    if ("0000".equals(rsp.getString("retcode"))) {
                        // The same bundle object is filled and forwarded, so the password page
                        // also gets the card number, the server's seqid and the phone for its pay
                        // request.
                        Intent intent = new Intent(activity, PayPsdCodeFragment.class);
                        bundle.putString("bankNo", cardNo);
                        // optString gives "" when the answer has no seqid.
                        bundle.putString("seqid", rsp.optString("seqid"));
                        bundle.putString("phone", phone);
                        intent.putExtra("mBundle", bundle);
                        startActivity(intent);
                    } else {
                        SxUtils.ToastshowDialogView(activity, "温馨提示", rsp.optString("retshow"), "111");
                    }
                } catch (Exception e) {
                    SxUtils.ToastshowDialogView(activity, "温馨提示", "数据解析失败，请重试", "111");
                    Logs.i("my", "添加银行卡返回报文解析失败" + e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                SxUtils.DialogDismiss(activity);
                SxUtils.ToastshowDialogView(activity, "温馨提示", "连接服务器失败，请重试", "111");
                Logs.i("my", "添加银行卡请求失败:" + e.toString());
            }
        });
        // No callback runs when the body could not be built, so the dialog is closed here.
        if (!sent) {
            SxUtils.DialogDismiss(activity);
        }
    }

    @Subscriber
    private void actionBus(String from) {
        if ("exitsdk".equals(from)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Also dismissed here in case the page closes while the request is still waiting.
        SxUtils.DialogDismiss(activity);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
