/*
 * A vertical picker built on ScrollView. A LinearLayout holds one fixed-height TextView per item
 * plus blank rows above and below, so scrolling to index * itemHeight puts that item in the middle
 * band. Selection set from code is deferred until the next layout pass. A finger scroll is polled
 * after release and snapped to the nearest item. The highlight colour follows the scroll position,
 * and the divider lines stay fixed over the middle band.
 */
package com.norleria.apartmentapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：一列文字上下滚动，松手后停在最近的一项上，中间两条线之间的为选中项。
 * 上下各补 offset 个空行，所以回调的 selectedIndex 是"列表下标 + offset"（offset 为 2 时第一项回调 2）。
 * 只有手指滑动停下后才回调 onSelected；setSeletion 只滚动不回调。
 */
public class WheelView extends ScrollView {

    /**
     * 滚轮停下时回调
     */
    public static class OnWheelViewListener {
        /**
         * @param selectedIndex 选中项的下标（含上方补的 offset 个空行）
         * @param item          选中项的文字
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFAAAAAA;

    private LinearLayout views;
    /**
     * 列表内容（不含补的空行）
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Blank rows on each side; onMeasure makes the view exactly 2 * offset + 1 rows tall, so the
     * default of 1 shows three rows.
     */
    private int offset = 1;
    /**
     * 选中项在 items 中的下标
     */
    private int selection = 0;
    private int itemHeight;
    private final Paint linePaint = new Paint();
    private OnWheelViewListener onWheelViewListener;

    private boolean pendingScroll;
    /**
     * Scroll position at the previous poll; two equal readings 50 ms apart count as stopped.
     */
    private int lastScrollY;
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                // 还在滚动，稍后再看
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The divider is 1/40 of a row but at least one pixel; at density 3 a 120px row gets a 3px
        // line.
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 40f));
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * 选中项上下各显示几项
     */
    public void setOffset(int offset) {
        // Negative values become zero, and the rows are rebuilt because the number of blank rows
        // changed.
        this.offset = Math.max(0, offset);
        refreshViews();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        refreshViews();
    }

    /**
     * 滚到列表中第 position 项（不回调监听），position 超出范围时滚到最近的一端
     */
    public void setSeletion(int position) {
        // The raw position is stored and clamped only when used, so a position set before setItems
        // still applies once items arrive.
        selection = position;
        scrollToSelection();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * With items [a, b, c], a selection of 5 gives 2 and -1 gives 0; an empty list gives 0.
     */
    private int clampedSelection() {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(selection, items.size() - 1));
    }

    private void refreshViews() {
        views.removeAllViews();
        // With 3 items and offset 2 this builds 7 rows: two blanks, the items at rows 2 to 4, then
        // two blanks.
        int total = items.size() + offset * 2;
        for (int i = 0; i < total; i++) {
            int index = i - offset;
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(index >= 0 && index < items.size() ? items.get(index) : "");
            views.addView(tv);
        }
        requestLayout();
        scrollToSelection();
    }

    /**
     * 滚动在下一次布局之后做，那时内容高度已经按新列表算好
     */
    private void scrollToSelection() {
        markSelected(clampedSelection());
        pendingScroll = true;
        requestLayout();
    }

    /**
     * Child i shows item i - offset, so blank rows never match and stay grey.
     */
    private void markSelected(int index) {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i - offset == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * 停在最近的一项上并回调
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        int y = getScrollY();
        // Rounds to the nearest row: with 80px rows and at least three items, a scroll of 130px
        // gives 1.625, so item 2, and the wheel eases to 160px.
        int index = Math.round((float) y / itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        selection = index;
        // The snap's own scrolling is not polled again, since only onTouchEvent posts the check,
        // so the listener fires once per release.
        if (y != index * itemHeight) {
            smoothScrollTo(0, index * itemHeight);
        }
        markSelected(index);
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(index + offset, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, offset 2 forces a height of 5 rows whatever the parent's spec.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            scrollTo(0, clampedSelection() * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Highlights the item nearest the band on every scroll, whether from a drag, a fling or
        // the snap animation.
        markSelected(Math.round((float) t / itemHeight));
    }

    @Override
    public void fling(int velocityY) {
        // 放慢惯性，免得一甩就到头
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ScrollView handles drag and fling first; polling starts on finger up or cancel,
        // while a fling may still be moving.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Dropping any earlier check keeps only one poll chain running.
            removeCallbacks(scrollStopCheck);
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, 50);
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 选中项上下两条线，随控件固定不随内容滚动
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending poll so settle does not run after detach.
        removeCallbacks(scrollStopCheck);
        super.onDetachedFromWindow();
    }
}
