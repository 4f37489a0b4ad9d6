// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration
// (com.yqritc:recyclerview-flexibledivider, not served): draws a solid line of the given colour
// and height under each item of a vertical list, inset by the given left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.size;
        mLeftMargin = builder.leftMargin;
        mRightMargin = builder.rightMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        // This draws under every child, the last item included, while the library by default
        // leaves the last item without a divider unless showLastDivider() is set.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Without a color() call this stays 0, a transparent fill, while the library then falls
         * back to the theme's list divider drawable.
         */
        private int color;
        private int size = 2;
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder sizeResId(int sizeId) {
            this.size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            this.leftMargin = context.getResources().getDimensionPixelSize(leftMarginId);
            this.rightMargin = context.getResources().getDimensionPixelSize(rightMarginId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
