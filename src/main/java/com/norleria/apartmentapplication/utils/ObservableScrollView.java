/*
 * A ScrollView that passes every scroll position change on to a single optional listener, together
 * with whether the vertical offset just decreased.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Only one listener is held: setting another replaces it, and setting null turns reporting
     * off.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the ScrollView finishes its own handling before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // isTop：本次为向上滚动（内容往下拉，scrollY减小）
            scrollViewListener.onScroll(l, t, t < oldt);
        }
    }

    public interface ScrollViewListener {
        /**
         * scrollX and scrollY are the new offsets in px. isTop is true for a drop such as 300 to
         * 250, and false when the value is equal or growing.
         */
        void onScroll(int scrollX, int scrollY, boolean isTop);
    }
}
