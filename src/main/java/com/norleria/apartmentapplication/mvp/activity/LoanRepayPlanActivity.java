/*
 * Fetches the repayment schedule for the loan id passed in the extras and lists one row per
 * period, with the total and the period count in the header. getPlan posts the id through
 * NetHelper. Gson parses the response bean's string form into an ordered map whose values become
 * RepayPlanDetailBean objects. The callback stores them in valueList and posts a handler message
 * that fills the header from valueList. It also appends them to dataList, which backs the adapter
 * built in init.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.NewRePayBean;
import com.norleria.apartmentapplication.mvp.bean.RePayBean;
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoanRepayPlanActivity extends BaseActivity {

    @BindView(R.id.tenant_act_repay_plan_back)
    LinearLayout tenantActRepayPlanBack;
    @BindView(R.id.tenant_act_repay_plan_money)
    TextView tenantActRepayPlanMoney;
    @BindView(R.id.tenant_act_repay_plan_periods)
    TextView tenantActRepayPlanPeriods;
    @BindView(R.id.tenant_act_repay_plan_rv)
    RecyclerView tenantActRepayPlanRv;

    /**
     * Backing list of the adapter; each response's rows are appended to it.
     */
    private List<RepayPlanDetailBean> dataList = new ArrayList<>();
    /**
     * Latest parsed schedule, which the handler reads to compute the header.
     */
    private List<RepayPlanDetailBean> valueList = new ArrayList<>();
    private String id;

    @Override
    public void getData() {
        if (null != getIntent().getExtras()) {
            id = getIntent().getExtras().getString("id");
        }
        // Called even when there are no extras, in which case the id sent is null.
        getPlan(id);
    }

    private RePayBean rePayBean;

    @Override
    public void setListener() {

    }

    /**
     * The header total is the first period's principal times the period count, to two decimals.
     * For example, a principal of "500" with 12 entries shows ¥6000.00 and 12期. Because it reads
     * valueList.get(0), the response must contain at least one period.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tenantActRepayPlanMoney.setText("¥" + String.format("%.2f", Double.parseDouble(valueList.get(0).getPrincipal()) * valueList.size()));
            tenantActRepayPlanPeriods.setText(valueList.size() + "期");
        }
    };

    @Override
    public void init() {
        adapter = new BaseRvAdapter<RepayPlanDetailBean>(R.layout.item_repay_plan, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RepayPlanDetailBean item) {
                // Each row shows its period number, its intended date and its sum amount.
                helper.setText(R.id.item_repay_plan_periods, item.getPeriods() + "期");
                helper.setText(R.id.item_repay_plan_time, item.getIntentDate() + "");
                helper.setText(R.id.item_repay_plan_money, item.getSumAmount() + "");
            }
        };
        tenantActRepayPlanRv.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y1));
        RecyclerViewSpacesItemDecoration spacesItemDecoration = new RecyclerViewSpacesItemDecoration(decoration);
        tenantActRepayPlanRv.addItemDecoration(spacesItemDecoration);
        tenantActRepayPlanRv.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_repay_plan;
    }

    @OnClick({R.id.tenant_act_repay_plan_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tenant_act_repay_plan_back:
                finish();
                break;
        }
    }

    private BaseRvAdapter adapter;

    /**
     * 获取还款计划详情
     */
    private void getPlan(final String id) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // ResUtils.putParams rebuilds the map with Loan and cha_huankuan before it is posted.
        hashMap = ResUtils.putParams(hashMap, "Loan", "cha_huankuan");
        NetHelper.getInstance().postDataV3(this, "", hashMap, new ModelSubscriber<NewRePayBean>(this, new OnRequestResultCallBack<NewRePayBean>() {
            @Override
            public void analysisArrayData(List<NewRePayBean> data) {

            }

            @Override
            public void analysisObjectData(NewRePayBean newRePayBean) {
                Gson mGson = new Gson();
                // map.getClass() is LinkedHashMap, so Gson builds a LinkedHashMap and the periods
                // keep the key order of the JSON. This needs newRePayBean.toString() to produce a
                // JSON object.
                Map<String, RepayPlanDetailBean> map = new LinkedHashMap<>();
                map = mGson.fromJson(newRePayBean.toString(), map.getClass());
                Collection<RepayPlanDetailBean> coll = map.values();
                // Gson fills a raw map with generic maps, not RepayPlanDetailBean objects. So the
                // values are serialized again and parsed as a RepayPlanDetailBean array to get
                // typed beans.
                valueList = new ArrayList<>(coll);
                valueList = jsonStringConvertToList(mGson.toJson(valueList), RepayPlanDetailBean[].class);
                // The header update runs later on the handler's thread and reads the valueList
                // already set above.
                handler.sendEmptyMessage(1001);
                dataList.addAll(valueList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void dealEmptyData(String msg, int state) {
                // State 600 repeats the same request; other states leave the list empty.
                if (state == 600) {
                    getPlan(id);
                }
            }
        }, "jsonObject"));

    }

    /**
     * Parses a JSON array into a fixed-size list backed by that array, so the result cannot be
     * added to or shrunk.
     */
    public static <T> List<T> jsonStringConvertToList(String jsonArrayStr, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] array = gson.fromJson(jsonArrayStr, clazz);
        return Arrays.asList(array);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending header updates are removed so none touch views after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
