/*
 * Lists the tenant's applications with pull-to-refresh and paging, loaded through
 * RentListPresenter. mList is one list instance shared by the adapter, the RefreshLayoutHelper and
 * the item click handler, and getPage reports the helper's page. Every onResume starts a refresh,
 * and both refresh and load-more call getRentList. Results come back through getList, where the
 * presenter formats them for the stored role before the helper takes them. Tapping an item opens
 * TenantOrderActivity with its bean, unless the item's status name is the expired text.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.mvp.contract.RentListContract;
import com.norleria.apartmentapplication.mvp.presenter.RentListPresenter;
import com.norleria.apartmentapplication.utils.Constants;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 租客申请List页面
 */

public class TenantApplyListActivity extends BaseMvpActivity<RentListContract.IRentListView, RentListPresenter>
        implements RentListContract.IRentListView, OnRefreshLoadMoreListener {

    @BindView(R.id.tenant_act_apply_list_rv)
    RecyclerView tenantActApplyListRv;
    /**
     * Created in the constructor, before any lifecycle method, so the adapter and helper both
     * receive this same non-null instance.
     */
    private List<MouthOrderBean> mList;
    private BaseRvAdapter adapter;
    private RefreshLayoutHelper<MouthOrderBean> mRefreshLayoutHelper;
    /**
     * Read from preferences in getData and compared with "1" in getList, so it has to be set
     * before the first result arrives.
     */
    private String role;
    @BindView(R.id.swipe_layout)
    AppRefreshLayout swipeToLoadLayout;

    public TenantApplyListActivity() {
        mList = new ArrayList<>();
    }

    @Override
    public void init() {
        adapter = new BaseRvAdapter<MouthOrderBean>(R.layout.item_apply_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MouthOrderBean item) {
                TextView tvProgress = helper.getView(R.id.item_apply_list_progress);
                helper.setText(R.id.item_apply_list_order_id, item.getId());
                // addtime is multiplied by 1000 before formatting, so "90" becomes 90000 ms; a
                // non-numeric value makes parseLong throw while the row is bound.
                helper.setText(R.id.item_apply_list_time, DateUtil.getDateToString(
                        Long.parseLong(item.getAddtime()) * 1000, "yyyy-MM-dd HH:mm"));

                // The progress label comes from three order fields via
                // Constants.getApplyListStatus, not from the item's statusName.
                String formatStatus = Constants.getApplyListStatus(
                        item.getQian_overtime(), item.getDk_shengqing(), item.getQian_lid());

                tvProgress.setText(formatStatus);
            }
        };
        HashMap<String, Integer> integerHashMap = new HashMap<>();
        // The space below each row comes from the y2 dimension, converted to whole pixels.
        integerHashMap.put("bottom_decoration",
                this.getResources().getDimensionPixelOffset(R.dimen.y2));
        tenantActApplyListRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(integerHashMap));
        adapter.openLoadAnimation();
        tenantActApplyListRv.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose status name equals the expired text only shows a toast and is not
                // opened.
                if (StringUtils.equals("订单已过期", mList.get(position).getStatusName())) {
                    ToastUtil.toastMsg(TenantApplyListActivity.this, "订单已过期");
                    return;
                }

                Intent intent = new Intent(TenantApplyListActivity.this, TenantOrderActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires MouthOrderBean to be Serializable for the bundle.
                bundle.putSerializable("bean", (Serializable) mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The helper gets the same mList and adapter plus the no_resource_ding_dan_layout id.
        // getPage and getList both go through it, so it must exist before the first refresh.
        mRefreshLayoutHelper = new RefreshLayoutHelper<MouthOrderBean>(tenantActApplyListRv, adapter, mList, swipeToLoadLayout,
                R.layout.no_resource_ding_dan_layout);
        mRefreshLayoutHelper.defaultSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from another screen;
        // autoRefresh leads to onRefresh below.
        swipeToLoadLayout.autoRefresh();
    }

    @OnClick(R.id.tenant_act_apply_list_back)
    void onClick(View view) {
        if (view.getId() == R.id.tenant_act_apply_list_back) {
            finish();
        }
    }

    @Override
    public int getPage() {
        return mRefreshLayoutHelper.getPage();
    }

    @Override
    public void getList(List<MouthOrderBean> resultList) {
        if (resultList == null) {
            // A null result is passed on as an empty list, so the helper gets a result for every
            // response.
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
        } else {
            // The presenter processes the list for the current role before the helper receives it.
            this.mPresenter.formatData(resultList, role);
            View noResultView = mRefreshLayoutHelper.refreshLoadResult(resultList);

            // When the helper returns a view, its apply button is looked up. For role "1" the
            // button is hidden, though its listener is still set.
            if (noResultView != null) {
                View noListTv = noResultView.findViewById(R.id.tenant_act_apply_no_list_bt);
                if (role.equals("1")) {
                    noListTv.setVisibility(View.GONE);
                }
                noListTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //实名认证
                        if (SpUtil.getInstance(mContext).getString("huoti", "").equals("0")) {
                            Intent intent = new Intent(mContext, RealNameOneActivity.class);
                            startActivity(intent);
                            Log.e("实名认证", SpUtil.getInstance(mContext).getString("huoti", ""));
                        } else {
                            Intent intent = new Intent(mContext, TenantLookHomeMsgActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    @Override
    protected RentListPresenter initPresenter() {
        return new RentListPresenter();
    }

    @Override
    public void getData() {
        // Supplies role for getList; the key read is "rule", defaulting to "".
        role = SpUtil.getInstance(this).getString("rule", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_apply_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more and refresh make the same getRentList call. They differ only in which helper
        // method runs first, and getPage reads the helper's page, so that order is kept.
        mRefreshLayoutHelper.autoLoadMore();
        mPresenter.getRentList(this, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mRefreshLayoutHelper.autoRefresh();
        mPresenter.getRentList(this, "");
    }
}
