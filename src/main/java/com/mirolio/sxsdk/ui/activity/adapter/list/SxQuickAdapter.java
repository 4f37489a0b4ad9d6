/*
 * Single-layout list adapter that keeps its rows in its own list. getView fetches a row helper
 * from SxBaseAdapterHelper.get, passing the recycled view and the position, and lets the subclass
 * fill it in convert with that row's item. setNewData and addAll change the list and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.mirolio.sxsdk.ui.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器: subclasses fill an item in convert().
 */
public abstract class SxQuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    /**
     * Owned by the adapter: setNewData and addAll copy the given elements in, so later changes to
     * the caller's list do not show. getData hands out this live list, and changes made through it
     * need notifyDataSetChanged.
     */
    protected final List<T> data = new ArrayList<>();

    public SxQuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(SxBaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow the rows' current order rather than the
        // items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SxBaseAdapterHelper helper = SxBaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    public List<T> getData() {
        return data;
    }

    /** 替换数据, null clears the list */
    public void setNewData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** 追加数据 */
    public void addAll(List<T> list) {
        // Unlike setNewData, this needs a non-null list, because ArrayList.addAll throws on null.
        data.addAll(list);
        notifyDataSetChanged();
    }
}
