/*
 * Shows the landlord's own house listings in a pull-to-refresh list and opens the house detail
 * screen when a row is tapped. init builds the adapter over mBeanList, gives both to
 * RefreshLayoutHelper and starts a refresh. The refresh layout then calls onRefresh or onLoadMore,
 * which prepare the helper and call getList to send the city and landlordId to the presenter. The
 * presenter hands the results to refreshLandListView, which passes them to the helper, broadcasts
 * the list size and posts an emptiness event. onResume runs init again and starts another refresh
 * each time the fragment comes back to the foreground.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HomeListIsEmpty;
import com.norleria.apartmentapplication.mvp.adapter.LandLordListAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.SearchListContract;
import com.norleria.apartmentapplication.mvp.presenter.SearchListPresenter;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.RxView;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.apartmentapplication.widget.SearchCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 功能描述:房东端首页房源列表界面
 */
public class LandlordSideFragment extends BaseMvpFragment<SearchListContract.ISearchListView, SearchListPresenter> implements SearchListContract.ISearchListView, SearchCallback, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private LandLordListAdapter mAdapter;
    /**
     * The same list object is given to the adapter and to RefreshLayoutHelper, so the click
     * handlers and the size checks in refreshLandListView read whatever the helper has put into
     * it.
     */
    private List<LandlordHomeListBean> mBeanList;
    //用于处理下拉刷新、上拉加载
    private RefreshLayoutHelper<LandlordHomeListBean> mRefreshLayoutHelper;

    @Override
    public String getHouse() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_landlord_side;
    }

    @Override
    public void init() {
        mBeanList = new ArrayList<>();
        mAdapter = new LandLordListAdapter((mBeanList));
        mAdapter.openLoadAnimation();
        swipeTarget.setAdapter(mAdapter);
        // The listener must be set before autoRefresh below, or the first refresh would not reach
        // onRefresh and no request would be sent.
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(swipeTarget, mAdapter, mBeanList, swipeToLoadLayout, R.layout.no_resource_landlord_layout);
        mRefreshLayoutHelper.defaultSetting();
        swipeToLoadLayout.autoRefresh();
        mAdapter.setOnItemClickListener(this);
        // This overload takes the adapter's own listener, which has separate callbacks for the
        // whole row and for its text; both open the same detail screen.
        mAdapter.setOnItemClickListener(new LandLordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The bounds check skips a click whose position is past the end of the list, e.g.
                // pos 3 when a refresh has left only 3 items.
                if (mBeanList.size() > pos) {
                    IntentToUtils.goHouseDetail(getActivity(), mBeanList.get(pos).getId() + "", "0", "1");
                }
            }

            @Override
            public void onItemTextClick(View view, int pos) {
                // A text tap navigates only when RxView.isFastClick returns true; otherwise it is
                // ignored.
                if (RxView.isFastClick()) {
                    if (mBeanList.size() > pos) {
                        IntentToUtils.goHouseDetail(getActivity(), mBeanList.get(pos).getId() + "", "0", "1");
                    }
                }
            }
        });
    }

    @Override
    public void refreshHouseView(List<SearchHouseBean> searchBeans) {

    }

    @Override
    public void refreshLandListView(List<LandlordHomeListBean> searchBeans) {
        // A null result is replaced with an empty list, so the helper always receives a non-null
        // list.
        if (searchBeans == null) {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<LandlordHomeListBean>());
        } else {
            mRefreshLayoutHelper.refreshLoadResult(searchBeans);
        }
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so the event carries 0 when the
        // list is empty and 8 when it holds at least one item.
        int visbility = 0;
        if (mBeanList != null && mBeanList.size() > 0) {
            visbility = 8;
        }

        // Other receivers learn the list size through a system broadcast with action
        // "refresh_house" and the int extra "count".
        Intent intent = new Intent("refresh_house");
        // The broadcast count is the size of the whole list the helper now holds.
        int tempSize = mBeanList != null ? mBeanList.size() : 0;
        intent.putExtra("count", tempSize);
        getActivity().sendBroadcast(intent);

        EventBus.getDefault().post(new HomeListIsEmpty(visbility));
    }

    @Override
    public String getRoom() {
        return null;
    }

    @Override
    public int getRule() {
        return 1;
    }

    @Override
    public int getPage() {
        // The helper's page is shifted by one for the request, e.g. helper page 0 is sent as page
        // 1.
        return mRefreshLayoutHelper.getPage() + 1;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void getData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void startSearch() {
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * 房源列表
     */
    public void getList() {
        Map<String, Object> map = new HashMap<>();

        // Both branches put the saved "address" value, so city is always that string, or "" when
        // nothing is saved.
        if (SpUtil.getInstance(getActivity()).getString("address", "").equals("5001")) {
            map.put("city", "5001");
        } else {
            map.put("city", SpUtil.getInstance(getActivity()).getString("address", ""));
        }
        map.put("landlordId", SpUtil.getString(getActivity(), "uuid"));
        mPresenter.landlordList(getActivity(), map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The helper is put into load-more mode before the request is sent, and
        // refreshLandListView later hands the result back to that same helper.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    @Override
    protected SearchListPresenter initPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling init here creates a new list, adapter and helper on every resume, and
        // startSearch then asks for one more refresh.
        init();
        startSearch();
    }
}
