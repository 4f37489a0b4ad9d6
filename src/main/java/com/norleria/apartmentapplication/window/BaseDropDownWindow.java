/*
 * Base for the filter panels shown inside a DropDownMenu. Showing or hiding only toggles this
 * view's visibility and reports the tab state through the DropDownCallback given by
 * setDropDownCallback. Subclasses implement reset and putCheckedData, adding their chosen values
 * to the search parameter map.
 */
package com.norleria.apartmentapplication.window;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norleria.apartmentapplication.widget.DropDownCallback;
import com.norleria.apartmentapplication.widget.DropDownMenu;
import com.norleria.apartmentapplication.widget.SearchCallback;

import java.util.Map;

/**
 * 下拉筛选窗口基类：自身就是DropDownMenu下拉区域里的一个View，隐藏时为GONE
 */
public abstract class BaseDropDownWindow extends LinearLayout implements DropDownMenu.TabDownView {
    /**
     * 对应DropDownMenu中tab的位置
     */
    protected int tabIndex;
    /**
     * Null until setDropDownCallback is called; show and dismiss skip the callback while it is
     * null.
     */
    protected DropDownCallback mDropDownCallback;
    protected SearchCallback mSearchCallback;

    public BaseDropDownWindow(Context context, int tabIndex, SearchCallback searchCallback) {
        super(context);
        this.tabIndex = tabIndex;
        this.mSearchCallback = searchCallback;
        setOrientation(VERTICAL);
        // While GONE the panel takes no space, so only the shown panel affects the drop-down's
        // height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 点击窗口空白处不穿透到背后的遮罩
        setClickable(true);
        setVisibility(GONE);
    }

    @Override
    public void showTabDownView(View parent) {
        setVisibility(VISIBLE);
        if (mDropDownCallback != null) {
            mDropDownCallback.tabShowHide(tabIndex, true);
        }
    }

    @Override
    public void dismissTabDownView() {
        // 已隐藏的窗口不再回调，避免关闭其他tab时把每个tab的图标都刷新一遍
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        if (mDropDownCallback != null) {
            mDropDownCallback.tabShowHide(tabIndex, false);
        }
    }

    @Override
    public boolean isTabDownViewShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setDropDownCallback(DropDownCallback callback) {
        mDropDownCallback = callback;
    }

    @Override
    public abstract void reset();

    @Override
    public abstract void putCheckedData(Map<String, Object> map);
}
