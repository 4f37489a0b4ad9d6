/*
 * Shows the amount due and the pay method for an order, takes a six-character pay password and
 * sends one PAYMENT request built from the mBundle fields set by earlier pages. On success it
 * reports "success" to SXAppClient.mCallback when one is set and posts "exitsdk", which every page
 * registered on the default EventBus for it answers by finishing, this one included. A failure
 * leaves the page open with the server's or a local message. onDestroy also sets
 * PayDetailFragment.jumpFlags back to "0".
 */
package com.mirolio.sxsdk.sxpay;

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
import com.mirolio.sxsdk.utils.helper.RegexHelper;
import com.mirolio.sxsdk.utils.helper.ToastHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * 输入支付密码并付款. Extra "mBundle": title, payNo, price, payType (0000 余额, 0001 银行卡),
 * reqWay, seqid, bankNo, phone, couponID, moneyCoupon.
 */
public class PayPsdCodeFragment extends SdkBaseActivity {
    private Bundle bundle;
    private EditText psdEt;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_psd_code;
    }

    @Override
    protected void getParams(Bundle extras) {
        bundle = extras.getBundle("mBundle");
    }

    @Override
    protected void initUi() {
        // Same fallback as the other payment pages: with no mBundle the bundle is empty and the
        // title falls back to 付款.
        if (bundle == null) {
            bundle = new Bundle();
        }
        initTitleBar(bundle.getString("title", "付款"), null);
        EventBus.getDefault().register(this);

        // 实付金额 = 订单金额 - 优惠券
        BigDecimal actual = new BigDecimal(RegexHelper.str2Double(bundle.getString("price")))
                .subtract(new BigDecimal(RegexHelper.str2Double(bundle.getString("moneyCoupon"))));
        // A coupon larger than the price is shown as zero: price "100" with moneyCoupon "120"
        // gives -20 and shows 0.00元, while "88.5" with "5" shows 83.50元.
        if (actual.signum() < 0) {
            actual = BigDecimal.ZERO;
        }
        ((TextView) findViewById(R.id.psd_price_tv)).setText(String.format("%.2f元", actual.doubleValue()));

        // Defaults to "" so the length check and substring below never meet null.
        String bankNo = bundle.getString("bankNo", "");
        // Balance is shown when payType is "0000" or no card number came in; otherwise the last
        // four digits, and Math.max keeps a shorter number whole, so "123" shows 尾号123.
        String way = "0000".equals(bundle.getString("payType")) || bankNo.length() == 0 ? "账户余额"
                : "银行卡(尾号" + bankNo.substring(Math.max(0, bankNo.length() - 4)) + ")";
        ((TextView) findViewById(R.id.psd_way_tv)).setText(way);

        psdEt = (EditText) findViewById(R.id.psd_code_et);
        findViewById(R.id.psd_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String psd = psdEt.getText().toString().trim();
                // Only the length is checked: exactly six characters after trimming.
                if (psd.length() != 6) {
                    ToastHelper.showToast(activity, "请输入6位支付密码");
                    return;
                }
                pay(psd);
            }
        });
    }

    // 支付
    private void pay(String psd) {
        // Every field comes from the bundle as earlier pages filled it; keys no page set are read
        // as null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("plateTransNo", bundle.getString("payNo"));
            jsonObj.put("memberno", SXAppClient.MEMBERNO);
            jsonObj.put("payType", bundle.getString("payType"));
            jsonObj.put("reqWay", bundle.getString("reqWay"));
            jsonObj.put("seqid", bundle.getString("seqid"));
            jsonObj.put("bankNo", bundle.getString("bankNo"));
            jsonObj.put("phoneNo", bundle.getString("phone"));
            jsonObj.put("couponID", bundle.getString("couponID"));
            jsonObj.put("payPwd", psd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed by each outcome below, including the unsent case.
        SxUtils.showMyProgressDialog(activity, "正在支付", false);
        boolean sent = JsonData.sendReqMsg(activity, jsonObj, ServiceCodeEnum.PAYMENT, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                SxUtils.DialogDismiss(activity);
                try {
                    JSONObject rsp = JsonData.readRspMsg(response, ServiceCodeEnum.PAYMENT);
                    if ("0000".equals(rsp.getString("retcode"))) {
                        ToastHelper.showToast(activity, "支付成功");
                        // The host callback is optional; without one the result is only shown as a
                        // toast.
                        if (SXAppClient.mCallback != null) {
                            SXAppClient.mCallback.payResult("success");
                        }
                        // closes the payment pages, this one too
                        EventBus.getDefault().post("exitsdk");
                    } else {
                        SxUtils.ToastshowDialogView(activity, "温馨提示", rsp.optString("retshow"), "111");
                    }
                } catch (Exception e) {
                    // A parse failure here comes after the payment was sent, so the message asks
                    // the user to check the order rather than pay again.
                    Logs.i("my", "支付成功但报文解密失败" + e.toString());
                    SxUtils.ToastshowDialogView(activity, "温馨提示", "支付结果解析失败，请查询订单", "111");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                SxUtils.DialogDismiss(activity);
                SxUtils.ToastshowDialogView(activity, "温馨提示", "连接服务器失败，请重试", "111");
                Logs.i("my", "支付请求失败:" + e.toString());
            }
        });
        // No callback runs when the body could not be built, so the dialog is closed here.
        if (!sent) {
            SxUtils.DialogDismiss(activity);
        }
    }

    @Subscriber
    private void actionBus(String from) {
        // Also reached by this page's own post after a successful payment, which is how it closes.
        if ("exitsdk".equals(from)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // PayDetailFragment opens this page only while jumpFlags is "0"
        PayDetailFragment.jumpFlags = "0";
        // Dismissed here in case the page closes while the payment request is still waiting.
        SxUtils.DialogDismiss(activity);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
