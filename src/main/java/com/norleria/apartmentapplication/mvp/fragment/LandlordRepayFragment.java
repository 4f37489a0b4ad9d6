/*
 * Shows a landlord's repayment plans as a list of houses, each with a nested list of periods. A
 * refresh or load-more requests one page of records. getList keeps the records whose dk_shengqing
 * is in 1035..1050 and whose userid matches the stored user, and adds one row per kept record to
 * dataList. For each new row, getPlan then fetches that row's plan and fills in its periods,
 * period count and principal total. Periods that are overdue, or due within 15 days, get a button
 * that opens RePayDetailActivity. A "repay" broadcast, or the fragment being shown again, starts a
 * new refresh.
 */
package com.norleria.apartmentapplication.mvp.fragment;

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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.RePayDetailActivity;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.MouthPayBean;
import com.norleria.apartmentapplication.mvp.bean.NewRePayBean;
import com.norleria.apartmentapplication.mvp.bean.RePayPlanListBean;
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.LoggerUtil;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh and load-more listener; setListener attaches it to swipeToLoadLayout.
 */
public class LandlordRepayFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.landlord_frg_repay_rv)
    RecyclerView landlordFrgRepayRv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    /**
     * adapter drives the outer list over dataList. detailAdapter is reassigned on every outer
     * bind, so it holds only the most recently bound row's inner adapter, while each inner
     * RecyclerView keeps the adapter set on it.
     */
    private BaseRvAdapter adapter, detailAdapter;

    /**
     * Raw records that passed the filter in getList; cleared when the helper is in mode 0 and
     * appended to otherwise.
     */
    private List<MouthPayBean> mList = new ArrayList<>();
    private RefreshLayoutHelper<RePayPlanListBean> mRefreshLayoutHelper;
    /**
     * Backing list of the outer adapter, also handed to mRefreshLayoutHelper. getPlan addresses
     * rows here by index, so the row order must match the order in which getList created them.
     */
    private List<RePayPlanListBean> dataList = new ArrayList<>();
    /**
     * Read from preferences in getData. getList compares each record's userid against it, so it
     * must be set before the first response arrives.
     */
    private String userId;
    private RePayBroadcastReceiver registerReceiver;
    /**
     * One spacing decoration shared by every inner list, created lazily on the first outer bind.
     */
    private RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration;

    public LandlordRepayFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.landlord_frg_repay;
    }

    @Override
    public void init() {
        // Binds one house row: the address, the money prefixed with ¥ when present, the period
        // count with a suffix, and a fresh inner adapter over the row's plan list.
        adapter = new BaseRvAdapter<RePayPlanListBean>(R.layout.item_repay, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final RePayPlanListBean item) {
                RecyclerView itemRvRepay = helper.getView(R.id.item_repay_rv);
                TextView address = helper.getView(R.id.address);
                TextView itemRePayMoney = helper.getView(R.id.item_re_pay_money);
                TextView itemRePayPeriod = helper.getView(R.id.item_re_pay_period);
                address.setText(item.getAddress());
                // Money stays blank until getPlan has filled it in for this row.
                if (StringUtils.isEmpty(item.getMoney())) {
                    itemRePayMoney.setText("");
                } else {
                    itemRePayMoney.setText("¥" + item.getMoney());
                }
                if (item.getPeriod() == "-1") {
                    itemRePayPeriod.setText("");
                } else {
                    itemRePayPeriod.setText(item.getPeriod() + "期");
                }
                // A new inner adapter is built on each bind so that a recycled inner RecyclerView
                // shows this row's periods. item.getList() is whatever getPlan has stored for the
                // row, and may not be set yet.
                detailAdapter = new BaseRvAdapter<RepayPlanDetailBean>(R.layout.item_repay_detail, item.getList()) {

                    @Override
                    protected void convert(BaseViewHolder helper, RepayPlanDetailBean detailItem) {
                        TextView itemDetailStatus = helper.getView(R.id.item_detail_status);
                        TextView itemDetailMoney = helper.getView(R.id.item_detail_money);
                        TextView total = helper.getView(R.id.total);
                        TextView item_detail_time = helper.getView(R.id.item_detail_time);
                        TextView item_detail_period = helper.getView(R.id.item_detail_period);
                        item_detail_period.setText(detailItem.getPeriods() + "期");
                        item_detail_time.setText(detailItem.getIntentDate());
                        total.setText(detailItem.getSumAmount());
                        // The amount line grows with what is non-zero. Principal alone shows when
                        // interest is empty or zero. Principal plus interest shows when overdue is
                        // empty or zero. Otherwise all three show, with overdue on a second line.
                        // For example, interest "0.00" parses to 0 and counts as zero.
                        if (TextUtils.isEmpty(detailItem.getInterest()) || Double.parseDouble(detailItem.getInterest()) == 0) {
                            itemDetailMoney.setText("本金" + detailItem.getPrincipal());
                        } else {
                            if (TextUtils.isEmpty(detailItem.getOverdue()) || Double.parseDouble(detailItem.getOverdue()) == 0) {
                                itemDetailMoney.setText("本金" + detailItem.getPrincipal() + "+利息" + detailItem.getInterest());
                            } else {
                                itemDetailMoney.setText("本金" + detailItem.getPrincipal() + "+利息" + detailItem.getInterest() + "\n+逾期金额" + detailItem.getOverdue());
                            }
                        }
                        // Cleared first because holders are recycled; a holder that last showed a
                        // payable period would otherwise keep its click handler.
                        itemDetailStatus.setOnClickListener(null);
                        // An empty status, or the literal text "null", is shown as not yet due, in
                        // hint colour with no background.
                        if (TextUtils.isEmpty(detailItem.getProjectStatus()) || detailItem.getProjectStatus() == null || detailItem.getProjectStatus().equals("null")) {
                            itemDetailStatus.setText("未到期");
                            itemDetailStatus.setTextColor(getResources().getColor(R.color.text_hint));
                            itemDetailStatus.setBackgroundDrawable(null);
                        } else if (detailItem.getProjectStatus().equals("0")) {
                            itemDetailStatus.setText("还款中");
                            itemDetailStatus.setTextColor(getResources().getColor(R.color.text_hint));
                            itemDetailStatus.setBackgroundDrawable(null);
                        } else if (detailItem.getProjectStatus().equals("1")) {
                            itemDetailStatus.setText("已还清");
                            itemDetailStatus.setTextColor(getResources().getColor(R.color.text_hint));
                            itemDetailStatus.setBackgroundDrawable(null);
                        } else if (detailItem.getProjectStatus().equals("2")) {
                            itemDetailStatus.setText("已逾期，去还款");
                            itemDetailStatus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), RePayDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", item.getId());
                                    bundle.putString("total", detailItem.getSumAmount());
                                    bundle.putString("date", detailItem.getIntentDate());
                                    bundle.putString("period", detailItem.getPeriods() + "");
                                    bundle.putString("periodTotal", item.getPeriod() + "");
                                    bundle.putString("principal", detailItem.getPrincipal());
                                    bundle.putString("interest", detailItem.getInterest());
                                    bundle.putString("overDue", detailItem.getOverdue());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                            itemDetailStatus.setTextColor(getResources().getColor(R.color.white));
                            itemDetailStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                        } else if (detailItem.getProjectStatus().equals("3")) {
                            // Status "3" is payable only when the due date, compared in seconds,
                            // lies between now and now plus 15 days (1,296,000 seconds). A date 10
                            // days ahead shows the pay button; one 20 days ahead, or one already
                            // past, shows not due.
                            if (DateUtil.getStringToDate(detailItem.getIntentDate(), "yyyy-MM-dd") <= System.currentTimeMillis() / 1000 + 15 * 24 * 60 * 60
                                    && DateUtil.getStringToDate(detailItem.getIntentDate(), "yyyy-MM-dd") >= System.currentTimeMillis() / 1000) {
                                itemDetailStatus.setText("去还款");
                                itemDetailStatus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), RePayDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", item.getId());
                                        bundle.putString("total", detailItem.getSumAmount());
                                        bundle.putString("date", detailItem.getIntentDate());
                                        bundle.putString("period", detailItem.getPeriods() + "");
                                        bundle.putString("periodTotal", item.getPeriod() + "");
                                        bundle.putString("principal", detailItem.getPrincipal());
                                        bundle.putString("interest", detailItem.getInterest());
                                        bundle.putString("overDue", detailItem.getOverdue());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                itemDetailStatus.setTextColor(getResources().getColor(R.color.white));
                                itemDetailStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                            } else {
                                itemDetailStatus.setText("未到期");
                                itemDetailStatus.setTextColor(getResources().getColor(R.color.text_hint));
                                itemDetailStatus.setBackgroundDrawable(null);
                            }
                        }
                    }
                };
                itemRvRepay.setLayoutManager(new LinearLayoutManager(getActivity()));
                HashMap<String, Integer> spacesMap2 = new HashMap<>();
                spacesMap2.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y1));
                // The decoration is created once and added once per inner list. Adding it on every
                // bind would stack extra spacing on a recycled inner list.
                if (recyclerViewSpacesItemDecoration == null) {
                    recyclerViewSpacesItemDecoration = new RecyclerViewSpacesItemDecoration(spacesMap2);
                }
                // The view tag marks an inner list that already carries the decoration, so a
                // recycled inner list is decorated once.
                if (itemRvRepay.getTag(R.id.item_repay_rv) == null) {
                    itemRvRepay.addItemDecoration(recyclerViewSpacesItemDecoration);
                    itemRvRepay.setTag(R.id.item_repay_rv, Boolean.TRUE);
                }
                itemRvRepay.setAdapter(detailAdapter);
                detailAdapter.openLoadAnimation();
            }
        };
        // Outer house rows are spaced by y20 below each one; inner period rows use y1.
        HashMap<String, Integer> spacesMap = new HashMap<>();
        spacesMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y20));
        landlordFrgRepayRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesMap));
        landlordFrgRepayRv.setAdapter(adapter);
        adapter.openLoadAnimation();
        // Listening for the "repay" action lets another screen ask this list to reload; onDestroy
        // removes the receiver.
        registerReceiver = new RePayBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repay");
        getActivity().registerReceiver(registerReceiver, intentFilter);
    }

    @Override
    public void setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper shares adapter and dataList with init, so init must have run first.
        // empty_nomal is the helper's empty-state layout.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(landlordFrgRepayRv, adapter, dataList, swipeToLoadLayout, R.layout.empty_nomal);
        mRefreshLayoutHelper.defaultSetting();
    }

    @Override
    public void getData() {
        // Defaults to an empty string; with no stored user, no record matches in getList.
        userId = SpUtil.getInstance(getActivity()).getString("userid", "");
    }

    /**
     * Fetches the page the helper currently points at and turns the matching records into rows;
     * each row's plan arrives later through getPlan.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mRefreshLayoutHelper.getPage());
        NetHelper.getInstance().postData(getActivity(), "Landlord/Ver2/list_qian",
                ResUtils.putParams(map, "Sign", "list_qian"), new ModelSubscriber<>
                        (getActivity(), new OnRequestResultCallBack<MouthPayBean>() {
                            @Override
                            public void analysisObjectData(MouthPayBean mouthPayBean) {

                            }

                            @Override
                            public void analysisArrayData(List<MouthPayBean> objects) {
                                List<MouthPayBean> mDataList = new ArrayList<>();
                                for (int i = 0; i < objects.size(); i++) {
                                    // A record is kept only when dk_shengqing parses to an int in
                                    // 1035..1050 inclusive and its userid equals userId. For
                                    // example, 1040 from this user passes and 1051 does not. A
                                    // non-numeric value makes parseInt throw.
                                    if (Integer.parseInt(objects.get(i).getDk_shengqing()) >= 1035
                                            && Integer.parseInt(objects.get(i).getDk_shengqing()) <= 1050
                                            && userId.equals(objects.get(i).getUserid())) {
                                        mDataList.add(objects.get(i));
                                    }
                                }
                                if (mRefreshLayoutHelper.getMode() == 0) {
                                    mList.clear();
                                }
                                mList.addAll(mDataList);
                                // Computed before refreshLoadResult changes dataList. In mode 0
                                // new rows start at index 0; otherwise they follow the loaded
                                // rows. For example, 10 loaded rows plus 3 new ones gives indexes
                                // 10, 11 and 12.
                                final int offset = mRefreshLayoutHelper.getMode() == 0 ? 0 : dataList.size();
                                List<RePayPlanListBean> list = new ArrayList<>();
                                for (int i = 0; i < mDataList.size(); i++) {
                                    RePayPlanListBean bean = new RePayPlanListBean();
                                    // Joins area name, xiaoqu and menpaihao with no separator.
                                    bean.setAddress(mDataList.get(i).getHouse().getAddress_name() + mDataList.get(i).getHouse().getXiaoqu() + mDataList.get(i).getHouse().getMenpaihao());
                                    bean.setId(mDataList.get(i).getId());
                                    list.add(bean);
                                    // Passes the new row's index in dataList. The answer is
                                    // written into dataList at that index, possibly after
                                    // refreshLoadResult has run.
                                    getPlan(offset + list.size() - 1, mDataList.get(i).getId());
                                }
                                // The indexes already passed to getPlan assume this call puts the
                                // new rows into dataList starting at offset.
                                mRefreshLayoutHelper.refreshLoadResult(list);
                            }

                            @Override
                            public void dealEmptyData(String message, int code) {
                                // Code 600 re-issues the same request; any other empty-data code
                                // leaves the list as it is.
                                if (code == 600) {
                                    getList();
                                }
                            }
                        }, "jsonArray"));
    }

    /**
     * Fetches the repayment plan of record id and stores it in dataList row i.
     */
    private void getPlan(final int i, final String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetHelper.getInstance().postData(getActivity(), "Landlord/Ver2/cha_huankuan",
                ResUtils.putParams(map, "Loan", "cha_huankuan"), new ModelSubscriber<>
                        (getActivity(), new OnRequestResultCallBack<NewRePayBean>() {
                            @Override
                            public void analysisObjectData(NewRePayBean newRePayBean) {
                                LoggerUtil.e(newRePayBean.toString());
                                Gson gson = new Gson();
                                Map<String, Object> data = new HashMap<>();
                                // Relies on the bean's toString yielding JSON. The text is parsed
                                // into a map, and only the map's values are kept, one per period.
                                // Those values are serialised again as a JSON array and read as
                                // RepayPlanDetailBean objects.
                                data = gson.fromJson(newRePayBean.toString(), data.getClass());
                                List<Object> dataList1 = new ArrayList<>(data.values());
                                List<RepayPlanDetailBean> list = jsonStringConvertToList(gson.toJson(dataList1), RepayPlanDetailBean[].class);
                                // Map values need not come in period order, so the list is sorted
                                // ascending by getPeriods; for example, periods 3, 1, 2 become 1,
                                // 2, 3.
                                Collections.sort(list, new Comparator<RepayPlanDetailBean>() {
                                    @Override
                                    public int compare(RepayPlanDetailBean o1, RepayPlanDetailBean o2) {
                                        //按期数升序排列
                                        return o1.getPeriods() > o2.getPeriods() ? 1 : (o1.getPeriods() == o2.getPeriods() ? 0 : -1);
                                    }
                                });
                                dataList.get(i).setList(list);
                                // The period count is the number of plan entries.
                                dataList.get(i).setPeriod(list.size() + "");
                                double total = 0.0;
                                // This loop declares its own i; outside the loop, i is still the
                                // row index passed to getPlan.
                                for (int i = 0; i < list.size(); i++) {
                                    total += Double.parseDouble(list.get(i).getPrincipal());
                                }
                                // The sum of every principal, to two decimals; for example,
                                // principals 1000 and 1000.5 give "2000.50".
                                dataList.get(i).setMoney(String.format("%.2f", total));
                                // Rebinds every outer row, which also rebuilds every inner
                                // adapter.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void analysisArrayData(List<NewRePayBean> objects) {

                            }

                            @Override
                            public void dealEmptyData(String message, int code) {
                                // Code 600 retries the same row and id.
                                if (code == 600) {
                                    getPlan(i, id);
                                }
                            }
                        }, "jsonObject"));
    }


    /**
     * The helper is advanced before getList so the request reads the new page and mode.
     */
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same order as onLoadMore: helper state first, then the request.
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    /**
     * Any broadcast with action "repay" starts a programmatic pull-down, which reaches onRefresh
     * through the listener set in setListener.
     */
    public class RePayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering is printed and swallowed so that super.onDestroy
            // still runs.
            getActivity().unregisterReceiver(registerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * JsonString转List
     *
     * @param jsonString json形式的String
     * @param cls        具体类
     * @return T形式的List数组
     */
    public static <T> List<T> jsonStringConvertToList(String jsonString, Class<T[]> cls) {
        // Arrays.asList returns a fixed-size list backed by the array: sorting and set work on it,
        // but add and remove throw.
        Gson gson = new Gson();
        T[] array = gson.fromJson(jsonString, cls);
        return Arrays.asList(array);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is refreshed each time the fragment is shown again.
        if (!hidden) {
            swipeToLoadLayout.autoRefresh();
        }
    }
}
