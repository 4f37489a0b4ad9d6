// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// a layout that lays out its one content child, shows a header above it while the content is
// pulled down or refreshing and a footer below it while it is pulled up or loading more, and
// tells its listeners when a refresh or a load-more starts.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableLoadMore = false;
    /** Set once setEnableLoadMore is called; a load-more listener then no longer turns it on. */
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;

    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDragDown;
    /** The content's offset while a finger drags it: above 0 pulled down, below 0 pulled up. */
    private int mDragSpinner;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            // Scrolled to the end of the content: load more without a pull.
            if (mEnableAutoLoadMore && mEnableLoadMore && mState == RefreshState.None && content != null
                    && canScroll(content, -1) && !canScroll(content, 1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    }

    /**
     * Shows the header as refreshing and then, on the main thread, calls the refresh listener set
     * at that time. False if a refresh, a load-more or a drag is already going on.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Whether a refresh is going on (its answer not yet in). */
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    /** Ends a refresh: the header hides and the content goes back to its place. */
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
    }

    /** Ends a load-more: the footer hides and the content goes back to its place. */
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        ensureHeader();
        setState(RefreshState.Refreshing);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // nobody listens: nothing will finish it
                    finishRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        ensureFooter();
        setState(RefreshState.Loading);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore();
                }
            }
        });
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        // The content jumps to its new offset at the next layout, with no animation, where the
        // library slides the content and header to their places.
        requestLayout();
    }

    private void ensureHeader() {
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    /** The first child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())
                    && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a visible view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int currentSpinner() {
        if (mIsBeingDragged) {
            return mDragSpinner;
        }
        if (mState == RefreshState.Refreshing && mHeader != null) {
            return mHeader.getView().getMeasuredHeight();
        }
        if (mState == RefreshState.Loading && mFooter != null) {
            return -mFooter.getView().getMeasuredHeight();
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
        ensureFooter();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
        }
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + currentSpinner();
        View content = getContent();
        int contentBottom = top;
        if (content != null) {
            contentBottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        }
        // The header sits just above the content and the footer just below it; both are clipped
        // away while the content is in its place.
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
    }

    private boolean isContentDisabled() {
        return (mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading);
    }

    /** Starts a drag when the content cannot scroll further in the finger's direction. */
    private boolean tryStartDrag(float dy, float y) {
        View content = getContent();
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop || content == null) {
            return false;
        }
        if (dy > 0 && !canScroll(content, -1)) {
            ensureHeader();
            mDragDown = true;
        } else if (dy < 0 && mEnableLoadMore && !canScroll(content, 1)) {
            ensureFooter();
            mDragDown = false;
        } else {
            return false;
        }
        mIsBeingDragged = true;
        mDragSpinner = 0;
        mTouchY = y;
        return true;
    }

    /**
     * Only touches that reach this layout drive the pull; unlike the library, it does not take
     * part in nested scrolling, so a nested-scrolling child's overscroll does not move the header
     * or footer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    tryStartDrag(ev.getY() - mTouchY, ev.getY());
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged) {
                    tryStartDrag(dy, ev.getY());
                    return true;
                }
                if (mDragDown) {
                    // The offset grows linearly at half the finger's distance with no upper limit,
                    // where the library damps the pull once it passes the header's height and caps
                    // how far it goes.
                    mDragSpinner = Math.max(0, (int) (dy * DRAG_RATE));
                    boolean release = mDragSpinner >= mHeader.getView().getMeasuredHeight();
                    setState(release ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    mDragSpinner = Math.min(0, (int) (dy * DRAG_RATE));
                    boolean release = -mDragSpinner >= mFooter.getView().getMeasuredHeight();
                    setState(release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    mDragSpinner = 0;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        // On release the header stays at its full height until finishRefresh;
                        // finishRefresh and finishLoadMore end the state at once, with none of the
                        // library's closing animation.
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                    }
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }
}
