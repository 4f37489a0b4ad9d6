/*
 * Shows a paged, pull-to-refresh list of houses, filtered by a four-tab drop-down menu and by the
 * city stored under "address". init builds the tabs and their windows, the adapter, and a
 * RefreshLayoutHelper that all share one mBeanList, then registers a broadcast receiver and starts
 * a refresh. Each refresh or load-more takes the menu's parameter map, adds city and province from
 * the stored address, and asks the presenter to search. Results handed to refreshHouseView go to
 * the helper. onResume rebuilds everything only when the stored city has changed, then searches
 * again.
 */
package com.norleria.apartmentapplication.mvp.home_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.SearchHomeListAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.SearchListContract;
import com.norleria.apartmentapplication.mvp.presenter.SearchListPresenter;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.apartmentapplication.widget.DropDownMenu;
import com.norleria.apartmentapplication.widget.SearchCallback;
import com.norleria.apartmentapplication.window.AreaWindow;
import com.norleria.apartmentapplication.window.FilterWindow;
import com.norleria.apartmentapplication.window.MoneyWindow;
import com.norleria.apartmentapplication.window.TypeWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the SearchCallback for the menu windows, and as the refresh
 * listener for the list.
 */
public class AllTheHousesFragment extends BaseMvpFragment<SearchListContract.ISearchListView, SearchListPresenter> implements SearchListContract.ISearchListView, SearchCallback, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.all_the_drop_down_menu)
    DropDownMenu allTheDropDownMenu;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    @BindView(R.id.divider)
    View divider;
    /**
     * The adapter and the refresh helper are given this same list, and the click handler reads it
     * by position.
     */
    private List<SearchHouseBean> mBeanList;

    String house;
    String room;
    private List<DropDownMenu.TabData> mTabDataList;
    private List<DropDownMenu.TabDownView> mTabDownViews;
    private SearchHomeListAdapter mAdapter;
    private RefreshLayoutHelper<SearchHouseBean> mRefreshLayoutHelper;
    /**
     * Kept in a field, unlike the other windows, so the broadcast receiver can refresh its
     * contents.
     */
    TypeWindow typeWindow=null;
    // The city (stored "address") the menu's windows were built for.
    private String menuCity;
    @Override
    public void init() {
        menuCity = SpUtil.getInstance(getActivity()).getString("address", "");


        // The receiver listens for the filter-refresh action and reloads the type window;
        // onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_house_class_refresh_filter");
        getActivity().registerReceiver(receiver,filter);
        mTabDataList = new ArrayList<>();
        mTabDownViews = new ArrayList<>();

        // The four tab labels are listed in the same order as the windows added below, whose
        // constructor indices run from 0 to 3.
        mTabDataList.add(new DropDownMenu.TabData("类型"));
        mTabDataList.add(new DropDownMenu.TabData("位置"));
        mTabDataList.add(new DropDownMenu.TabData("租金"));
        mTabDataList.add(new DropDownMenu.TabData("筛选"));
         typeWindow=new TypeWindow(getActivity(), 0, this);
        mTabDownViews.add(typeWindow);
        mTabDownViews.add(new AreaWindow(getActivity(), 1, this));
        mTabDownViews.add(new MoneyWindow(getActivity(), 2, this));
        mTabDownViews.add(new FilterWindow(getActivity(), 3, this));
        allTheDropDownMenu.setTabData(mTabDataList, mTabDownViews);
        mBeanList = new ArrayList<>();
        mAdapter = new SearchHomeListAdapter(mBeanList);
        mAdapter.openLoadAnimation();
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper works on the same mBeanList and adapter that the RecyclerView shows.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(swipeTarget, mAdapter, mBeanList, swipeToLoadLayout, R.layout.no_resource_tenant_layout);
        mRefreshLayoutHelper.defaultSetting();
        // This fragment is the refresh listener, so starting a refresh here reaches onRefresh,
        // which runs the first search.
        swipeToLoadLayout.autoRefresh();
        mAdapter.setOnItemClickListener(this);
        // House details open through the adapter's own listener type, passing the clicked bean's
        // id and "0" for the two other arguments; the BaseQuickAdapter callback set just above has
        // an empty body in this class.
        mAdapter.setOnItemClickListener(new SearchHomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                IntentToUtils.goHouseDetail(getActivity(), ""+mBeanList.get(i).getId(),"0","0");
            }
        });
    }

    @Override
    public void setListener() {

    }


    @Override
    public void refreshHouseView(List<SearchHouseBean> searchHouseBeans) {
        // A null result is passed on as an empty list, so the helper always receives a list.
        if(searchHouseBeans==null)
        {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
        }else
        {
            mRefreshLayoutHelper.refreshLoadResult(searchHouseBeans);
        }
    }

    @Override
    public void refreshLandListView(List<LandlordHomeListBean> list) {

    }

    @Override
    public int getPage() {
        // Requests run one page ahead of the helper's count: a helper page of 2 asks for page 3.
        return mRefreshLayoutHelper.getPage()+1;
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
    public void startSearch() {
        // Closing the menu first hides any open window before the list reloads with the menu's
        // current parameters.
        allTheDropDownMenu.closeDropDownMenu();
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The helper's load-more step runs before the request, so it comes ahead of any result the
        // presenter delivers.
        mRefreshLayoutHelper.autoLoadMore();
        Map<String, Object> map=allTheDropDownMenu.getParamsMap();


        // Trace: a stored address of "5001" sends city 5001 with province 50; any other value,
        // such as 3301, is sent as city 3301 with province 33.
        if(SpUtil.getInstance(getActivity()).getString("address","").equals("5001"))
        {
            map.put("city","5001");
            map.put("province","50");
        }else
        {
            map.put("city",SpUtil.getInstance(getActivity()).getString("address",""));

            map.put("province","33");
        }
        mPresenter.SearchHouses(getActivity(),map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Uses the same city and province rule as onLoadMore; only the helper step differs,
        // refresh instead of load-more.
        mRefreshLayoutHelper.autoRefresh();
        Map<String, Object> map=allTheDropDownMenu.getParamsMap();

        if(SpUtil.getInstance(getActivity()).getString("address","").equals("5001"))
        {
            map.put("city","5001");
            map.put("province","50");
        }else
        {
            map.put("city",SpUtil.getInstance(getActivity()).getString("address",""));

            map.put("province","33");
        }
        mPresenter.SearchHouses(getActivity(),map);
    }
    /**
     * Created with the fragment, so it already exists when init registers it.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the filter-refresh action is handled; it reloads the type window with the
            // current activity.
            if(context!=null&&intent!=null) {
                if (intent.getAction().equals("get_house_class_refresh_filter")) {
                    typeWindow.refresh(getActivity());
                }
            }
        }
    };
    @Override
    protected SearchListPresenter initPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu, list and adapter are rebuilt through init only when the city has changed since
        // they were built; either way the search runs again with the menu's filters.
        if (!SpUtil.getInstance(getActivity()).getString("address", "").equals(menuCity)) {
            init();
        }
        startSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Unregisters the receiver that init registered on the same activity.
       getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_the_houses;
    }

    @Override
    public int getRule() {
        return 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }


}
