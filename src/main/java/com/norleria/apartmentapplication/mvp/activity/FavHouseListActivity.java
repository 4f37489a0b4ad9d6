/*
 * Shows the user's saved houses as a pull-to-refresh, load-more list and opens a house's detail
 * page on tap. The adapter and RefreshLayoutHelper both hold the same mList, so whatever the
 * helper does with a result is what the adapter displays. Each refresh or load-more first tells
 * the helper which kind of load is running, then asks SearchListPresenter for the favourite list.
 * The answer comes back through refreshLandListView, and getPage supplies the page number through
 * the view contract. onResume triggers a refresh, so the list is reloaded each time the screen
 * returns to the front.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.FavListAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.SearchListContract;
import com.norleria.apartmentapplication.mvp.presenter.SearchListPresenter;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FavHouseListActivity extends BaseMvpActivity<SearchListContract.ISearchListView, SearchListPresenter> implements SearchListContract.ISearchListView, OnRefreshLoadMoreListener, FavListAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.include_toolbar_title_tv)
    TextView titleTv;
    private   FavListAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the refresh helper and onItemClick; it must stay the
     * same instance, since each of them holds a reference to it.
     */
    private List<LandlordHomeListBean> mList = new ArrayList<>();
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout mRefreshLayout;
    private RefreshLayoutHelper<LandlordHomeListBean> mRefreshLayoutHelper;

    @Override
    protected SearchListPresenter initPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fav_house_list;
    }

    @Override
    public void init() {
        titleTv.setText("我的收藏");
        mAdapter = new FavListAdapter(mList);
        rv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The helper gets the list, adapter and refresh layout together, plus a layout resource
        // for the case where there is nothing to show.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, mAdapter, mList, mRefreshLayout,R.layout.no_resource_shoucang_layout);
        mRefreshLayoutHelper.defaultSetting();
        // Starts a load at once only when the helper's mode is non-zero; onResume triggers a
        // refresh in any case.
        if (mRefreshLayoutHelper.getMode() != 0){
            mRefreshLayout.autoRefresh();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The helper is told which kind of load is running before the request, since every result
        // goes through the same refreshLoadResult call in refreshLandListView.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    private void getList() {
        mPresenter.setFavRoomList(mContext);
    }

    @OnClick({R.id.include_toolbar_back_ll})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.include_toolbar_back_ll: //左侧返回
                finish();
                break;
        }
    }

    @Override
    public void refreshHouseView(List<SearchHouseBean> list) {

    }

    @Override
    public void refreshLandListView(List<LandlordHomeListBean> list) {
        // A null answer is turned into an empty list, so null and empty results take the same path
        // through the helper.
        if (list == null) {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
        } else {
            mRefreshLayoutHelper.refreshLoadResult(list);
        }
    }

    /**
     * Constant search parameters required by the contract: this screen passes an empty house, an
     * empty room and rule 0.
     */
    @Override
    public String getHouse() {
        return "";
    }

    @Override
    public String getRoom() {
        return "";
    }

    @Override
    public int getRule() {
        return 0;
    }

    @Override
    public int getPage() {
        // The requested page is one past the helper's counter; for example, a helper page of 0
        // asks for page 1.
        return mRefreshLayoutHelper.getPage() + 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mList directly, which matches the rows only because the adapter was
        // built on that same list; the id becomes a string by concatenation.
        IntentToUtils.goHouseDetail(mContext, mList.get(position).getId() + "", "0", "0");
    }

}
