/*
 * Sets up a pull-to-refresh list of SearchListBean items. RefreshLayoutHelper manages it, with
 * empty_home_list as its empty layout. init sets the refresh listener, builds the helper over the
 * RecyclerView, adapter and list, and starts a refresh. The refresh and load-more callbacks only
 * update the helper's paging state, and getPage reports that state to the presenter contract.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchListBean;
import com.norleria.apartmentapplication.mvp.contract.LandLordHomeListContract;
import com.norleria.apartmentapplication.mvp.presenter.LandlordHomeListPresenter;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 功能描述:租房房屋界面
 */
public class RentalHousingFragment extends BaseMvpFragment<LandLordHomeListContract.ILandLordHomeListView, LandlordHomeListPresenter>
        implements LandLordHomeListContract.ILandLordHomeListView, OnRefreshLoadMoreListener {
    @BindView(R.id.landlord_act_home_list_rv)
    RecyclerView landlordActHomeListRv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;

    private BaseRvAdapter adapter;
    /**
     * This list is created when the fragment is constructed and is the one handed to
     * RefreshLayoutHelper, so the helper and this fragment share the same items.
     */
    private List<SearchListBean> list = new ArrayList<>();

    private RefreshLayoutHelper<SearchListBean> mRefreshLayoutHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rental_housing;
    }

    @Override
    public void init() {
        setRV();
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // adapter is passed as it stands after setRV has run, and the helper keeps that reference.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(landlordActHomeListRv, adapter, list, swipeToLoadLayout, R.layout.empty_home_list);
        mRefreshLayoutHelper.defaultSetting();
        // The listener is set above first, so this first refresh reaches onRefresh.
        swipeToLoadLayout.autoRefresh();

    }

    @Override
    protected LandlordHomeListPresenter initPresenter() {
        return new LandlordHomeListPresenter();
    }


    private void setRV() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void getHomeList(List<LandlordHomeListBean> list) {

    }

    @Override
    public int getPage() {
        // Unlike LandlordSideFragment, the helper's page is returned as it is, without adding one.
        return mRefreshLayoutHelper.getPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
    }
}
