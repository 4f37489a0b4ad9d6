/*
 * Subclasses the SmartRefreshLayout pull-to-refresh container without adding behavior; each of the
 * three constructors passes its arguments straight to the matching superclass constructor,
 * including the attribute-set forms used for layout inflation.
 */
package com.norleria.apartmentapplication.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自定义AppRefreshLayout
 */
public class AppRefreshLayout extends SmartRefreshLayout {
    public AppRefreshLayout(Context context) {
        super(context);
    }

    public AppRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
