/*
 * Shows the member's current coupons as one unpaged list. Each request posts the member number
 * with type "0", decrypts the reply and replaces every row. The title-bar menu opens
 * HistoryCouponActivity, pull-to-refresh repeats the same request, and load-more is turned off.
 * reqCoupon, its response callback and updateView form a single path from request to rows, and the
 * progress bar and pull spinner are cleared on each way out.
 */
package com.mirolio.sxsdk.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.mirolio.sxsdk.R;
import com.mirolio.sxsdk.bean.coupon.CouponInfo;
import com.mirolio.sxsdk.dncry.UXUNMSGEncrypt;
import com.mirolio.sxsdk.http.JsonData;
import com.mirolio.sxsdk.http.ServiceCodeEnum;
import com.mirolio.sxsdk.ui.activity.SdkBaseActivity;
import com.mirolio.sxsdk.ui.activity.adapter.list.SxBaseAdapterHelper;
import com.mirolio.sxsdk.ui.activity.adapter.list.SxQuickAdapter;
import com.mirolio.sxsdk.ui.view.listview.LoadMoreListView;
import com.mirolio.sxsdk.utils.Logs;
import com.mirolio.sxsdk.utils.SXAppClient;
import com.mirolio.sxsdk.utils.helper.ToastHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的优惠券
 */
public class MineCouponActivity extends SdkBaseActivity {

    SxQuickAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coupon_mine;
    }

    @Override
    protected void initUi() {
        // The menu item opens the history screen on top of this one.
        initTitleBar("优惠券", new MenuCallback("历史优惠券") {
            @Override
            public void onClick() {
                HistoryCouponActivity.open(activity);
            }
        });

        //下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is no page state to reset, so every refresh fetches the whole list again.
                reqCoupon();
            }
        });

        //列表
        listView = (LoadMoreListView) findViewById(R.id.listview);
        listView.setAdapter(adapter = new SxQuickAdapter<CouponInfo>(activity, R.layout.item_coupon_mine) {
            @Override
            protected void convert(SxBaseAdapterHelper helper, CouponInfo item) {
                convertCoupon(helper, item);
            }

            // Rows here show only text fields, and no icon or alpha depends on the coupon.
            protected void convertCoupon(SxBaseAdapterHelper helper, CouponInfo bean) {
                helper.setText(R.id.tv_money, bean.faceValue)
                        .setText(R.id.tv_condition, bean.getCashLimit())
                        .setText(R.id.tv_name, bean.couponName)
                        .setText(R.id.tv_time, bean.getTime());
            }
        });

        //不需要更多
        listView.setEnableMore(false);

        //请求
        showProgressBarUnableTouchOutside();
        // The progress bar shown before this first request is hidden in handleResponse, in onError
        // or in the empty-content branch.
        reqCoupon();
    }

    private void reqCoupon() {
        JSONObject object = new JSONObject();
        try {
            object.put("memberno", SXAppClient.MEMBERNO);
            object.put("type", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This uses the same service code as the history screen; only the type value and the
        // missing pageno differ.
        String content = JsonData.SetJsonHeadReqMsg(this, object, ServiceCodeEnum.QUERY_MINE_COUPON, 1);
        // An empty body means the request could not be built, so the progress bar and pull spinner are cleared.
        if (TextUtils.isEmpty(content)) {
            hideProgressBar();
            refreshLayout.setRefreshing(false);
            return;
        }

        //请求网络
        OkHttpUtils.postString()
                .url(SXAppClient.HTTPURL)
                .tag(activity)
                .content(content)
                .addHeader("Accept", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(30 * 1000)
                .readTimeOut(30 * 1000)
                .writeTimeOut(30 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error only clears the spinners and shows a toast, so the rows already
                        // on screen stay.
                        refreshLayout.setRefreshing(false);
                        Logs.i("my", "获取我的优惠券失败:" + e.toString());
                        ToastHelper.showToast(activity, "获取我的优惠券失败");
                        hideProgressBar();
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            // The spinners are hidden first so that they stop even if decrypting
                            // or parsing below throws.
                            hideProgressBar();
                            refreshLayout.setRefreshing(false);
                            // The response is decrypted before parsing, and the reply sits under
                            // sxfCouponQueryRspMsg and then msgrsp.
                            String json = UXUNMSGEncrypt.getInstance().decrypt(new JSONObject(response));
                            Logs.i("my", "获取我的优惠券成功:" + json);
                            JSONObject rspJson = new JSONObject(json).getJSONObject("sxfCouponQueryRspMsg");
                            JSONObject bodyObj = rspJson.getJSONObject("msgrsp");
                            String retcode = bodyObj.getString("retcode");
                            // Only "0000" counts as success; otherwise the reply's retshow text is
                            // shown as a toast and the list is left alone.
                            if ("0000".equals(retcode)) {
                                List<CouponInfo> list = new ArrayList<>();
                                // A missing or null key leaves the list empty, which still clears
                                // the rows. A single object sent instead of an array becomes a
                                // one-item list.
                                if(!bodyObj.isNull("sxfCouponDetailsInforList")) {
                                    Object jsonData = bodyObj.get("sxfCouponDetailsInforList");
                                    if (jsonData != null && jsonData instanceof JSONArray) {
                                        JSONArray array = bodyObj.getJSONArray("sxfCouponDetailsInforList");
                                        for (int i = 0; i < array.length(); i++) {
                                            list.add(CouponInfo.json2Bean(array.getJSONObject(i)));
                                        }
                                    } else if (jsonData != null && jsonData instanceof JSONObject) {
                                        list.add(CouponInfo.json2Bean(bodyObj.getJSONObject("sxfCouponDetailsInforList")));
                                    }
                                }
                                // list is never null here, so every successful reply replaces the
                                // rows.
                                updateView(list);
                            } else {
                                String retshow = bodyObj.getString("retshow");
                                ToastHelper.showToast(activity, retshow);
                            }
                        } catch (Exception e) {
                            // Parsing errors leave the current rows untouched.
                            Logs.i("my", "获取我的优惠券失败:" + e.toString());
                            ToastHelper.showToast(activity, "获取我的优惠券失败");
                        }
                    }
                });
    }

    //刷新列表
    private void updateView(List<CouponInfo> list) {
        // Any non-null list, even an empty one, replaces the rows and calls refreshComplete() on the list view.
        if (list != null) {
            adapter.setNewData(list);
            listView.refreshComplete();
        }
    }

    /**
     * 我的优惠券
     * @param activity
     */
    public static void open(Activity activity) {
        // A null activity is ignored and nothing is started.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, MineCouponActivity.class));
    }

}
