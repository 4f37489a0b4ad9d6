/*
 * Shows a house search screen that switches from a keyword history panel to a paged, filterable
 * list of results. Four drop-down tabs each hold a filter window. getList merges the windows'
 * params with the typed keyword and sends them to the presenter, whose results come back through
 * refreshHouseView into RefreshLayoutHelper. Paging is driven by the refresh layout: autoRefresh
 * fires onRefresh and scrolling fires onLoadMore, and both end in getList. Search history is kept
 * in DbDao and shown in a three-column grid, and submitting a keyword resets every filter window
 * before searching.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.db.DbDao;
import com.norleria.apartmentapplication.mvp.adapter.SeachRecordAdapter;
import com.norleria.apartmentapplication.mvp.adapter.SearchHomeListAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.SearchListContract;
import com.norleria.apartmentapplication.mvp.presenter.SearchListPresenter;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ViewUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view, the SearchCallback for the filter windows and the refresh layout's
 * listener, so all of these call back into this one instance.
 */
public class SearchListActivity extends BaseMvpActivity<SearchListContract.ISearchListView, SearchListPresenter> implements SearchListContract.ISearchListView, SearchCallback, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_target)
    RecyclerView rv;
    @BindView(R.id.drop_down_menu)
    DropDownMenu mDownMenu;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    @BindView(R.id.title_input_et)
    EditText searchEt;
    @BindView(R.id.include_toolbar_back_city)
    ImageView cityTv;
    /**
     * 房源
     */
    private List<SearchHouseBean> mBeanList;
    /**
     * 房源Adapter
     */
    private SearchHomeListAdapter mAdapter;
    /**
     * 筛选
     */
    private List<DropDownMenu.TabData> mTabDataList;
    /**
     * Filter windows kept in the same order as mTabDataList; setTabData pairs the two lists by
     * position, so they must stay aligned.
     */
    private List<DropDownMenu.TabDownView> mTabDownViews;
    /***
     * 搜索
     */
    private int actionId = 0;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.null_history)
    TextView nullHistory;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.empty)
    TextView empty;
    private DbDao mDbDao;
    private SeachRecordAdapter HistoryAdapter;
    /**
     * Shares mBeanList and mAdapter with the refresh layout; getPage and refreshLoadResult both go
     * through it.
     */
    private RefreshLayoutHelper<SearchHouseBean> mRefreshLayoutHelper;
    /**
     * 搜索结果界面
     */
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.history_lint)
    LinearLayout historyLint;
    @BindView(R.id.search_result)
    RelativeLayout searchResult;

    /**
     * Returned unchanged by getHouse and getRoom for the presenter; both start empty.
     */
    String house = "";
    String room = "";

    @Override
    protected SearchListPresenter initPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public int getRule() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_list;
    }

    @Override
    public void init() {
        // Backs the search history, so it must exist before the history adapter and the visibility
        // check below query it.
        mDbDao = new DbDao(SearchListActivity.this);
        mTabDataList = new ArrayList<>();
        mTabDownViews = new ArrayList<>();

        mTabDataList.add(new DropDownMenu.TabData("类型"));
        mTabDataList.add(new DropDownMenu.TabData("位置"));
        mTabDataList.add(new DropDownMenu.TabData("租金"));
        mTabDataList.add(new DropDownMenu.TabData("筛选"));

        // The indexes 0 to 3 match the tab order added above, and this activity is passed as the
        // callback each window reports to.
        mTabDownViews.add(new TypeWindow(this, 0, this));
        mTabDownViews.add(new AreaWindow(this, 1, this));
        mTabDownViews.add(new MoneyWindow(this, 2, this));
        mTabDownViews.add(new FilterWindow(this, 3, this));

        mDownMenu.setTabData(mTabDataList, mTabDownViews);

        mBeanList = new ArrayList<>();
        mAdapter = new SearchHomeListAdapter(mBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.openLoadAnimation();
        rv.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, mAdapter, mBeanList, swipeToLoadLayout, R.layout.no_resource_sousuo_layout);
        mRefreshLayoutHelper.defaultSetting();
        // Fires onRefresh, so the first request runs as soon as the screen opens.
        swipeToLoadLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new SearchHomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips a position at or beyond the current list size, so get never reads past the
                // end of mBeanList.
                if (mBeanList.size() > position) {
                    IntentToUtils.goHouseDetail(mContext, mBeanList.get(position).getId() + "", "0", "0");
                }
            }
        });

        //search
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Keeps an inserted chunk if it contains at least one ASCII letter, digit or CJK
                // ideograph, and drops the whole chunk otherwise: pasting "a!" is kept whole,
                // while typing "!" alone inserts nothing. A deletion arrives as an empty source,
                // and returning an empty string still lets it through.
                Pattern pattern = Pattern.compile("[a-zA-Z\\d\\u4e00-\\u9fa5]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {


                    return source;
                } else {
                    return "";
                }
            }
        };
        searchEt.setFilters(new InputFilter[]{filter});
        // History keywords are laid out three per row.
        searchRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        HistoryAdapter = new SeachRecordAdapter(mDbDao.queryData(""), this);
        // Clearing deletes every stored keyword, reloads the adapter and swaps the grid for the
        // empty-history message.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDbDao.deleteData();
                HistoryAdapter.updata(mDbDao.queryData(""));
                searchRecycler.setVisibility(View.GONE);
                nullHistory.setVisibility(View.VISIBLE);


            }
        });
        searchRecycler.setAdapter(HistoryAdapter);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done IME action, or a hardware Enter key-down. event can be
                // null for IME actions, so it is checked before the key code is read. The actionId
                // parameter hides the field of the same name.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //这里写在键盘上按搜索需要执行的代码。。
                    if (!mDbDao.hasData(searchEt.getText().toString().trim())) {
                        if (!searchEt.getText().toString().equals("")) {
                            mDbDao.insertData(searchEt.getText().toString().trim());
                        }

                        HistoryAdapter.updata(mDbDao.queryData(""));
                        searchRecycler.setVisibility(View.VISIBLE);
                        nullHistory.setVisibility(View.GONE);
                        // Resets each filter window; startSearch then closes the menu and triggers
                        // a refresh, and the panels switch from history to results.
                        for (DropDownMenu.TabDownView mTabDownView : mTabDownViews) {
                            mTabDownView.reset();
                        }
                        startSearch();
                        historyLint.setVisibility(View.GONE);
                        searchResult.setVisibility(View.VISIBLE);
                        searchCancel.setVisibility(View.GONE);//取消
                        cityTv.setVisibility(View.VISIBLE);


                    } else {
                        searchRecycler.setVisibility(View.VISIBLE);
                        nullHistory.setVisibility(View.GONE);
                        for (DropDownMenu.TabDownView mTabDownView : mTabDownViews) {
                            mTabDownView.reset();
                        }
                        startSearch();
                        historyLint.setVisibility(View.GONE);
                        searchResult.setVisibility(View.VISIBLE);
                        searchCancel.setVisibility(View.GONE);//取消
                        cityTv.setVisibility(View.VISIBLE);
                    }
                    // Reloads history after either branch; in the first branch this repeats the
                    // reload done above.
                    HistoryAdapter.updata(mDbDao.queryData(""));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        HistoryAdapter.setOnItemClickListener(new SeachRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String keyword) {
                // Fills the field with the picked keyword and calls getList directly. Unlike
                // submitting, this neither resets the filter windows nor closes the menu, and the
                // helper's autoRefresh is not called first.
                searchEt.setText(keyword);
                historyLint.setVisibility(View.GONE);
                searchResult.setVisibility(View.VISIBLE);
                searchCancel.setVisibility(View.GONE);//取消
                cityTv.setVisibility(View.VISIBLE);
                getList();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        // Chooses between the history grid and the empty-history message by whether any history is
        // stored.
        if (!mDbDao.queryData("").isEmpty()) {
            searchRecycler.setVisibility(View.VISIBLE);//历史
            nullHistory.setVisibility(View.GONE);//无历史
        } else {
            searchRecycler.setVisibility(View.GONE);
            nullHistory.setVisibility(View.VISIBLE);
        }
        // Cancel and the toolbar image below both just close the screen.
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//取消按钮
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }


    @Override
    public void refreshHouseView(List<SearchHouseBean> list) {
        // A null result becomes an empty list, so the helper always receives a list.
        if (list == null) {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<SearchHouseBean>());
        } else {
            mRefreshLayoutHelper.refreshLoadResult(list);
        }
    }

    @Override
    public void refreshLandListView(List<LandlordHomeListBean> list) {

    }

    @Override
    public int getPage() {
        // The presenter's page number is one ahead of the helper's value: a helper value of 0
        // requests page 1.
        return mRefreshLayoutHelper.getPage() + 1;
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
        // Closing the menu first hides any open filter window; autoRefresh then fires onRefresh,
        // which reloads through getList.
        mDownMenu.closeDropDownMenu();
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Merges the typed keyword with any keyword the filter windows have put in their params. A
     * filter keyword "a" and typed text "b" send "a,b"; with no filter keyword, only "b" is sent.
     */
    public void getList() {
        Map<String, Object> params = mDownMenu.getParamsMap();
        if (params.containsKey("keyword")) {
            params.put("keyword", params.get("keyword") + "," + ViewUtils.getText(searchEt));
        } else {
            params.put("keyword", ViewUtils.getText(searchEt));
        }
        mPresenter.SearchHouses(mContext, params);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Same order as onLoadMore: the helper is notified before getList builds the request.
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
