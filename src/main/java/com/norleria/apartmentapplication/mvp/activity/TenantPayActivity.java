/*
 * Shows the payment screen for a contract's rent and deposit and carries a payment through one of
 * two SDK routes. getData reads a serialized MouthOrderBean and a source flag from the intent
 * extras, and init registers with EventBus and fills the deposit and rent labels. The confirm
 * button calls paySX or pay, depending on payType. pay places the order through KsNetRequestUtils
 * and passes the reply to qcPay or sxPay, while paySX first fetches an open id whose reply arrives
 * on handler. A successful payment leads to checkPayStatus, which opens PaySuccessActivity, and a
 * PayEvent re-enables the confirm button after a failure.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.event.PayEvent;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.senseluxury.qcsdk.IfPort.QCPay;
import com.senseluxury.qcsdk.IfPort.QCView;
import com.mirolio.sxsdk.utils.PayResultCallback;
import com.mirolio.sxsdk.utils.SxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TenantPayActivity extends BaseActivity {
    private String signId;
    private String rental;
    private String yajin;
    private String total;
    /**
     * Only the two wallet icons in onViewClicked change this; pay turns 2 into "0201" and 1 into
     * "0101", and qcPay passes the raw int on to QCPay.
     */
    private int pay_type = 1;// 1微信,2支付宝
    MouthOrderBean detail = null;
    String source = "0";


    /**
     * paytoken, ftFlag and openId are filled from the open-id reply in handler. pay reads paytoken
     * when payType is 3, and the ordering callbacks pass openId and ftFlag on to sxPay.
     */
    String paytoken = "";
    String ftFlag = "";
    String openId = "";

    /**
     * Receives the reply of the getOpenId call made in paySX. Message 0 carries open_id, ftFlag
     * and pay_token in its data bundle, and message 1 ends the wait and re-enables the confirm
     * button.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    openId = msg.getData().getString("open_id");
                    ftFlag = msg.getData().getString("ftFlag");
                    paytoken = msg.getData().getString("pay_token");
                    // With ftFlag "00" a server order is needed first, so pay() runs and its
                    // callback later calls sxPay with the order number. With "03" the plugin
                    // starts at once with an empty order number.
                    if (ftFlag.equals("00")) {
                        pay();
                    } else if (ftFlag.equals("03")) {
                        sxPay(openId, ftFlag, "");
                    }
                    break;
                case 1:
                    dismissProgress();
                    enablePayBtn(true);
                    break;
            }
        }
    };

    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            // The extra order_detail must be a MouthOrderBean; its id becomes signId, which is
            // sent as g_id when ordering and used as the key for getOpenId.
            detail = (MouthOrderBean) getIntent().getExtras().getSerializable("order_detail");
            signId = detail.getId();
            rental = detail.getZujin();
            yajin = detail.getYajin();
            total = detail.getPay_price();
            // Replaces the default "0"; pay sends the order through payOrder for "0" and through
            // payFz for "1".
            source = getIntent().getExtras().getString("source");
            tenantActPayTotal.setText("¥" + total);
            tenantActPayTotalText.setText("¥" + total);
            tenantActPaySure.setText("确认支付¥" + total);
        }
    }

    /**
     * Filled from order_id in the ordering reply; onResume's status check and PaySuccessActivity
     * both use it.
     */
    String orderId = "";

    @Override
    public void init() {
        // Lets onPayEvent receive PayEvent posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Relies on getData having already filled yajin and rental from the order bean.
        tenantActPayYajin.setText("¥" + yajin);
        tenantActPayRental.setText("¥" + rental);
    }

    /**
     * Chooses the route at confirm time and in pay's callbacks: 2 goes through the QC SDK with a
     * wallet code, and 3 goes through the Sx plugin by way of paySX.
     */
    int payType = 2;


    @OnClick({R.id.tenant_act_pay_alipay, R.id.tenant_act_pay_wx, R.id.tenant_act_pay_sure, R.id.tenant_act_pay_back})
    public void onViewClicked(View view) {
        // Clicks that AntiShakeUtils rejects return before any state or icon changes.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tenant_act_pay_wx:
                pay_type = 1;
                tenantActPayWx.setImageDrawable(getResources().getDrawable(R.drawable.wepay_on));
                tenantActPayAlipay.setImageDrawable(getResources().getDrawable(R.drawable.alipay_off));
                break;
            case R.id.tenant_act_pay_alipay:
                pay_type = 2;
                tenantActPayAlipay.setImageDrawable(getResources().getDrawable(R.drawable.alipay_on));
                tenantActPayWx.setImageDrawable(getResources().getDrawable(R.drawable.wepay_off));
                break;
            case R.id.tenant_act_pay_sure:
                // With payType 3 the open-id request comes first and ordering follows from
                // handler. Otherwise the chosen wallet app must be installed, or a toast ends the
                // click without placing an order.
                if (payType == 3) {
                    paySX();
                } else {
                    if (pay_type == 1) {
                        if (!CommonUtils.isWeixinAvilible(mContext)) {
                            ToastUtil.toastMsg(this, "未安装微信,无法支付");
                            return;
                        }
                        pay();
                    } else if (pay_type == 2) {
                        boolean aliPayInstalled = CommonUtils.isAliPayInstalled(mContext);
                        if (!aliPayInstalled) {
                            ToastUtil.toastMsg(this, "未安装支付宝,无法支付");
                            return;
                        }
                        pay();
                    }
                }
                break;
            case R.id.tenant_act_pay_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void paySX() {
        // Clearing ispay stops a later onResume from polling an earlier order while this attempt
        // runs.
        ispay = false;
        showProgress();
        KsNetRequestUtils.Companion.getOpenId(mContext, signId, handler);
    }

    /**
     * Builds the parameter map for SxUtils.GoSxPlugin. orderNo is added only when ftFlag is "00",
     * which is the path where pay() has just supplied the order number; with "03" it is left out.
     */
    public void sxPay(String openId, String ftFlag, String orderNo) {
        String merchNo = "YOUR_SX_MERCHANT_NO";
        Map<String, String> artMap = new HashMap<String, String>();

        artMap.put("appid", "YOUR_SX_APPID");
        artMap.put("merchantNo", merchNo);
        artMap.put("openid", openId);
        artMap.put("mode", "00");
        artMap.put("ftFlag", ftFlag);
        if (ftFlag.equals("00")) {
            artMap.put("orderNo", orderNo);

        }

        SxUtils.GoSxPlugin(this, artMap, new PayResultCallback() {
            @Override
            public void payResult(String result) {
                // On "success" the status is polled with signId rather than orderId. Fail and
                // paying results are shown as raw text, cancel shows a fixed toast, and the other
                // named results do nothing.
                if (result.equals("success")) {
                    checkPayStatus(signId);
                } else if (result.startsWith("fail")) {
                    ToastUtil.toastMsg(mContext, result);
                } else if ("cancel".equals(result)) {
                    ToastUtil.toastMsg(mContext, "取消支付");
                } else if (result.startsWith("paying")) {

                    ToastUtil.toastMsg(mContext, result);
                } else if ("cfc_success".equals(result)) {

                } else if ("exit".equals(result)) {

                } else if ("bindsuc".equals(result)) {
                }
            }
        });
    }

    /*
     * 下单并发起支付
     * */
    private void pay() {
        // Progress shown here is dismissed by whichever reply handler the request below returns
        // to.
        ispay = false;
        showProgress();
        if ("0".equals(source)) {
            // For source "0" the request carries ordertype 0 and paytype. It adds the wallet code
            // when payType is 2, the token from the open-id reply when payType is 3, g_id, and an
            // empty remark.
            Map map = new HashMap();
            map.put("ordertype", 0);
            map.put("paytype", payType);
            if (payType == 2) {
                if (pay_type == 2) {
                    map.put("pay_type", "0201");
                } else if (pay_type == 1) {
                    map.put("pay_type", "0101");
                }
            }
            if (payType == 3) {
                map.put("paytoken", paytoken);

            }
            map.put("g_id", signId);//合同id
            map.put("remark", "");
            // On message 0, result is the order string for qcPay or the order number for sxPay.
            // The button then stays disabled until a PayEvent or a handler message re-enables it.
            // Other messages only dismiss the progress.
            KsNetRequestUtils.Companion.payOrder(mContext, map, new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    dismissProgress();
                    switch (msg.what) {
                        case 0:
                            String result = msg.getData().getString("result");
                            orderId = msg.getData().getString("order_id");
                            if (payType == 2) {
                                qcPay(result);
                            } else if (payType == 3) {
                                sxPay(openId, ftFlag, result);
                            }
                            enablePayBtn(false);
                            break;
                    }
                }
            });
        } else if ("1".equals(source)) {
            // The "1" path sends g_id, paytype and the same wallet code, but no ordertype, remark
            // or paytoken, and it calls payFz.
            Map map1 = new HashMap();
            map1.put("g_id", signId);
            map1.put("paytype", payType);
            if (payType == 2) {
                if (pay_type == 2) {
                    map1.put("pay_type", "0201");
                } else if (pay_type == 1) {
                    map1.put("pay_type", "0101");
                }
            }
            KsNetRequestUtils.Companion.payFz(mContext, map1, new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    dismissProgress();
                    switch (msg.what) {
                        case 0:
                            String result = msg.getData().getString("result");
                            orderId = msg.getData().getString("order_id");
                            if (payType == 2) {
                                qcPay(result);
                            } else if (payType == 3) {
                                sxPay(openId, ftFlag, result);
                            }
                            enablePayBtn(false);
                            break;
                    }
                }
            });
        }
    }

    public void qcPay(String orderInfo) {
        // Passes the application's MerId, the order string and the raw pay_type int. Success sets
        // ispay so the next onResume checks the status. Both outcomes post PayEvent(false), which
        // re-enables the confirm button.
        QCPay.getInstance().start(TenantPayActivity.this, MyApplication.MerId, orderInfo, pay_type, new QCView() {
            @Override
            public void success(String msg) {
                ispay = true;
                // 支付结果在onResume中查询确认
                EventBus.getDefault().post(new PayEvent(false));
            }

            @Override
            public void fail(String msg) {
                ispay = false;
                EventBus.getDefault().post(new PayEvent(false));
                ToastUtil.toastMsg(TenantPayActivity.this, "支付失败");
            }
        });
    }

    boolean ispay = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting ispay after the call keeps later resumes from polling again.
        if (ispay) {
            checkPayStatus(orderId);
            ispay = false;
        }
    }

    /**
     * Posts order_id to Loan/pay_status. Any object reply counts as paid: a toast is shown,
     * PaySuccessActivity opens with orderId (the field, not the argument), and this screen
     * finishes. An empty reply with code 600 sends the same request again at once, and other codes
     * end polling without feedback.
     */
    private void checkPayStatus(String order_id) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("order_id", order_id);
        NetHelper.getInstance().postDataV3(this, "",
                ResUtils.putParams(mMap, "Loan", "pay_status"),
                new ModelSubscriber<Object>(this, new OnRequestResultCallBack<Object>() {
                    @Override
                    public void analysisObjectData(Object data) {
                        ToastUtil.toastMsg(mContext, "支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId);
                        IntentUtils.startActivity(mContext, PaySuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void analysisArrayData(List<Object> list) {
                    }

                    @Override
                    public void dealEmptyData(String message, int code) {
                        if (code == 600) {
                            checkPayStatus(order_id);
                        }
                    }

                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*
    * 接收EventBus传送过来的支付结果，是否支付成功
    * */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        // Only failure events act here; a PayEvent(true) leaves the button as it is.
        if (!payEvent.isPaySuccess()) {
            enablePayBtn(true);
        }
    }

    private void enablePayBtn(boolean isEnable) {
        // Both clickable and enabled are switched, and alpha 0.5 dims the button while it is off.
        tenantActPaySure.setClickable(isEnable);
        tenantActPaySure.setEnabled(isEnable);
        if (isEnable) {
            tenantActPaySure.setAlpha(1f);
        } else {
            tenantActPaySure.setAlpha(0.5f);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no PayEvent reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {

    }

    @BindView(R.id.tenant_act_pay_wx)
    ImageView tenantActPayWx;
    @BindView(R.id.tenant_act_pay_alipay)
    ImageView tenantActPayAlipay;
    @BindView(R.id.tenant_act_pay_sure)
    TextView tenantActPaySure;
    @BindView(R.id.tenant_act_pay_total)
    TextView tenantActPayTotal;
    @BindView(R.id.tenant_act_pay_yajin)
    TextView tenantActPayYajin;
    @BindView(R.id.tenant_act_pay_rental)
    TextView tenantActPayRental;
    @BindView(R.id.tenant_act_pay_total_text)
    TextView tenantActPayTotalText;

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_pay;
    }
}
