package com.norleria.apartmentapplication.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.MatchDemandDetailActivity;
import com.norleria.apartmentapplication.mvp.activity.MessageChatRoomActivity;
import com.norleria.apartmentapplication.mvp.adapter.MatchUserAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.mvp.contract.MatchUserContract;
import com.norleria.apartmentapplication.mvp.presenter.MatchUserPresenter;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 与房源匹配的租客需求（按匹配度推荐），分页加载；点条目看需求详情，点聊天按钮与租客聊天
 */
public class RecommendMatchFragment extends BaseMvpFragment<MatchUserContract.View, MatchUserPresenter> implements MatchUserContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.swipe_match_list)
    RecyclerView rv;
    @BindView(R.id.arl_house_match)
    AppRefreshLayout swipeToLoadLayout;

    private MatchUserAdapter mAdapter;
    private List<RentalDemandBean> mBeanList;
    private RefreshLayoutHelper<RentalDemandBean> mRefreshLayoutHelper;
    String house_id = "";
    HouseDetailBean detailBean;

    @Override
    protected MatchUserPresenter initPresenter() {
        return new MatchUserPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_match;
    }

    @Override
    public void getData() {
        detailBean = (HouseDetailBean) getArguments().getSerializable("house_detail");
        if (detailBean != null) {
            house_id = detailBean.getId() + "";
        }
    }

    @Override
    public void init() {
        mBeanList = new ArrayList<>();
        mAdapter = new MatchUserAdapter(R.layout.item_match_demand, mBeanList);
        // source 0：显示匹配度
        mAdapter.setSource(0);
        mAdapter.openLoadAnimation();
        rv.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, mAdapter, mBeanList, swipeToLoadLayout, R.layout.no_housing_resource_browse_demand_layout);
        mRefreshLayoutHelper.defaultSetting();
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new MatchUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mBeanList.size() > position && mBeanList.get(position).getUser_info() != null) {
                    goMsg(StringUtils.stringToNotNull(mBeanList.get(position).getUser_info().getU_jiguang()));
                }
            }

            @Override
            public void onClick(int position) {
                //查看匹配需求
                if (mBeanList.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("match_detail", mBeanList.get(position));
                    bundle.putSerializable("house_detail", detailBean);
                    IntentUtils.startActivity(getActivity(), MatchDemandDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        setData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoLoadMore();
        setData();
    }

    public void setData() {
        showProgress();
        mPresenter.getRecommend(getActivity(), house_id, mRefreshLayoutHelper.getPage() + 1);
    }

    @Override
    public void setView(List<RentalDemandBean> beanList) {
        mRefreshLayoutHelper.refreshLoadResult(beanList != null ? beanList : new ArrayList<RentalDemandBean>());
        mAdapter.notifyDataSetChanged();
        dismissProgress();
    }

    @Override
    public void setBrowse(List<RentalDemandBean> beanList) {

    }

    public void goMsg(String targetId) {
        if (detailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("targetTitle", "");
            bundle.putString("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
            bundle.putSerializable("jmessage_house_detail", detailBean);
            IntentUtils.startActivity(getActivity(), MessageChatRoomActivity.class, bundle);
        }
    }
}
