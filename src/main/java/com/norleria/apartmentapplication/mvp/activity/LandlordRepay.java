/*
 * Shows a refreshable, paged list of repayment plans, one card per house, each card holding a
 * nested list of instalments. A refresh or load-more asks the presenter for a page of houses, and
 * the view callback getList turns each house into a row and sends one plan request per row. Each
 * plan reply fills that row's instalments, period count and principal total, then redraws the
 * list. The planLoad counter, shared by onRefresh and getPlan, makes replies from before the
 * latest refresh be ignored. A refresh starts on every onResume and whenever a "repay" broadcast
 * arrives.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.mvp.bean.NewRePayBean;
import com.norleria.apartmentapplication.mvp.bean.RePayPlanListBean;
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean;
import com.norleria.apartmentapplication.mvp.contract.RentListContract;
import com.norleria.apartmentapplication.mvp.presenter.RentListPresenter;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view, receiving house pages through getList, and as the refresh
 * layout's listener that starts those page requests.
 */
public class LandlordRepay extends BaseMvpActivity<RentListContract.IRentListView, RentListPresenter> implements RentListContract.IRentListView , OnRefreshLoadMoreListener{
    @Override
    protected RentListPresenter initPresenter() {
        return new RentListPresenter();
    }

    @BindView(R.id.landlord_frg_repay_rv)
    RecyclerView landlordFrgRepayRv;
    @BindView(R.id.act_about_us_back)
    LinearLayout actAboutUsBack;

    @BindView(R.id.repay_swipe)
    AppRefreshLayout swipeToLoadLayout;
    /**
     * One decoration shared by every nested instalment list, created on the first row bind with a
     * bottom spacing of the y1 dimension.
     */
    private RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration;
    //房列表源
    private List<MouthOrderBean> mList = new ArrayList<>();
    /**
     * Outer adapter over dataList, one item per house plan.
     */
    private BaseRvAdapter adapter;
    /**
     * Holds the instalment adapter most recently built while binding a row; each outer bind
     * replaces it with a new instance.
     */
    private BaseRvAdapter adapter_d;
    private String userId;
    private RePayBroadcastReceiver registerReceiver;
    private RefreshLayoutHelper<RePayPlanListBean> mRefreshLayoutHelper;
    /**
     * Backing list of the outer adapter, also handed to the refresh helper, which replaces or
     * extends it; plan replies write into it by index.
     */
    private List<RePayPlanListBean> dataList=new ArrayList<>();
    /**
     * Refresh generation: incremented on each pull-to-refresh and captured by every plan request,
     * so replies and retries for rows of a replaced page are dropped.
     */
    private int planLoad;
    @Override
    public void init() {
        // Binds one house row: address, principal total and period count, then a nested list of
        // that house's instalments.
        adapter=new BaseRvAdapter<RePayPlanListBean>(R.layout.item_repay,dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RePayPlanListBean item) {
                RecyclerView recyclerView=helper.getView(R.id.item_repay_rv);
                TextView address=helper.getView(R.id.repay_frg_house_address_tv);
                TextView money=helper.getView(R.id.repay_frg_amount_tv);
                TextView amount=helper.getView(R.id.repay_frg_periods_tv);
                address.setText(StringUtils.stringToNotNull(item.getAddress()));
                // An empty money value shows blank rather than a bare currency sign; the value is
                // only set after the plan reply arrives.
                if(StringUtils.isEmpty(item.getMoney())){
                    money.setText("");
                }else{
                    money.setText("¥"+item.getMoney());
                }
                if(item.getPeriod()=="-1"){
                    amount.setText("");
                }else{
                    amount.setText(item.getPeriod()+"期");
                }
                // A fresh instalment adapter is built over this row's list on every bind, so a
                // recycled row view never keeps the previous house's instalments.
                adapter_d=new BaseRvAdapter<RepayPlanDetailBean>(R.layout.item_repay_detail,item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, RepayPlanDetailBean item_d) {
                        TextView bt=helper.getView(R.id.item_repay_detail_bt);
                        TextView client=helper.getView(R.id.item_repay_client_tv);
                        TextView total=helper.getView(R.id.item_repay_total_money_tv);
                        TextView date=helper.getView(R.id.item_repay_date_tv);
                        TextView periods=helper.getView(R.id.item_repay_perioids_bt);
                        periods.setText(item_d.getPeriods()+"期");
                        date.setText(item_d.getIntentDate());
                        total.setText(item_d.getSumAmount());
                        // Breakdown text: an empty or zero interest shows principal only;
                        // otherwise interest is added, and a non-zero overdue amount goes on a
                        // second line. Interest and overdue must parse as numbers here, or
                        // parseDouble throws.
                        if(TextUtils.isEmpty(item_d.getInterest())||Double.parseDouble(item_d.getInterest())==0.0){
                            client.setText("本金"+item_d.getPrincipal());
                        }else {
                            if(Double.parseDouble(item_d.getOverdue())==0.0){
                                client.setText("本金"+item_d.getPrincipal()+"+利息"+item_d.getInterest());
                            }else {
                                client.setText("本金"+item_d.getPrincipal()+"+利息"+item_d.getInterest()+"\n"+"+逾期金额"+item_d.getOverdue());
                            }
                        }
                        // Views are recycled, so any listener from an earlier binding is cleared
                        // first; only status 2 and status 3 inside the due window set a new one.
                        bt.setOnClickListener(null);
                        // A missing status, or the literal text "null", falls through to the
                        // not-yet-due label at the else branch.
                        if(!TextUtils.isEmpty(item_d.getProjectStatus())&&item_d.getProjectStatus()!=null&&!item_d.getProjectStatus().equals("null")){
                            // Statuses 0 and 1 get grey text, no background and no click action.
                            if (item_d.getProjectStatus().equals("0")){
                                bt.setText("还款中");
                                bt.setTextColor(getResources().getColor(R.color.text_hint));
                                bt.setBackgroundDrawable(null);
                            }else if (item_d.getProjectStatus().equals("1")){
                                bt.setText("已还清");
                                bt.setTextColor(getResources().getColor(R.color.text_hint));
                                bt.setBackgroundDrawable(null);
                            }else if (item_d.getProjectStatus().equals("2")){
                                bt.setText("已逾期，去还款");
                                // Status 2 is the only overdue case; its button opens
                                // RePayDetailActivity with the plan id and this instalment's
                                // amounts.
                                bt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext, RePayDetailActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("id",item.getId());
                                        bundle.putString("total",item_d.getSumAmount());
                                        bundle.putString("date",item_d.getIntentDate());
                                        bundle.putString("period",item_d.getPeriods()+"");
                                        bundle.putString("periodTotal",item.getPeriod()+"");
                                        bundle.putString("principal",item_d.getPrincipal());
                                        bundle.putString("interest",item_d.getInterest());
                                        bundle.putString("overDue",item_d.getOverdue());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                bt.setTextColor(getResources().getColor(R.color.white));
                                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                            }else if (item_d.getProjectStatus().equals("3")){
                                // The button is active only when the due date lies between now and
                                // now plus 15 days, compared in seconds: 15*24*60*60 = 1,296,000.
                                // A due date 10 days ahead passes, one 20 days ahead or already
                                // past shows the not-due label.
                                if (DateUtil.getStringToDate(item_d.getIntentDate(),"yyyy-MM-dd")<=(System.currentTimeMillis()/1000)+15*24*60*60&&DateUtil.getStringToDate(item_d.getIntentDate(),"yyyy-MM-dd")>=System.currentTimeMillis()/1000){
                                    bt.setText("去还款");
                                    bt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same extras as the overdue case: plan id, instalment
                                            // total, date, period, the plan's period count,
                                            // principal, interest and overdue.
                                            Intent intent=new Intent(mContext, RePayDetailActivity.class);
                                            Bundle bundle=new Bundle();
                                            bundle.putString("id",item.getId());
                                            bundle.putString("total",item_d.getSumAmount());
                                            bundle.putString("date",item_d.getIntentDate());
                                            bundle.putString("period",item_d.getPeriods()+"");
                                            bundle.putString("periodTotal",item.getPeriod()+"");
                                            bundle.putString("principal",item_d.getPrincipal());
                                            bundle.putString("interest",item_d.getInterest());
                                            bundle.putString("overDue",item_d.getOverdue());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    bt.setTextColor(getResources().getColor(R.color.white));
                                    bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                                }else {
                                    bt.setText("未到期");
                                    bt.setTextColor(getResources().getColor(R.color.text_hint));
                                    bt.setBackgroundDrawable(null);
                                }
                            }
                        }else {
                            bt.setText("未到期");
                            bt.setTextColor(getResources().getColor(R.color.text_hint));
                            bt.setBackgroundDrawable(null);
                        }
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                HashMap<String, Integer> values_repay = new HashMap<>();
                values_repay.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y1));
                // Created once and reused, so the remove-then-add below can find and drop the same
                // instance.
                if (recyclerViewSpacesItemDecoration==null){
                    recyclerViewSpacesItemDecoration=new RecyclerViewSpacesItemDecoration(values_repay);
                }
                // Removing before adding keeps a rebound row from stacking the same decoration
                // twice and doubling its spacing.
                recyclerView.removeItemDecoration(recyclerViewSpacesItemDecoration);
                recyclerView.addItemDecoration(recyclerViewSpacesItemDecoration);
                recyclerView.setAdapter(adapter_d);
                adapter_d.openLoadAnimation();
            }
        };
        // Outer cards are separated by the larger y20 spacing, set once here unlike the per-bind
        // nested decoration.
        HashMap<String, Integer> values = new HashMap<>();
        values.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y20));
        landlordFrgRepayRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(values));
        landlordFrgRepayRv.setAdapter(adapter);
        adapter.openLoadAnimation();
        // Any "repay" broadcast triggers a refresh through the receiver; it is unregistered in
        // onDestroy.
        registerReceiver = new RePayBroadcastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("repay");
        registerReceiver(registerReceiver, myIntentFilter);
    }

    @Override
    public void setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper owns paging and the refresh or load-more mode, fills dataList from each
        // result and shows the given empty layout when there are no rows.
        mRefreshLayoutHelper = new RefreshLayoutHelper<RePayPlanListBean>(landlordFrgRepayRv, adapter, dataList, swipeToLoadLayout, R.layout.no_resource_taxes_layout);
        mRefreshLayoutHelper.defaultSetting();
    }

    @Override
    public void getData() {
        userId= SpUtil.getInstance(mContext).getString("userid","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.landlord_frg_repay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example back from the repay detail screen, reloads all
        // rows and their plans.
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * 获取房列表
     */
    private void getList() {
        // Page requests go through the presenter, which answers on getList(List) and reads the
        // page number through getPage.
        mPresenter.getRentList(mContext,"6");
    }
    /**
     * 获取计划表
     */
    private void getPlan(final int position,String key) {
        // The generation at request time; a reply is applied only if no refresh happened since.
        final int load=planLoad;
        Map<String,Object> map=new HashMap<>();
        map.put("id",key);
        map= ResUtils.putParams(map,"Loan","cha_huankuan");
        NetHelper.getInstance().postDataV3(mContext,"",map,new ModelSubscriber<>(mContext, new OnRequestResultCallBack<NewRePayBean>() {
            @Override
            public void analysisArrayData(List<NewRePayBean> items) {
            }

            @Override
            public void analysisObjectData(NewRePayBean response) {
                // After a refresh the row index may point into a new page, so stale replies are
                // discarded here.
                if (load!=planLoad) return;
                Gson gson = new Gson();   //因为Json最外层是个Json对象
                Map<String, String> map = new HashMap<String, String>();
                // The reply's outer JSON object is read as a map, and only its values, one entry
                // per instalment, are kept; its keys are dropped.
                map = gson.fromJson(response.toString(), map.getClass());
                ArrayList<String> list = new ArrayList<>(map.values());
                // The values are serialized back to a JSON array and parsed as instalment beans.
                List<RepayPlanDetailBean> arr = jsonStringConvertToList(gson.toJson(list), RepayPlanDetailBean[].class);
                // Sorts ascending by period number, e.g. periods 3, 1, 2 become 1, 2, 3, since the
                // map values carry no order of their own.
                Collections.sort(arr, new Comparator<RepayPlanDetailBean>() {
                    @Override
                    public int compare(RepayPlanDetailBean o1, RepayPlanDetailBean o2) {
                        if (o1.getPeriods() > o2.getPeriods()) {  //注意：这里越大的值放在集合后面
                            return 1;
                        } else if (o1.getPeriods() == o2.getPeriods()) {
                            return 0;
                        } else {    //这里一定要返回-1，否则错误
                            return -1;
                        }
                    }
                });
                // The row at this index gets its instalment list, a period count equal to the
                // number of instalments, and a principal total.
                dataList.get(position).setList(arr);
                dataList.get(position).setPeriod(arr.size() + "");
                // Sums principal only. For principals "1000" and "1000.5" the total is 2000.5,
                // shown as "2000.50". A non-numeric principal makes parseDouble throw.
                double money = 0;
                for (int i = 0; i < arr.size(); i++) {
                    money += Double.parseDouble(arr.get(i).getPrincipal());
                }
                dataList.get(position).setMoney(String.format("%.2f", money));
                adapter.notifyDataSetChanged();
            }
            @Override
            public void dealEmptyData(String message, int code) {
                switch (code) {
                    case 600:
                        // Code 600 repeats the same request for the same row as long as no refresh
                        // happened since; other codes leave the row without a plan.
                        if (load==planLoad) getPlan(position,key);
                        break;
                    default:
                        break;
                }
            }
        },"jsonObject"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The helper is switched to load-more mode before the request, so the next getList result
        // is appended.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Bumping the generation here voids every plan request still in flight from the previous
        // page set.
        planLoad++;
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }
    @OnClick(R.id.act_about_us_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getPage() {
        // The presenter reads the page to request from the refresh helper.
        return mRefreshLayoutHelper.getPage();
    }

    @Override
    public void getList(List<MouthOrderBean> list) {
        // A null page still goes to the helper as an empty result, so the refresh or load-more
        // animation ends.
        if (list == null) {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<RePayPlanListBean>());
        } else {
            List<MouthOrderBean> beans=new ArrayList<>();
            beans.addAll(list);
            List<RePayPlanListBean> tempDatas = new ArrayList<>();
            // A further page is appended after the rows already shown; a refresh replaces them.
            int shown = mRefreshLayoutHelper.getMode() == 0 ? 0 : dataList.size();
            for (int i = 0; i < beans.size(); i++) {
                RePayPlanListBean planListBean=new RePayPlanListBean();
                // The house field may arrive as a string, in which case no address is set;
                // otherwise it is turned into a house bean.
                if(!(beans.get(i).getHouse() instanceof String)){
                    // The house object is serialized with fastjson and read back with Gson as
                    // HouseDetailBean.
                    HouseDetailBean detailBean=new Gson().fromJson(JSON.toJSONString(beans.get(i).getHouse()), HouseDetailBean.class);
                    if(detailBean!=null){
                        // Address is district, street and house name, plus the street number with
                        // null made empty.
                        planListBean.setAddress(detailBean.getDistrictName()+detailBean.getStreet()+detailBean.getHouseName()+ StringUtils.stringToNotNull(detailBean.getHouseDetailDO().getStreetNumber()));
                    }
                }
                planListBean.setId(beans.get(i).getId());
                tempDatas.add(planListBean);
                // Each plan request gets the index this row will have once the helper adds the
                // page. With 10 rows shown and a load-more of 3, the indexes are 10, 11 and 12.
                // After a refresh they start at 0.
                getPlan(shown+tempDatas.size()-1,beans.get(i).getId());
            }
            mRefreshLayoutHelper.refreshLoadResult(tempDatas);
        }
    }

    /**
     * Inner receiver bound to this activity's refresh layout; any matching broadcast just starts
     * an auto-refresh.
     */
    public class RePayBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context mContext, Intent intent) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    /**
     * 解绑广播
     */
    @Override
    public void onDestroy() {
        try {
            // If unregistering throws, the exception is printed and destroy still proceeds.
            mContext.unregisterReceiver(registerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * Parses a JSON array into a fixed-size list backed by the parsed array. It supports sorting
     * but not adding or removing.
     */
    public static <T>  List<T> jsonStringConvertToList(String josnString, Class<T[]> cls){
        Gson gson = new Gson();
        T[] array = gson.fromJson(josnString, cls);
        return Arrays.asList(array);
    }
}
