/*
 * Shows a loan repayment schedule built from an amount, a date range and a number of periods
 * passed in the intent. getData reads those extras, and init shows the formatted amount and period
 * count. init then calls rePayPlan, which posts a trial-calculation request, and sets up a
 * RecyclerView adapter over mList. When the list reply arrives it is appended to mList and the
 * adapter is refreshed. The back button closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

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
import com.norleria.apartmentapplication.mvp.bean.RePayPlanBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantRepayPlanActivity extends BaseActivity {
    private String money;
    private String startDate;
    private String endDate;
    private int periods;
    private List<RePayPlanBean> mList = new ArrayList<>();
    private BaseRvAdapter adapter;

    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            money = getIntent().getExtras().getString("money");
            startDate = getIntent().getExtras().getString("startDate");
            endDate = getIntent().getExtras().getString("endDate");
            // getInt returns 0 when the extra is absent, so the request would then ask for 0
            // periods.
            periods = getIntent().getExtras().getInt("periods");
        }
    }

    private String id;

    @Override
    public void init() {
        // money is parsed as a double and shown with two decimals, so "1500" becomes "¥1500.00". A
        // null string or non-numeric text throws here.
        tenantActRepayPlanMoney.setText("¥" + String.format("%.2f",Double.parseDouble(money)));
        tenantActRepayPlanPeriods.setText(periods + "期");

        // The request starts before adapter is assigned below, and analysisArrayData calls
        // adapter.notifyDataSetChanged. The reply must therefore arrive after this method has
        // finished.
        rePayPlan();
        adapter = new BaseRvAdapter<RePayPlanBean>(R.layout.item_repay_plan, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RePayPlanBean item) {
                // Each row shows the period number followed by 期, the intent date and the sum
                // amount; the "" prefixes turn any value into text.
                helper.setText(R.id.item_repay_plan_periods, item.getPeriods() + "期");
                helper.setText(R.id.item_repay_plan_time, "" + item.getIntentDate());
                helper.setText(R.id.item_repay_plan_money, "" + item.getSumAmount());
            }
        };
        tenantActRepayPlanRv.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Integer> spaceSize = new HashMap<>();
        // Only a bottom gap of dimension y1 is set, which separates each row from the next.
        spaceSize.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y1));
        tenantActRepayPlanRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceSize));
        tenantActRepayPlanRv.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    @OnClick(R.id.tenant_act_repay_plan_back)
    void onClick(View view) {
        if (view.getId() == R.id.tenant_act_repay_plan_back) {
            finish();
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_repay_plan;
    }


    @BindView(R.id.tenant_act_repay_plan_back)
    LinearLayout tenantActRepayPlanBack;
    @BindView(R.id.tenant_act_repay_plan_money)
    TextView tenantActRepayPlanMoney;
    @BindView(R.id.tenant_act_repay_plan_periods)
    TextView tenantActRepayPlanPeriods;
    @BindView(R.id.tenant_act_repay_plan_rv)
    RecyclerView tenantActRepayPlanRv;

    @OnClick(R.id.tenant_act_repay_plan_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tenant_act_repay_plan_back) {
            finish();
        }
    }


    /**
     * 贷款试算
     */
    private void rePayPlan() {
        showProgress();
        // amount is sent as the raw extra string and periods as an int, together with the two
        // dates, to Loan/daikuan_shisuan.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("amount", money);
        mMap.put("periods", periods);
        mMap.put("startDate", startDate);
        mMap.put("endDate", endDate);

        NetHelper.getInstance().postDataV3(this, "",
                ResUtils.putParams(mMap, "Loan", "daikuan_shisuan"), new ModelSubscriber<RePayPlanBean>(this, new OnRequestResultCallBack<RePayPlanBean>() {
                    @Override
                    public void analysisObjectData(RePayPlanBean data) {

                    }

                    @Override
                    public void analysisArrayData(List<RePayPlanBean> list) {
                        dismissProgress();
                        // Rows are appended rather than replacing earlier ones, and every row this
                        // method adds goes through convert above.
                        mList.addAll(list);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void dealEmptyData(String message, int code) {
                        // An empty reply only hides the progress, so the list stays empty.
                        dismissProgress();
                    }

                }, "jsonArray") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgress();
                    }
                });
    }
}
