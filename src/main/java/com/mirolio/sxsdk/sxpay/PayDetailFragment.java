/*
 * Runs the payment-details screen. On creation it queries the order by the global order number,
 * hands the parsed price, goods name, balance and card list to a main-thread Handler that fills
 * the views, and then loads the coupons for the same order. Tapping a row records the chosen
 * method in goPayFlag and the adapter's tag. The pay button first sends a CHECKISBALANCE request
 * and then branches: balance goes to PayPsdCodeFragment after day and year limit checks, a listed
 * card goes through a signing check, and the new-card row calls JsonData.addBankQuery. A shared
 * Bundle carries order, price and coupon fields to each next screen, and EventBus strings close
 * the screen.
 */
package com.mirolio.sxsdk.sxpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirolio.sxsdk.R;
import com.mirolio.sxsdk.activity.BindCardSignActivity;
import com.mirolio.sxsdk.bean.coupon.CouponInfo;
import com.mirolio.sxsdk.custom.MyBankCardEntity;
import com.mirolio.sxsdk.custom.MyGridView;
import com.mirolio.sxsdk.custom.PayBankCardListAdapter;
import com.mirolio.sxsdk.dncry.UXUNMSGEncrypt;
import com.mirolio.sxsdk.http.GetRspMsgData;
import com.mirolio.sxsdk.http.JsonData;
import com.mirolio.sxsdk.http.ServiceCodeEnum;
import com.mirolio.sxsdk.ui.activity.coupon.ChooseCouponActivity;
import com.mirolio.sxsdk.utils.Logs;
import com.mirolio.sxsdk.utils.NetworkHelper;
import com.mirolio.sxsdk.utils.SXAppClient;
import com.mirolio.sxsdk.utils.SxUtils;
import com.mirolio.sxsdk.utils.helper.RegexHelper;
import com.mirolio.sxsdk.utils.helper.ToastHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Most fields below are written by the network callbacks and read later by click handlers, so they
 * stay null or at their defaults until the order query succeeds; the pay button is kept disabled
 * until then.
 */
@SuppressWarnings({"unchecked", "unchecked"})
public class PayDetailFragment extends Activity implements View.OnClickListener {

    // Backing list of the card adapter. It is refilled in place on each what==1 message, and
    // checkCardIsSign indexes it with adapter.tag, so the adapter and this list must stay in step.
    private ArrayList<MyBankCardEntity> cardDatas = new ArrayList<>();

    private MyGridView cardList;
    private ImageView blanceImg, weixinImg;
    private Button btnRel;
    // Created only when the order response holds at least one card and stays null otherwise, which
    // is how checkisbalance tells that no card exists. Its tag holds the selected row, or -1 after
    // the balance or pay_detail_weixin_rel row is chosen.
    private PayBankCardListAdapter adapter;
    // Handles what==1 after the order is parsed, plus 132 and 133. checkisbalance passes it to
    // JsonData.addBankQuery, the only place this class hands it out.
    private Handler hand;
    // This default shows only when the order response has no subject.
    private String orderDetailStr, orderGoodsName = "测试商品名称", orderPriceStr,
            balanceStr;
    private String totalFeeStr;
    // feePrice copies the order's discount and actualPrice copies its total_fee. Both are shown by
    // the what==1 case when isDerate is set.
    private String feePrice, actualPrice;
    private View weixLines;

    private TextView orderPriceTv, orderGoodsTv,
            orderDetailTv, balanceTv;
    public Bundle bundle;
    private List<MyBankCardEntity> bankList;
    private RelativeLayout weiXinLay;

    // Starts at 2, so the card path is the default. A card tap sets 2, the balance row sets 1 and
    // the pay_detail_weixin_rel row sets 3.
    private int goPayFlag = 2; // 1.余额支付  2.银行卡支付  3.微信支付

    // Static, so it outlives this instance. checkCardIsSign opens the password screen only while
    // it is "0", and nothing in this class sets it back.
    public static String jumpFlags = "0";

    private String payserviceNo = "";
    // Static copy of SXAppClient.orderNo. It is set in onCreate before init runs, because the
    // order query reads it.
    public static String payNo;

    // True when the parsed discount is above zero. It is set before the what==1 message is sent,
    // so the handler sees the current value.
    private boolean isDerate;
    // Request code for ChooseCouponActivity, matched again in onActivityResult.
    final int REQUST_COUPON = 1001;
    // Stays null until the first successful coupon response. After that it is cleared and refilled
    // on each response, and only its first entry decides the default coupon.
    List<CouponInfo> mCouponDatas;
    private Activity activity;
    // Fixes payNo and seeds the shared bundle before init, because init ends by querying the order
    // with payNo. Registering with EventBus lets actionBus finish this screen, and onDestroy
    // undoes the registration.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pay_detail);

        activity = this;
        payNo = SXAppClient.orderNo;
        bundle = new Bundle();
        bundle.putString("payNo", payNo);

        EventBus.getDefault().register(this);
        init();
        NetworkHelper.getOutNetIp();
    }

    // Binds views and listeners, builds the Handler, and only then starts the order query. The
    // query's callback posts to hand, so hand must exist before SelectPayNoInfo runs.
    private void init() {

        weiXinLay = (RelativeLayout) findViewById(R.id.pay_detail_weixin_rel);
        weiXinLay.setOnClickListener(this);
        weixinImg = (ImageView) findViewById(R.id.pay_detail_weixin_img);
        weixLines = findViewById(R.id.pay_detail_weixin_lines);

        btnRel = (Button) findViewById(R.id.pay_detail_btn);

        RelativeLayout newCardRel = (RelativeLayout) findViewById(R.id.pay_detail_new_card_rel);
        RelativeLayout accRel = (RelativeLayout) findViewById(R.id.pay_detail_acc_rel);
        btnRel.setOnClickListener(this);
        // Stays disabled until the what==1 case runs. That case runs only after orderPriceStr has
        // been set, so onClick's parseFloat has a value to read.
        btnRel.setEnabled(false);
        newCardRel.setOnClickListener(this);
        accRel.setOnClickListener(this);

        orderPriceTv = (TextView) findViewById(R.id.pay_order_price_tv);
        orderGoodsTv = (TextView) findViewById(R.id.pay_order_goodsname_tv);
        orderDetailTv = (TextView) findViewById(R.id.pay_order_detail_tv);
        balanceTv = (TextView) findViewById(R.id.pay_user_balance_tv);

        blanceImg = (ImageView) findViewById(R.id.pay_detail_balance_img);

        cardList = (MyGridView) findViewById(R.id.pay_banklist_listv);
        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long itemId) {
                // The tapped position becomes the selection that checkCardIsSign later reads;
                // clearing both images shows only the card as chosen.
                adapter.tag = position;
                adapter.notifyDataSetChanged();
                blanceImg.setVisibility(View.GONE);
                weixinImg.setVisibility(View.GONE);
                goPayFlag = 2;

            }
        });
        LinearLayout backLinlay = (LinearLayout) findViewById(R.id.all_title_goback_linlay);
        backLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same cancel confirmation as the back key in onKeyDown.
                PayDialogCancel(activity, "确定要取消支付吗？");
            }
        });
        TextView titleTv = (TextView) findViewById(R.id.all_title_name);
        titleTv.setText("付款详情");

        // The callback returns true in every case, so the Handler does nothing more with the
        // message.
        hand = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case 1:

                        // The fee and actual-price rows are shown here only when a discount
                        // exists. updateView may change them again once the coupons arrive.
                        if (isDerate) {
                            findViewById(R.id.view_fee_price).setVisibility(View.VISIBLE);
                            findViewById(R.id.view_actual_price).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_pay_fee_value)).setText(feePrice + "元");
                            ((TextView) findViewById(R.id.tv_pay_actual_value)).setText(actualPrice + "元");
                        }
                        btnRel.setEnabled(true);
                        orderDetailTv.setText(orderDetailStr + "");
                        orderGoodsTv.setText(orderGoodsName + "");

                        // When a nonzero discount is present, the shown order price is
                        // SxUtils.doublesum of the order price and that discount. Otherwise it is
                        // the raw total_fee string followed by 元.
                        if (!TextUtils.isEmpty(SXAppClient.payrandommoney)
                                && !SXAppClient.payrandommoney.equals("0")) {
                            Double orderprice = Double.valueOf(orderPriceStr);
                            Double randommony = Double.valueOf(SXAppClient.payrandommoney);
                            double showorderprice = SxUtils.doublesum(orderprice, randommony);
                            orderPriceTv.setText(showorderprice + "元");
                        } else {
                            orderPriceTv.setText(orderPriceStr + "元");
                        }

                        balanceTv.setText(balanceStr + "元");
                        // This is the bankList set in parseResult. It is null when the response
                        // had no memberAccList object.
                        ArrayList<MyBankCardEntity> mlist = (ArrayList<MyBankCardEntity>) msg.obj;
                        // With no cards, the progress dialog is closed here and the method returns
                        // early. This skips adapter creation and the accRel visibility step, so
                        // adapter stays null.
                        if (mlist == null || mlist.size() == 0) {
                            SxUtils.DialogDismiss(PayDetailFragment.this.activity);
                            return true;
                        }

                        // Clearing and refilling keeps the same list instance that the new adapter
                        // is given.
                        cardDatas.clear();
                        cardDatas.addAll(mlist);
                        adapter = new PayBankCardListAdapter(PayDetailFragment.this.activity, cardDatas);
                        cardList.setAdapter(adapter);
                        // A payserviceNo starting with "0" hides the balance row and preselects
                        // card 0, forcing the card path. Any other value shows the balance row.
                        if (payserviceNo.startsWith("0")) {
                            // 隐藏余额支付，默认选中第一张银行卡
                            adapter.tag = 0;
                            adapter.notifyDataSetChanged();
                            blanceImg.setVisibility(View.GONE);
                            goPayFlag = 2;
                            accRel.setVisibility(View.GONE);
                        } else {
                            accRel.setVisibility(View.VISIBLE);
                        }

                        break;
                    // Opens the new-card screen with reqWay "2", carrying the current couponId and
                    // the coupon amount.
                    case 132:// 进入下一页
                        Intent mIntent = new Intent(PayDetailFragment.this.activity, PayNewAddBankInfoFragment.class);
                        bundle.putString("title", "银行卡快捷支付");
                        bundle.putString("payNo", payNo);
                        bundle.putString("price", orderPriceStr);
                        bundle.putString("payType", "0001");
                        bundle.putString("reqWay", "2");
                        bundle.putString("couponID", couponId);
                        // The coupon amount is read back from the label that updateView last
                        // wrote, so it follows the most recent coupon choice.
                        bundle.putString("moneyCoupon", RegexHelper.str2FirstDouble(((TextView) findViewById(R.id.tv_coupon_value)).getText().toString()));
                        mIntent.putExtra("mBundle", bundle);
                        startActivity(mIntent);
                        break;
                    // msg.obj is expected to be the error text; the "111" tag is passed through to
                    // SxUtils.ToastshowDialogView.
                    case 133:// 弹出错误信息
                        String errorContent = (String) msg.obj;
                        SxUtils.ToastshowDialogView(PayDetailFragment.this.activity, "温馨提示", "" + errorContent, "111");
                        break;

                    case 4040:
                        break;
                    default:
                        break;
                }
                // Every case reaches this dismissal except the early return for an empty card
                // list, which dismisses the dialog itself.
                SxUtils.DialogDismiss(PayDetailFragment.this.activity);
                return true;
            }
        });

        // 订单查询
        SelectPayNoInfo(payNo);
    }

    // Set only by updateView, or to "" when the first coupon is unusable. An empty value means no
    // coupon is applied, and it is forwarded as couponID to each next screen.
    String couponId;

    // Called only after a successful order query. It posts a QUERY_MINE_USE_COUPON request for the
    // order, decrypts the reply and fills mCouponDatas. If the first coupon is usable it is
    // checked and applied through updateView, and the coupon row then opens the chooser.
    private void reqCoupon(String plateTransNo) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("memberNo", SXAppClient.MEMBERNO);
            jsonObj.put("plateTransNo", plateTransNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String json = JsonData.SetJsonHeadReqMsg(activity, jsonObj, ServiceCodeEnum.QUERY_MINE_USE_COUPON, 1);
        // When SetJsonHeadReqMsg yields an empty string, no request is sent and no message is
        // shown.
        if (TextUtils.isEmpty(json)) return;

        // Each timeout is 10 * 3000 = 30000, the same values used by the order and balance
        // requests.
        OkHttpUtils.postString()
                .url(SXAppClient.HTTPURL)
                .tag(activity)
                .content(json)
                .addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(10 * 3000)
                .readTimeOut(10 * 3000)
                .writeTimeOut(10 * 3000)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseCoupon((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logs.i("my", "获取优惠券失败:" + e.toString());
                        ToastHelper.showToast(activity, "获取优惠券失败");
                    }

                    public void parseCoupon(String response, int id) {
                        try {
                            JSONObject data = new JSONObject(response);
                            // The reply body is decrypted before it is parsed again as JSON under
                            // couponQueryForPayRspMsg.msgrsp.
                            String result = UXUNMSGEncrypt.getInstance().decrypt(data);
                            Logs.i("my", "获取优惠券成功:" + result);

                            data = new JSONObject(result);
                            data = data.getJSONObject("couponQueryForPayRspMsg");
                            data = data.getJSONObject("msgrsp");
                            String retcode = data.getString("retcode");
                            // Only retcode "0000" is treated as success; any other code shows the
                            // server's retshow text.
                            if ("0000".equals(retcode)) {
                                if (mCouponDatas == null)
                                    mCouponDatas = new ArrayList<>();
                                // Clearing before the refill stops a repeated query from
                                // duplicating entries.
                                mCouponDatas.clear();

                                // A null list returns here with mCouponDatas empty. The coupon
                                // label keeps its layout text and the coupon row gets no click
                                // listener.
                                if (data.isNull("sxfCouponDetailsInforList")) return;

                                Object tmp = data.get("sxfCouponDetailsInforList");
                                // The server may send several coupons as an array or a single
                                // coupon as an object, and both are handled. Any other type adds
                                // nothing.
                                if (tmp != null && tmp instanceof JSONArray) {
                                    JSONArray array = data.getJSONArray("sxfCouponDetailsInforList");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject json = array.getJSONObject(i);
                                        mCouponDatas.add(CouponInfo.json2Bean(json));
                                    }
                                } else if (tmp != null && tmp instanceof JSONObject) {
                                    JSONObject json = data.getJSONObject("sxfCouponDetailsInforList");
                                    mCouponDatas.add(CouponInfo.json2Bean(json));
                                }

                                // Only the first entry is tested: if it is usable it is marked
                                // checked and applied, and otherwise couponId is cleared and the
                                // label says no coupon is usable.
                                if (mCouponDatas != null && mCouponDatas.size() > 0) {
                                    CouponInfo couponInfo = mCouponDatas.get(0);
                                    if (couponInfo.isUsable()) {
                                        couponInfo.isCheck = true;
                                        updateView(couponInfo);
                                    } else {
                                        couponId = "";
                                        ((TextView) findViewById(R.id.tv_coupon)).setText("无可用优惠券");
                                    }
                                    findViewById(R.id.rlBtn_coupon).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳转到优惠券选择页面
                                            if (mCouponDatas != null && mCouponDatas.size() > 0 && mCouponDatas.get(0).isUsable()) {
                                                // The chooser opens only while the first coupon is
                                                // usable. Its result comes back to onActivityResult
                                                // with REQUST_COUPON.
                                                ChooseCouponActivity.open(PayDetailFragment.this, mCouponDatas, REQUST_COUPON);
                                            }
                                        }
                                    });
                                }
                            } else {
                                String retshow = data.getString("retshow");
                                ToastHelper.showToast(activity, retshow);
                            }

                        } catch (Exception e) {
                            Logs.i("my", "获取优惠券失败:" + e.toString());
                            ToastHelper.showToast(activity, "获取优惠券失败");
                        }
                    }
                });
    }

    // Applies the coupon returned by ChooseCouponActivity, then updates isCheck so that only the
    // entry whose couponID equals the new couponId stays checked. An empty couponId unchecks every
    // entry.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the previous coupon and its prices as they were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUST_COUPON:
                // info may be null. updateView then shows the coupons-available label and clears
                // couponId.
                CouponInfo info = (CouponInfo) data.getSerializableExtra("coupon");
                updateView(info);
                // The loop relies on updateView having just set couponId from info.
                for (CouponInfo couponInfo : mCouponDatas) {
                    if (TextUtils.isEmpty(couponId)) {
                        couponInfo.isCheck = false;
                    } else {
                        if (couponId.equals(couponInfo.couponID)){
                            couponInfo.isCheck = true;
                        } else {
                            couponInfo.isCheck = false;
                        }
                    }
                }
                break;
        }
    }

    // Writes the coupon label and couponId, then recomputes the fee, coupon and actual-price rows.
    // Example: with orderTotalValue 100, derateValue 5 and couponPrice 10, the rows read 5.00元,
    // 10.00元 and 100 - 10 = 90.00元, because only the coupon is subtracted. A coupon of 120 would
    // show 0.00元, since negative results print as zero.
    private void updateView(CouponInfo couponInfo) {
        if (couponInfo != null) {
            ((TextView) findViewById(R.id.tv_coupon)).setText(couponInfo.getFeeAmount());
            couponId = couponInfo.couponID == null ? "" : couponInfo.couponID;
        } else {
            ((TextView) findViewById(R.id.tv_coupon)).setText("有可用优惠券");
            couponId = "";
        }

        // Stays 0.0 without a coupon, which hides the coupon row below.
        double couponPrice = 0.0;
        if (couponInfo != null) {
            couponPrice = RegexHelper.str2Double(couponInfo.faceValue);
        }
        double derateValue = RegexHelper.str2Double(SXAppClient.payrandommoney);
        double orderTotalValue = RegexHelper.str2Double(orderPriceStr);

        findViewById(R.id.view_fee_price).setVisibility(derateValue > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_coupon_price).setVisibility(couponPrice > 0 ? View.VISIBLE : View.GONE);
        // The actual-price row is shown when either a discount or a coupon is above zero.
        if (derateValue + couponPrice > 0) {
            findViewById(R.id.view_actual_price).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_fee_value)).setText(String.format("%.2f元", derateValue));
            ((TextView) findViewById(R.id.tv_coupon_value)).setText(String.format("%.2f元", couponPrice));
            // The two doubles are wrapped in BigDecimal for the subtraction and the result is
            // turned back into a double before formatting to two decimals.
            double actualPrice = new BigDecimal(orderTotalValue).subtract(new BigDecimal(couponPrice)).doubleValue();
            ((TextView) findViewById(R.id.tv_pay_actual_value)).setText(String.format("%.2f元", actualPrice > 0 ? actualPrice : 0));
        } else {
            // With neither a discount nor a coupon, the fee and coupon rows read 0.00元 and the
            // actual price shows orderPriceStr unchanged.
            findViewById(R.id.view_actual_price).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_pay_fee_value)).setText("0.00元");
            ((TextView) findViewById(R.id.tv_coupon_value)).setText("0.00元");
            ((TextView) findViewById(R.id.tv_pay_actual_value)).setText(orderPriceStr + "元");
        }
    }


    // Sorts taps by view id. The pay button acts on goPayFlag, the new-card row starts its own
    // check, and the balance and pay_detail_weixin_rel rows only change the selection.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_detail_btn) {
            switch (goPayFlag) {
                case 1:// 余额支付
                    // A local check runs before any request. A missing balance counts as 0, so a
                    // price of 50 with no balanceAvailable gives 50 > 0 and shows the
                    // insufficient-balance dialog without calling the server.
                    float price = Float.parseFloat(orderPriceStr);
                    float money = balanceStr == null ? 0f : Float.parseFloat(balanceStr);
                    if (price > money) {
                        SxUtils.ToastshowDialogView(activity, "温馨提示", "请检查电子账户余额是否充足", "111");
                    } else {
                        checkisbalance("001");
                    }

                    break;
                case 2:// 银行卡支付
                    // The card path still asks the server first; the selected card is read only
                    // after a "0000" reply.
                    checkisbalance("002");
                    break;
                default:
                    break;
            }

        } else if (id == R.id.pay_detail_new_card_rel) {
            // The new-card row runs the same server check with flag "003" whatever goPayFlag
            // holds.
            checkisbalance("003");

        } else if (id == R.id.pay_detail_acc_rel) {
            // The flag changes even when adapter is null, but the selection images update only
            // when a card list exists.
            goPayFlag = 1;
            if (adapter != null) {
                adapter.tag = -1;
                adapter.notifyDataSetChanged();
                blanceImg.setVisibility(View.VISIBLE);
                weixinImg.setVisibility(View.GONE);
            }

        } else if (id == R.id.pay_detail_weixin_rel) {

            // Clearing the card selection and showing only weixinImg mirrors the balance branch
            // above.
            goPayFlag = 3;
            if (adapter != null) {
                adapter.tag = -1;
                adapter.notifyDataSetChanged();
                weixinImg.setVisibility(View.VISIBLE);
                blanceImg.setVisibility(View.GONE);
            }

        }

    }


    // 支付信息查询
    private void SelectPayNoInfo(String payNo) {

        // The loading dialog opened here is closed by parseResult or onError.
        SxUtils.showMyProgressDialog(activity, "正在加载", true);

        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("plateTransNo", payNo);
            jsonObj.put("phoneNo", SXAppClient.PHONENO);
            jsonObj.put("memberNo", SXAppClient.MEMBERNO);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The request carries the order number together with the global phone and member numbers
        // under the PAYNOINFO service code.
        String json = JsonData.SetJsonHeadReqMsg(activity, jsonObj,
                ServiceCodeEnum.PAYNOINFO, 1);
        if (TextUtils.isEmpty(json)) return;

        OkHttpUtils.postString().url(SXAppClient.HTTPURL).tag(activity)
                .content(json).addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().connTimeOut(10 * 3000).readTimeOut(10 * 3000)
                .writeTimeOut(10 * 3000)
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResult((String) response, id);
                    }

                    private void parseResult(String response, int id) {

                        // The dialog is closed before parsing, so the error dialogs below do not
                        // appear over it.
                        SxUtils.DialogDismiss(activity);
                        try {
                            JSONObject data = new JSONObject(response);
                            String result = UXUNMSGEncrypt.getInstance().decrypt(
                                    data);
                            Logs.i("my", "反查流水号信息请求成功:" + result);
                            // A decrypted result of "888888" is answered with a timeout dialog
                            // tagged loginOvertime, and parsing stops.
                            if ("888888".equals(result)) {
                                SxUtils.ToastshowDialogView(activity,
                                        "温馨提示", "操作已超时", "loginOvertime");
                                return;
                            }
                            JSONObject json = new JSONObject(result);
                            json = json.getJSONObject("memberBindRspMsg");
                            json = json.getJSONObject("msgrsp");

                            Object retcode = json.get("retcode");
                            // retcode is read as an Object, so the comparison matches only when
                            // the server sends it as the string "0000".
                            if (retcode.equals("0000")) {

                                orderDetailStr = json.getString("body");
                                payserviceNo = json.getString("payserviceNo");
                                // The discount is written to the global
                                // SXAppClient.payrandommoney, which the what==1 case and
                                // updateView read. A missing discount resets it to "" so a
                                // previous order's value does not carry over.
                                if(!json.isNull("discount")){
                                    SXAppClient.payrandommoney=json
                                            .getString("discount");
                                }else {
                                    SXAppClient.payrandommoney="";
                                }
                                feePrice=SXAppClient.payrandommoney;
                                // isDerate becomes true only when the discount parses above zero.
                                isDerate = RegexHelper.str2Double(feePrice) > 0;

                                // When balanceAvailable is absent, balanceStr keeps its old value,
                                // which is null on the first load. onClick treats that as 0.
                                if(!json.isNull("balanceAvailable")){
                                    balanceStr = json.getString("balanceAvailable");
                                }
                                // total_fee feeds both the displayed price and actualPrice, and it
                                // is also copied into the bundle just below.
                                orderPriceStr = json.getString("total_fee");
                                actualPrice = json.getString("total_fee");
                                if(!json.isNull("subject")){
                                    orderGoodsName = json.getString("subject");
                                }
                                bundle.putString("price", orderPriceStr);
                                // memberAccList is parsed only when it is present and not a plain
                                // string. Otherwise bankList keeps its earlier value, which is
                                // null on the first load.
                                if(!json.isNull("memberAccList")&&!(json.get("memberAccList") instanceof String)){
                                    JSONObject bankJson = json.getJSONObject("memberAccList");
                                    bankList = GetRspMsgData.PayGetBankListData(bankJson);
                                }

                                // The message is sent after all fields are set, so the Handler
                                // reads complete data; msg.obj carries the card list.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = bankList;
                                hand.sendMessage(msg);

                                // Coupons are requested only after success, because updateView
                                // needs orderPriceStr and the discount parsed above.
                                reqCoupon(payNo);
                            } else {
                                Object retshow = json.get("retshow");
                                SxUtils.ToastshowDialogView(activity, "温馨提示",
                                        "" + retshow, "sxpay");
                            }

                        } catch (Exception e) {
                            Logs.i("my", "反查流水号信息成功但报文解密失败"
                                    + e.toString());
                            SxUtils.ToastshowDialogView(activity, "温馨提示",
                                    "订单信息查询失败，请重试", "sxpay");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network failures show the exception text in a dialog tagged "sxpay"
                        // after the loader is closed.
                        SxUtils.DialogDismiss(activity);
                        SxUtils.ToastshowDialogView(activity, "温馨提示",
                                e.toString(), "sxpay");
                        Logs.i("my", "反查流水号信息请求失败:" + e.toString());
                    }
                });

    }


    // Asks the server whether the member may pay (CHECKISBALANCE) and routes by flag: "001" is
    // balance, "002" is the selected card and "003" is a new card. Retcode "2367" shows a
    // frozen-account dialog. The "002" path, when a card list exists, and the "003" path leave
    // closing the progress dialog to checkCardIsSign or the Handler.
    private void checkisbalance(final String flag) {

        SxUtils.showMyProgressDialog(activity, "正在加载", true);
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("memberno", SXAppClient.MEMBERNO);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String json = JsonData.SetJsonHeadReqMsg(activity, jsonObj,
                ServiceCodeEnum.CHECKISBALANCE, 1);
        if (TextUtils.isEmpty(json)) return;

        // Unlike the other requests, this one is tagged with this instead of activity. Both refer
        // to the same object.
        OkHttpUtils.postString().url(SXAppClient.HTTPURL).tag(this)
                .content(json).addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().connTimeOut(10 * 3000).readTimeOut(10 * 3000)
                .writeTimeOut(10 * 3000)
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(Object response, int id) {

                        handleResult((String) response, id);
                    }

                    private void handleResult(String response, int id) {
                        try {
                            JSONObject data = new JSONObject(response);
                            String result = UXUNMSGEncrypt.getInstance().decrypt(
                                    data);
                            Logs.i("my", "查询余额支付是否超额请求成功" + result);
                            if ("888888".equals(result)) {
                                SxUtils.ToastshowDialogView(activity,
                                        "温馨提示", "操作已超时", "loginOvertime");
                                return;
                            }
                            JSONObject json = new JSONObject(result);
                            json = json
                                    .getJSONObject("creditBalanceLimitRspMsg");
                            json = json.getJSONObject("msgrsp");

                            String retcode = json.getString("retcode");
                            if ("0000".equals(retcode)) {

                                // A null adapter means the order response listed no cards, so the
                                // user is asked to add one.
                                if (flag.equals("002")) {

                                    if (adapter == null) {
                                        SxUtils.DialogDismiss(activity);
                                        SxUtils.ToastshowDialogView(activity,
                                                "温馨提示", "请先添加银行卡", "111");
                                    } else {
                                        // The selected position is passed by value, so a later tap
                                        // does not change the card this request uses.
                                        checkCardIsSign(adapter.tag);
                                    }

                                } else if (flag.equals("003")) {

                                    // The Handler is passed along, and JsonData.addBankQuery may
                                    // reply to it with the 132 and 133 cases.
                                    JsonData.addBankQuery(
                                            PayDetailFragment.this.activity, hand);

                                } else {// 001 余额查询
                                    // Balance path: the price is compared with the day limit first
                                    // and then the year limit. Example: price 200 with
                                    // dayAvailable 150 stops at the day message, and price 100
                                    // with day 150 and year 80 stops at the year message.
                                    SxUtils.DialogDismiss(activity);

                                    String dayAvailable = json
                                            .getString("dayAvailable");
                                    String yearAvailable = json
                                            .getString("yearAvailable");

                                    // Float.parseFloat throws on a non-numeric limit, and the
                                    // exception lands in the catch below, which only logs it.
                                    float money = Float.parseFloat(orderPriceStr);
                                    float day = Float.parseFloat(dayAvailable);
                                    float year = Float.parseFloat(yearAvailable);
                                    if (money > day) {
                                        SxUtils.ToastshowDialogView(activity,
                                                "温馨提示", "当日可用余额已达限额", "111");
                                    } else {

                                        if (money > year) {
                                            SxUtils.ToastshowDialogView(
                                                    activity, "温馨提示",
                                                    "当年可用余额已达限额", "111");

                                        } else {

                                            // Both limits passed, so the password screen opens
                                            // with payType "0000" and reqWay "0".
                                            Intent mIntent = new Intent(
                                                    activity,
                                                    PayPsdCodeFragment.class);

                                            bundle.putString("price",
                                                    orderPriceStr);
                                            // Balance payments carry empty seqid and bankNo, since
                                            // no card is involved.
                                            bundle.putString("seqid", "");
                                            bundle.putString("bankNo", "");
                                            bundle.putString("phone",
                                                    SXAppClient.PHONENO);
                                            bundle.putString("title", "账户余额支付");
                                            bundle.putString("payType", "0000");
                                            bundle.putString("reqWay", "0");
                                            bundle.putString("couponID", couponId);
                                            bundle.putString("moneyCoupon", RegexHelper.str2FirstDouble(((TextView) findViewById(R.id.tv_coupon_value)).getText().toString()));
                                            mIntent.putExtra("mBundle", bundle);
                                            startActivity(mIntent);

                                        }
                                    }
                                }

                            } else if ("2367".equals(retcode)) {

                                SxUtils.DialogDismiss(activity);
                                SxUtils.ToastshowDialogView(activity,
                                        "温馨提示", "您的账户已冻结，请下载三峡付APP解冻",
                                        "111");

                            } else {

                                SxUtils.DialogDismiss(activity);
                                String retshow = json.getString("retshow");
                                SxUtils.ToastshowDialogView(activity,
                                        "温馨提示", retshow, "111");
                            }

                        } catch (Exception e) {
                            Logs.i("my", "查询余额支付是否超额成功报文解密失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        SxUtils.DialogDismiss(activity);
                        SxUtils.ToastshowDialogView(activity, "温馨提示",
                                "连接服务器失败，请重试", "111");
                        Logs.i("my", "查询余额支付是否超额请求失败" + e.toString());
                    }
                });

    }


    // Asks whether the card at index tag is signed. A resultsign ending in "0000" or "0001" opens
    // the password screen once, one ending in "0002" opens BindCardSignActivity with the card's
    // details, and any other value shows retshow.
    private void checkCardIsSign(final int tag) {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("seqid", cardDatas.get(tag).getSeqid());
            jsonObj.put("memberno", SXAppClient.MEMBERNO);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String json = JsonData.SetJsonHeadReqMsg(activity, jsonObj,
                ServiceCodeEnum.CHECKCARDISSGIN, 1);

        if (TextUtils.isEmpty(json)) return;


        // No timeouts are set here, so this request uses the library's defaults, unlike the other
        // three.
        OkHttpUtils.postString().url(SXAppClient.HTTPURL).tag(this)
                .content(json).addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(Object response, int id) {

                handleSignResult((String) response, id);
            }

            private void handleSignResult(String response, int id) {
                try {

                    // The dialog opened by checkisbalance is closed before parsing begins.
                    SxUtils.DialogDismiss(activity);
                    JSONObject data = new JSONObject(response);
                    String result = UXUNMSGEncrypt.getInstance().decrypt(
                            data);

                    Logs.i("my", "查询银行卡是否签约请求成功:" + result);

                    JSONObject json = new JSONObject(result);
                    json = json.getJSONObject("unionNoCardQuerySignSeqIdRspMsg");
                    json = json.getJSONObject("msgrsp");

                    String retcode = json.getString("retcode");
                    String retshow = json.getString("retshow");
                    if (retcode.equals("0000")) {

                        String resultsign = json.getString("resultsign");

                        // Only the last four characters of resultsign decide the branch.
                        if (resultsign.endsWith("0000")
                                || resultsign.endsWith("0001")) {

                            // Because jumpFlags is static and never reset in this class, a second
                            // signed result in this screen or a later one does not open the
                            // password screen.
                            if ("0".equals(jumpFlags)) {

                                jumpFlags = "1";// 只跳转一次
                                Intent mIntent = new Intent(activity,
                                        PayPsdCodeFragment.class);

                                bundle.putString("price", orderPriceStr);
                                bundle.putString("bankNo", cardDatas.get(tag)
                                        .getCardNumber());
                                bundle.putString("seqid", cardDatas.get(tag)
                                        .getSeqid());
                                bundle.putString("phone", cardDatas.get(tag)
                                        .getRetPhoneNo());
                                bundle.putString("title", "银行卡快捷支付");
                                bundle.putString("payType", "0001");
                                // reqWay marks the entry path: "0" for balance, "1" for a listed
                                // card and "2" for a new card.
                                bundle.putString("reqWay", "1");
                                bundle.putString("couponID", couponId);
                                bundle.putString("moneyCoupon", RegexHelper.str2FirstDouble(((TextView) findViewById(R.id.tv_coupon_value)).getText().toString()));
                                mIntent.putExtra("mBundle", bundle);
                                startActivity(mIntent);
                            }

                        } else if (resultsign.endsWith("0002")) {

                            // This branch, like the one above, uses the index captured when the
                            // request was sent.
                            Intent mIntent = new Intent(activity,
                                    BindCardSignActivity.class);
                            // The card's number, seqid, name, image URL and type are passed as
                            // separate extras, not through the shared bundle.
                            mIntent.putExtra("bankNo", cardDatas.get(tag)
                                    .getCardNumber());
                            mIntent.putExtra("seqId",
                                    cardDatas.get(tag).getSeqid());
                            mIntent.putExtra("bankName", cardDatas.get(tag)
                                    .getCardName());
                            mIntent.putExtra("bankImg",
                                    cardDatas.get(tag).getImgUrl()
                            );
                            mIntent.putExtra("bankType", cardDatas.get(tag)
                                    .getCardType()
                            );
                            startActivity(mIntent);
                        } else {
                            SxUtils.ToastshowDialogView(activity, "温馨提示",
                                    retshow, "111");
                        }

                    } else {
                        SxUtils.ToastshowDialogView(activity, "温馨提示",
                                retshow, "111");
                    }

                } catch (Exception e) {
                    Logs.i("my", "查询银行卡是否签约成功报文解密失败");
                }

            }

            // A failed sign check is only logged after the dialog closes; no message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {

                SxUtils.DialogDismiss(activity);
                Logs.i("my", "查询银行卡是否签约请求失败:" + e.toString());
            }
        });

    }


    // EventBus delivers posted String events here while the screen is registered. Both
    // "PayDetailFragment" and "exitsdk" finish the screen, and PayDialogCancel posts "exitsdk".
    @Subscriber
    private void actionBus(String from) {

        if ("PayDetailFragment".equals(from)) {
            Logs.i("my", "PayDetailFragment页面销毁");
            finish();
        }
        if ("exitsdk".equals(from)){
            finish();
        }
    }

    // Returning true consumes the back key, so the screen closes only through the confirmation
    // dialog.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PayDialogCancel(activity,
                    "确定要取消支付吗？");
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Unregistering matches the register call in onCreate, so actionBus stops receiving events
    // once the screen is destroyed.
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    // Shows a confirm dialog built from the clear_cache_dialog layout, which is set on the window
    // after show(); the title text and buttons are looked up from that window. The given activity
    // is finished on confirm.
    public void PayDialogCancel(final Activity activity, String contest) {

        final AlertDialog adialog = new AlertDialog.Builder(activity).create();
        adialog.setCancelable(true);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        adialog.setCanceledOnTouchOutside(false);
        if (!adialog.isShowing()) {
            adialog.show();
        }
        Window window = adialog.getWindow();
        window.setContentView(R.layout.clear_cache_dialog);
        TextView noTv = (TextView) window
                .findViewById(R.id.cache_dialog_cancel_tv);
        TextView titleTv = (TextView) window
                .findViewById(R.id.dialog_cache_title_tv);
        titleTv.setText("" + contest);

        TextView yesTv = (TextView) window
                .findViewById(R.id.cache_dialog_ok_tv);
        yesTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On confirm, "exitsdk" is posted first so that every registered subscriber
                // finishes, including this screen through actionBus. Then "cancel" is reported to
                // SXAppClient.mCallback, and finally the activity is finished and the dialog is
                // dismissed.
                EventBus.getDefault().post("exitsdk");
                SXAppClient.mCallback.payResult("cancel");
                activity.finish();
                adialog.dismiss();

            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adialog.dismiss();
            }
        });

    }

}
