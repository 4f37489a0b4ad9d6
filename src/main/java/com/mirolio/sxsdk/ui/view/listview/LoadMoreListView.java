/*
 * ListView that listens to its own scrolling and drives paging through three flags. When scrolling
 * stops with the last position in view, it sets loading, shows the footer with the loading text
 * and calls onLoad once. No further load starts until the caller ends that page. refreshComplete
 * hides the footer and allows the next load. refreshNoMore keeps the footer visible with its end
 * text and blocks loads until resetLoadMore. setEnableMore(false) blocks loads without touching
 * the other flags.
 */
package com.mirolio.sxsdk.ui.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的ListView: scrolling to the last row asks onLoad() for the next page and shows a
 * footer until refreshComplete() or refreshNoMore().
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Added as a non-selectable footer and hidden until a load starts or no more data is reported.
     */
    private final TextView footer;
    private OnRefreshInterface refreshInterface;
    private boolean enableMore = true;
    private boolean loading;
    private boolean noMore;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        // Converts 12 dp to pixels; for example, a density of 2 gives 24 px of top and bottom
        // padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshInterface(OnRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    /** 是否加载更多 */
    public void setEnableMore(boolean enableMore) {
        this.enableMore = enableMore;
        if (!enableMore) {
            footer.setVisibility(View.GONE);
        }
    }

    /** 本页加载完成 */
    public void refreshComplete() {
        loading = false;
        footer.setVisibility(View.GONE);
    }

    /** 没有更多了 */
    public void refreshNoMore() {
        loading = false;
        noMore = true;
        footer.setText("没有更多了");
        footer.setVisibility(View.VISIBLE);
    }

    /** 重新允许加载更多 */
    public void resetLoadMore() {
        loading = false;
        noMore = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only an idle scroll state can start a load. It also needs loading enabled, no load
        // running, more data possible and a listener set.
        if (scrollState != SCROLL_STATE_IDLE || !enableMore || loading || noMore || refreshInterface == null) {
            return;
        }
        // Counts only the adapter's rows. With an empty adapter, rows is 0, so the footer alone
        // never triggers onLoad.
        int rows = getCount() - getFooterViewsCount() - getHeaderViewsCount();
        // getCount includes the footer, so getCount() - 1 is the footer's position; the load
        // starts when the footer's slot is reached.
        if (rows > 0 && getLastVisiblePosition() >= getCount() - 1) {
            loading = true;
            footer.setText("正在加载...");
            footer.setVisibility(View.VISIBLE);
            // loading stays true until refreshComplete, refreshNoMore or resetLoadMore is called,
            // so a caller that never calls one gets no further loads.
            refreshInterface.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnRefreshInterface {
        void onLoad();
    }
}
