/*
 * Lays out its children left to right in rows, wrapping to a new row when the next child would
 * exceed the available width. onMeasure and onLayout repeat the same running-width rule, so the
 * rows measured match the rows laid out, with a 10dp gap after each child and above each row.
 */
package com.norleria.apartmentapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LineFeedView extends ViewGroup {
    private int lastRows;
    /**
     * Static, so every constructor call overwrites it for all instances; 10dp becomes 20px at
     * density 2.0.
     */
    private  static  int textMargin;//文字间在横向间隔
    private  static final int SIDE_MARGIN =0 ;//视图边距
    private static final int PADDING_HOR = 25;
    private static final int PADDING_VERTICAL = 5;
    private float mDensity;
    private Context mContext;

    public LineFeedView(Context context) {
        super(context);
        mContext = context;
        mDensity = mContext.getResources().getDisplayMetrics().density;
        textMargin = (int) (10 * mDensity);//10dp由屏幕密度换算
    }

    public LineFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDensity = mContext.getResources().getDisplayMetrics().density;
        textMargin = (int) (10 * mDensity);//10dp由屏幕密度换算
    }

    public LineFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mDensity = mContext.getResources().getDisplayMetrics().density;
        textMargin = (int) (10 * mDensity);//10dp由屏幕密度换算
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int padding = 0;
        int mLines = 1;
        int layoutWidth = r - l;
        //按照之前 onMeasure方法中的规则进行摆放
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int child_w = child.getMeasuredWidth();
            int child_h = child.getMeasuredHeight();
            padding = padding + textMargin + child_w;

            lastRows = mLines;
            if (padding > layoutWidth) {
                padding = child_w + SIDE_MARGIN;
                mLines++;
            }

            int cr = padding;
            // E.g. density 1 (gap 10), width 200, children 80x30: the first two sit at x 0–80 and
            // 90–170 with y 10–40; the third makes 270 > 200, wraps to row 2 and sits at x 0–80, y
            // 50–80.
            int cb = (mLines * (textMargin + child_h));
            if (i < childCount - 1) {
                // Row 1's running width includes a leading gap, so its children move left by one
                // gap to start at x = 0; later rows restart without it.
                if (mLines > 1) {
                    child.layout(cr - child_w, cb - child_h, cr, cb);
                } else {
                    //第一行需要后退一个textMargin
                    child.layout(cr - child_w - textMargin, cb - child_h, cr - textMargin, cb);
                }
            } else {
                if (mLines == 1) {//如果是只有一行
                    child.layout(cr - child_w - textMargin, cb - child_h, cr - textMargin, cb);
                } else {
                    child.layout(cr - child_w, cb - child_h, cr, cb);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int padding = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);//获取可控件的可用宽，此宽度由父控件传入，所以父控件需要测量
        int childCount = getChildCount();//获取该控件下的孩子数量
        int mLines = 1;
        for (int i = 0; i < childCount; i++) {
            // Children must be LinearLayouts, or the cast fails. measure(0, 0) passes UNSPECIFIED
            // specs, so each child reports its natural size regardless of this view's width.
            LinearLayout child = (LinearLayout) getChildAt(i);
            //设置子controll居中，并测量子布局
            child.setGravity(Gravity.CENTER);
            child.measure(0, 0);
            //获取子布局的测量宽度
            int child_w = child.getMeasuredWidth();
            int child_h = child.getMeasuredHeight();

            padding = padding + textMargin + child_w;
            // A child that would push the running width past the available width starts a new row,
            // whose width restarts at just that child.
            if (padding > width) {
                mLines++;
                padding = child_w;
            }

            // Total height is rows times the last child's height plus the gap, so every row is
            // counted as tall as that child; heightMeasureSpec is not consulted.
            height = (child_h + textMargin) * mLines;
        }
        setMeasuredDimension(width, height);
    }
}
