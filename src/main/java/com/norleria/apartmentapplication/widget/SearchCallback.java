/*
 * Single-method callback that the filter windows call after a selection changes, to start a new
 * search.
 */
package com.norleria.apartmentapplication.widget;

/**
 * 筛选条件变化后通知列表重新搜索
 */
public interface SearchCallback {
    void startSearch();
}
