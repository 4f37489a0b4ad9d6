/*
 * Generic RecyclerView adapter: subclasses give one item layout through getLayoutId() and fill
 * each row in bindData(), while the base class owns the data list and creates holders.
 * BaseViewHolder caches view lookups per row, so bindData can call getView repeatedly without
 * searching the item tree each time.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表适配器：子类给出条目布局并绑定数据
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {
    protected List<T> datas;
    protected Context mContext;

    public BaseRecycleAdapter(List<T> datas, Context context) {
        // A null list becomes an empty one, so getItemCount never dereferences null; a non-null
        // list is kept as passed, not copied.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.mContext = context;
    }

    /**
     * 替换数据并刷新
     */
    public void updata(List<T> datas) {
        // Replaces the list reference and redraws every row; changes made later to the caller's
        // list appear only after another notify call.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row the parent's layout params, and false leaves
        // attaching to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    protected abstract void bindData(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view = views.get(id);
            // The first lookup searches the item view and stores the result; a missing id stores
            // null, so that id is searched again on every call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
