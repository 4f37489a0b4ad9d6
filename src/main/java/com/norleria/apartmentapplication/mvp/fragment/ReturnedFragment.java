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

/**
 * 退租记录-已退款：押金已打款(10010)的退租订单，布局与列表项同申请中(ReturningFragment)
 */
public class ReturnedFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.frag_returning_rv)
    RecyclerView rv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private BaseRvAdapter adapter;
    private List<MouthOrderBean> dataList = new ArrayList<>();
    private RefreshLayoutHelper<MouthOrderBean> mRefreshLayoutHelper;

    @Override
    public int getLayoutId() {
        return R.layout.frag_returning;
    }

    @Override
    public void init() {
        adapter = new BaseRvAdapter<MouthOrderBean>(R.layout.item_return, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MouthOrderBean item) {
                TextView address = helper.getView(R.id.item_return_address);
                TextView time = helper.getView(R.id.item_return_time);
                if (!(item.getHouse() instanceof String)) {
                    HouseDetailBean bean = new Gson().fromJson(JSON.toJSONString(item.getHouse()), HouseDetailBean.class);
                    if (bean != null) {
                        String s = StringUtils.stringToNotNull(bean.getDistrictName()) + StringUtils.stringToNotNull(bean.getStreet())
                                + StringUtils.stringToNotNull(bean.getHouseName()) + StringUtils.stringToNotNull(bean.getHouseDetailDO().getStreetNumber());
                        address.setText(s);
                    }
                }
                //退租时间，单位秒
                time.setText(DateUtil.getDateToString(Long.parseLong(item.getTuizu_time()) * 1000, "yyyy-MM-dd"));
            }
        };

        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y2));
        rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, adapter, dataList, swipeToLoadLayout, R.layout.empty_nomal);
        mRefreshLayoutHelper.defaultSetting();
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
                bundle.putSerializable("data", (Serializable) dataList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getList() {
        Map map = new HashMap<>();
        map.put("page", mRefreshLayoutHelper.getPage());
        map.put("order", "1");
        //10010：已打款
        map.put("dk_shengqing", "10010");
        KsNetRequestUtils.Companion.getSignList(getActivity(), map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        List<MouthOrderBean> list = new Gson().fromJson(msg.getData().getString("bean"), new TypeToken<List<MouthOrderBean>>() {
                        }.getType());
                        mRefreshLayoutHelper.refreshLoadResult(list);
                    } catch (Exception e) {
                        mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
                    }
                } else {
                    mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }
}
