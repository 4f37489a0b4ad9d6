/*
 * Keeps a RecyclerView adapter, a caller-owned list and a SmartRefreshLayout-based refresh layout
 * in step across pull-to-refresh and paged load-more. Callers call autoRefresh or autoLoadMore
 * when a gesture starts and read getPage to fetch that page. They then pass the items to
 * refreshLoadResult, which stops the spinners, replaces or extends the list and decides whether
 * more pages exist. Along the way it shows an empty view or an end-of-list footer. mode and page
 * carry the state between these calls.
 */
package com.norleria.apartmentapplication.utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.apartmentapplication.widget.ScrollSpeedLinearLayoutManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 用于配合刷新控件适配的辅助类
 */
public class RefreshLayoutHelper<T> {
    /**
     * Filled in place by refreshLoadResult: cleared on refresh, appended on load more. The
     * caller's list object therefore sees every change.
     */
    private List<T> source;
    /**
     * Zero-based; autoRefresh resets it to 0 and autoLoadMore adds one.
     */
    private int page;
    private RecyclerView mRecyclerView;
    private BaseRvAdapter adapter;
    private AppRefreshLayout refreshLayout;

    private boolean useLoadMore = true;//使用默认分页加载
    private boolean useFooter = true;//使用默认footer
    /**
     * 0 means refresh, so the list is replaced; any other value means load more, so items are
     * appended. Starts at 0.
     */
    private int mode;//加载模式
    /**
     * A total that is an exact multiple of this is read as a full last page, meaning more may
     * follow.
     */
    private int pageSize = 10;//默认每页加载个数
    /**
     * 0 means no empty view; only the five-argument constructor sets it.
     */
    private int emptyLayout;//空布局资源文件

    /**
     * @param mRecyclerView
     * @param adapter
     * @param source        数据源
     * @param refreshLayout
     */
    public RefreshLayoutHelper(RecyclerView mRecyclerView, BaseRvAdapter adapter, List<T> source, AppRefreshLayout refreshLayout) {
        this.mRecyclerView = mRecyclerView;
        this.adapter = adapter;
        this.source = source;
        this.refreshLayout = refreshLayout;
    }

    /**
     * @param mRecyclerView
     * @param adapter
     * @param source        数据源
     * @param refreshLayout
     * @param emptyLayout   数据为空时加载到recycleview的布局文件
     */
    public RefreshLayoutHelper(RecyclerView mRecyclerView, BaseRvAdapter adapter, List<T> source, AppRefreshLayout refreshLayout, int
            emptyLayout) {
        this.mRecyclerView = mRecyclerView;
        this.adapter = adapter;
        this.source = source;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        if (this.mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(mRecyclerView.getContext()));
        }
    }

    public void defaultSetting() {
        defaultSetting(refreshLayout);
    }

    /**
     * Load-more starts disabled here; autoRefresh turns it back on when useLoadMore is set.
     * Content input is blocked while a refresh or load is running.
     */
    public static void defaultSetting(SmartRefreshLayout refreshLayout) {
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getContext()));
        //设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(refreshLayout.getContext()));
        //关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        //关闭自动加载
        refreshLayout.setEnableAutoLoadMore(false);
        //刷新数据时禁止操作界面
        refreshLayout.setDisableContentWhenRefresh(true);
        //加载更多时禁止操作界面
        refreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * 加载/刷新数据
     *
     * @param t 数据
     */
    public View refreshLoadResult(List<T> t) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mode == 0) {
            source.clear();
        }
        source.addAll(t);
        adapter.notifyDataSetChanged();
        //判断是否有数据
        if (source.size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            // getEmptyViewCount() == 0 stops a second empty view on repeated empty refreshes. When
            // one already exists, control falls through to the footer logic.
            if (emptyLayout != 0 && adapter.getEmptyViewCount() == 0) {//加载空布局
                View view = LayoutInflater.from(refreshLayout.getContext()).inflate(emptyLayout, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adapter.setEmptyView(view);
                return view;
            }
        }
        //判断是否还有更多数据
        if (!CollectionsUtils.isEmpty(t) && (source.size() == 0 || source.size() % pageSize == 0)) {
            if (mRecyclerView != null && mode != 0) {
                // Scrolls to the last row of the previous page, e.g. position 9 when a 10-item
                // page brings the total to 20.
                mRecyclerView.smoothScrollToPosition(source.size() - t.size() - 1);
            }
        } else {
            refreshLayout.setEnableLoadMore(false);
            if (useFooter) {
                //展示响应的footerview
                if (adapter.getFooterLayout() != null && adapter.getFooterLayout().getChildCount() != 0) {
                    adapter.getFooterLayout().setVisibility(View.VISIBLE);
                } else {
                    View view = LayoutInflater.from(refreshLayout.getContext()).inflate(R
                            .layout.item_recycle_foot, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adapter.addFooterView(view);
                }
            }
        }
        return null;
    }

    /**
     * 刷新前重置页码与加载模式，并隐藏footer
     */
    public void autoRefresh() {
        // Load-more must be re-enabled because refreshLoadResult may have switched it off at the
        // end of the previous list.
        if (useLoadMore) {
            refreshLayout.setEnableLoadMore(true);
        }
        mode = 0;
        page = 0;
        // Hiding rather than removing the footer lets refreshLoadResult show it again without
        // inflating it again.
        if (adapter.getFooterLayout() != null && adapter.getFooterLayout().getChildCount() != 0) {
            adapter.getFooterLayout().setVisibility(View.GONE);
        }
    }

    /**
     * loadMore模式发生变化，调整page
     */
    public void autoLoadMore() {
        // Call before requesting the next page, so getPage returns 1, 2 and so on after a refresh.
        mode = 1;
        page++;
    }

    public int getPage() {
        return page;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 设置是否使用默认加载更多
     */
    public void setUseLoadMore(boolean useLoadMore) {
        this.useLoadMore = useLoadMore;
    }

    /**
     * 设置是否使用默认footer
     */
    public void setUseFooter(boolean useFooter) {
        this.useFooter = useFooter;
    }

    /**
     * Each call adds another divider decoration with the search list colour, height and equal side
     * margins, so call it once per RecyclerView.
     */
    public static void addItemDecoration1(RecyclerView mRvSearch) {
        mRvSearch.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mRvSearch.getContext()).color(ResUtils.getColor(R.color
                .search_list_divider)).sizeResId(R.dimen.search_list_divider_height).marginResId(R.dimen.search_list_divider_padding, R.dimen
                .search_list_divider_padding).build());
    }
}
