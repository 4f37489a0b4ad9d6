/*
 * Shows a paged, pull-to-refresh list of rental demands fetched for one house, and opens either a
 * demand's detail page or a chat with the user behind it. getData reads the house from the
 * fragment arguments and keeps its id as a string. init builds the adapter and refresh helper over
 * one shared list and starts a refresh. Each refresh or load-more moves the helper's page and
 * calls setData, which asks the presenter for the next page. The presenter answers through
 * setBrowse, where the helper merges the rows into that shared list.
 */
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BrowseMatchFragment extends BaseMvpFragment<MatchUserContract.View, MatchUserPresenter> implements MatchUserContract.View, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.swipe_match_list)
    RecyclerView rv;
    @BindView(R.id.arl_house_match)
    AppRefreshLayout swipeToLoadLayout;

    /**
     * The adapter, helper and click listener all read the same mBeanList instance, so rows the
     * helper adds are what the adapter shows and what clicks index into.
     */
    protected MatchUserAdapter mAdapter;
    private List<RentalDemandBean> mBeanList;
    protected RefreshLayoutHelper<RentalDemandBean> mRefreshLayoutHelper;
    /**
     * Sent to the presenter as the house filter; it keeps this initial value until getData finds a
     * house in the arguments.
     */
    String house_id="";
    HouseDetailBean detailBean;
    @Override
    protected MatchUserPresenter initPresenter() {
        return new MatchUserPresenter();
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new MatchUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check stops a tap on a position the list no longer holds from throwing;
                // rows without user info open no chat.
                if (mBeanList.size()>position)
                    if (mBeanList.get(position).getUser_info()!=null){
                        //极光
                        registerJMsg(mBeanList.get(position).getUser_info());
                    }
            }

            @Override
            public void onClick(int position) {
                //查看匹配需求
                if (mBeanList.size()>position) {
                    Bundle bundle = new Bundle();
                    // The detail page receives both the tapped demand and the current house, under
                    // the keys "match_detail" and "house_detail".
                    bundle.putSerializable("match_detail",mBeanList.get(position));
                    bundle.putSerializable("house_detail",detailBean);
                    IntentUtils.startActivity(getActivity(), MatchDemandDetailActivity.class,bundle);
                }
            }
        });


    }
    @Override
    public void getData() {
        detailBean= (HouseDetailBean) getArguments().getSerializable("house_detail");
       if (detailBean!=null){
           // Turns the numeric id into the string the presenter expects; an id of 42 becomes "42".
           house_id=detailBean.getId()+"";
       }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_match;
    }



    @Override
    public void init() {
        mBeanList = new ArrayList<>();
        mAdapter = new MatchUserAdapter(R.layout.item_match_demand, mBeanList);
        mAdapter.setSource(1);
        mAdapter.openLoadAnimation();
        rv.setAdapter(mAdapter);
        //设置刷新
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);

        // The helper owns paging and empty-state handling, and shows the given layout when the
        // list has nothing to display.
        mRefreshLayoutHelper=new RefreshLayoutHelper<>(rv,mAdapter,mBeanList,swipeToLoadLayout, R.layout.no_housing_resource_browse_demand_layout);
        mRefreshLayoutHelper.defaultSetting();
        // Triggers the first load through the refresh listener set above, so the list fills
        // without a user gesture.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The helper resets its page before setData reads it, so a refresh asks for the first page
        // again.
        mRefreshLayoutHelper.autoRefresh();
        setData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page requested is always the helper's page plus one; if the helper reports page 2
        // after this call, setData asks for page 3.
        mRefreshLayoutHelper.autoLoadMore();
        setData();
    }

    public void setData(){
        // Opens a progress indicator that setBrowse closes once results arrive.
        showProgress();
        mPresenter.getBrowse(getActivity(),house_id,mRefreshLayoutHelper.getPage()+1);
    }
    @Override
    public void setView(List<RentalDemandBean> beanList) {

    }

    @Override
    public void setBrowse(List<RentalDemandBean> beanList) {
        // A null result is passed on as an empty list, so the helper still finishes the refresh or
        // load-more state.
        if(beanList!=null){
            mRefreshLayoutHelper.refreshLoadResult(beanList);
        }else{
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
        }
        mAdapter.notifyDataSetChanged();
        dismissProgress();
    }

    public void registerJMsg(RentalDemandBean.userInfo beanList) {
        //极光
        String s = StringUtils.stringToNotNull(beanList.getU_jiguang());
        goMsg(s,"");
    }
    public void goMsg(String targetId,String targetTitle){
        // The chat page needs the house detail, so without one the tap does nothing.
        if (detailBean!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("targetTitle", targetTitle);
            bundle.putString("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
            bundle.putSerializable("jmessage_house_detail", detailBean);
            IntentUtils.startActivity(getActivity(), MessageChatRoomActivity.class, bundle);
        }
    }
}
