/*
 * Shows a pull-to-refresh, paged list of move-out orders and opens a detail screen for a tapped
 * order. init builds the adapter over dataList and hands the same list to a RefreshLayoutHelper,
 * so the helper's updates are what the adapter draws and what clicks index into. A refresh or
 * load-more gesture first sets the helper's mode, then getList requests the helper's current page
 * with getStatuses sent as dk_shengqing and passes the parsed orders back to the helper. A refresh
 * runs when init finishes and again on every onResume.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.OrderReturnDetailActivity;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturningFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.frag_returning_rv)
    RecyclerView rv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private BaseRvAdapter adapter;
    /**
     * Shared by the adapter and the helper; this class never changes it directly, and item clicks
     * read orders from it by position.
     */
    private List<MouthOrderBean> dataList = new ArrayList<>();
    /**
     * Supplies the page number that getList sends and receives each page of parsed orders.
     */
    private RefreshLayoutHelper<MouthOrderBean> mRefreshLayoutHelper;

    @Override
    public int getLayoutId() {
        return R.layout.frag_returning;
    }

    @Override
    public void init() {
        // Each row shows an address built from the order's house value and the order's tuizu_time
        // as a date.
        adapter = new BaseRvAdapter<MouthOrderBean>(R.layout.item_return, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MouthOrderBean item) {
                TextView address = helper.getView(R.id.item_return_address);
                TextView time = helper.getView(R.id.item_return_time);
                // The house field can arrive as a plain string instead of an object. Only the
                // object form is turned into an address; for a string the address view is left
                // empty in this bind.
                address.setText("");
                if (!(item.getHouse() instanceof String)) {
                    // The house value is written back to JSON with fastjson and read by Gson,
                    // which turns whatever map or object it holds into a typed HouseDetailBean.
                    HouseDetailBean bean = new Gson().fromJson(JSON.toJSONString(item.getHouse()), HouseDetailBean.class);
                    if (bean != null) {
                        StringBuilder sb = new StringBuilder();
                        // District name, street, house name and street number are joined in that
                        // order with no separator, each passed through stringToNotNull first.
                        String s =  sb.append(StringUtils.stringToNotNull(bean.getDistrictName())).append(StringUtils.stringToNotNull(bean.getStreet())).append(StringUtils.stringToNotNull(bean.getHouseName())).append(StringUtils.stringToNotNull(bean.getHouseDetailDO().getStreetNumber())).toString();
                        address.setText(s);
                    }
                }
                // tuizu_time is in seconds, and multiplying by 1000 gives milliseconds:
                // "1700000000" becomes 1700000000000 before it is formatted as yyyy-MM-dd.
                time.setText(DateUtil.getDateToString(Long.parseLong(item.getTuizu_time()) * 1000, "yyyy-MM-dd"));
            }
        };

        HashMap<String, Integer> hashMap = new HashMap<>();
        // The y2 dimension, converted to whole pixels, is passed to the decoration under the
        // bottom_decoration key.
        hashMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y2));
        rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper gets this same adapter and dataList, plus the empty_nomal layout.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, ReturningFragment.this.adapter, dataList, swipeToLoadLayout, R.layout.empty_nomal);
        mRefreshLayoutHelper.defaultSetting();
        // Starting a refresh from code reaches onRefresh, which calls getList for the first load.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderReturnDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole order at this position in dataList goes to OrderReturnDetailActivity
                // under the key "data".
                bundle.putSerializable("data", (Serializable) dataList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getList() {
        Map map = new HashMap<>();
        // Read from the helper right after onRefresh or onLoadMore has set its mode.
        map.put("page", mRefreshLayoutHelper.getPage());
        map.put("order", "1");
        // Sent as one comma-separated string; because getStatuses is protected, a subclass can
        // override it and send different codes through this same list screen.
        map.put("dk_shengqing", getStatuses());
        KsNetRequestUtils.Companion.getSignList(getActivity(), map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 0 is handled: the parsed page goes to the helper, or an empty list
                // if parsing throws.
                if (msg.what == 0) {
                    try {
                        List<MouthOrderBean> list = new Gson().fromJson(msg.getData().getString("bean"), new TypeToken<List<MouthOrderBean>>() {
                        }.getType());
                        mRefreshLayoutHelper.refreshLoadResult(list);
                    } catch (Exception e) {
                        mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
                    }
                }
            }
        });
    }

    /** The move-out states listed: 申请中 here, 已退款 in ReturnedFragment. */
    protected String getStatuses() {
        return "10000,10005,1050,1055";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a refresh every time the fragment resumes, on top of the one started in init.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches the helper to load-more before getList reads its page.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Switches the helper to refresh before getList reads its page.
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }
}
