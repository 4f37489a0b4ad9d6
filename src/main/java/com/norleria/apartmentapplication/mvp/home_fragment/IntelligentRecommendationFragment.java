/*
 * Shows a paged, pull-to-refresh list of recommended houses, using a MatchingListAdapter and a
 * RefreshLayoutHelper that share one mBeanList. Refresh and load-more each step the helper and
 * then ask the presenter for the list. Results passed to refreshListView reach the helper, and the
 * view contract exposes the page and city through getPage and getCity. onResume calls init every
 * time, so each resume builds a new list, adapter and helper and starts a refresh.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.MatchingListAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.IntelliGentAskContract;
import com.norleria.apartmentapplication.mvp.presenter.IntelliGentAskPresenter;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IntelligentRecommendationFragment extends BaseMvpFragment<IntelliGentAskContract.IntelliGentAskView, IntelliGentAskPresenter> implements IntelliGentAskContract.IntelliGentAskView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.no_list_size)
    LinearLayout noListSize;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;

    private List<SearchHouseBean> mBeanList;
    String house;
    String room;

    private MatchingListAdapter mAdapter;
    private RefreshLayoutHelper<SearchHouseBean> mRefreshLayoutHelper;

    @Override
    public void init() {

        // Replaced on every init, so the click handler below always indexes the list that the
        // current adapter shows.
        mBeanList = new ArrayList<>();
        mAdapter = new MatchingListAdapter(mBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(swipeTarget, mAdapter, mBeanList, swipeToLoadLayout, R.layout.no_resource_tenant_layout);
        mRefreshLayoutHelper.defaultSetting();
        // Reaches onRefresh through the listener set just above, which issues the first request.
        swipeToLoadLayout.autoRefresh();
        mAdapter.setOnItemClickListener(this);
        // Opening a house passes its id and its score as strings, then "0"; the BaseQuickAdapter
        // callback has an empty body in this class.
        mAdapter.setOnItemClickListener(new MatchingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                IntentToUtils.goHouseDetail(getActivity(),mBeanList.get(i).getId()+"",mBeanList.get(i).getScore()+"","0");
            }
        });
    }

    @Override
    public void setListener() {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // In both listeners the helper step comes before the request, so it runs ahead of any
        // result.
        mRefreshLayoutHelper.autoLoadMore();
        mPresenter.requestList(getActivity());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        mPresenter.requestList(getActivity());
    }

    @Override
    protected IntelliGentAskPresenter initPresenter() {
        return new IntelliGentAskPresenter();
    }

    @Override
    public void refreshListView(List<SearchHouseBean> list) {
        // Null becomes an empty list before it reaches the helper.
        if(list==null)
        {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
        }else
        {
            mRefreshLayoutHelper.refreshLoadResult(list);
        }
    }

    @Override
    public int getPage() {
        // Runs one ahead of the helper's page: helper page 0 gives request page 1.
        return mRefreshLayoutHelper.getPage()+1;
    }

    @Override
    public String getCity() {
       // An empty stored address falls back to "5001"; any other stored value is returned
       // unchanged.
       if(SpUtil.getInstance(getActivity()).getString("address","").equals(""))
       {
           return "5001";
       }else {
           return SpUtil.getInstance(getActivity()).getString("address", "");
       }
    }

    @Override
    public String getHouse() {
        return house;
    }

    @Override
    public String getRoom() {
        return room;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void getData() {
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.no_resource_rent_layout;
    }
}
