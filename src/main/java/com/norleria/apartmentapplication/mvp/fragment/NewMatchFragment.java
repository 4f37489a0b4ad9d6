/*
 * Shows a refreshable list of matches for one house, whose id comes from the "house_detail"
 * argument. The list starts with five null placeholders drawn with item_match_demand, and its
 * convert binds nothing. Refresh and load-more only call the RefreshLayoutHelper. init builds the
 * adapter through setRv before the helper wraps it.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewMatchFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener {


    @BindView(R.id.swipe_match_list)
    RecyclerView rv;
    @BindView(R.id.arl_house_match)
    AppRefreshLayout swipeToLoadLayout;
    private List<Object> mBeanList;

    private RefreshLayoutHelper<Object> mRefreshLayoutHelper;
    private BaseRvAdapter<Object> mAdapter;

    public NewMatchFragment() {
    }

    HouseDetailBean detailBean;
    String house_id = "";


    @Override
    public void getData() {
        // Arguments must be set. When no bean is stored, house_id stays empty; otherwise it is the
        // bean's id as text.
        detailBean = (HouseDetailBean) getArguments().getSerializable("house_detail");
        if (detailBean != null) {
            house_id = detailBean.getId() + "";
        }
    }

    @Override
    public void init() {
        mBeanList = new ArrayList<>();
        // Five null items make five rows appear; convert never touches its item, so a null is not
        // dereferenced.
        for (int i = 0; i < 5; i++) {
            mBeanList.add(null);
        }

        // Must run before mAdapter is used below, because setRv is where it is created.
        setRv();

        mAdapter.openLoadAnimation();
        rv.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper shares mAdapter and mBeanList and uses no_resource_tenant_layout as its empty
        // view; autoRefresh then starts the first pull-down.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, mAdapter, mBeanList, swipeToLoadLayout,
                R.layout.no_resource_tenant_layout);
        mRefreshLayoutHelper.defaultSetting();

        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_match;
    }

    /**
     * rv相关设置
     */
    public void setRv() {
        // convert binds nothing, so each row shows the layout as inflated.
        mAdapter = new BaseRvAdapter<Object>(R.layout.item_match_demand, mBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {


            }
        };
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the helper's refresh state changes; no request is issued here.
        mRefreshLayoutHelper.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // As with refresh, only the helper is called.
        mRefreshLayoutHelper.autoLoadMore();
    }
}
