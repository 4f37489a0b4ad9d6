/*
 * Shows fixed rent ranges as single-choice rows in a RecyclerView and keeps the current choice in
 * each bean's checked flag. A tap moves the check to the tapped row, sends that row's title to the
 * drop-down callback for this tab, and starts a search through the search callback. putCheckedData
 * turns the checked row back into price bounds in the caller's map. reset moves the check back to
 * the first row.
 */
package com.norleria.apartmentapplication.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.MoneyWindowAdapter;
import com.norleria.apartmentapplication.mvp.bean.MoneyWindowBean;
import com.norleria.apartmentapplication.widget.SearchCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 租金筛选：单选一个价格区间，选中后立即搜索。区间以minPrice/maxPrice（元/月）传给搜索
 */
public class MoneyWindow extends BaseDropDownWindow implements BaseQuickAdapter.OnItemClickListener {
    private static final String[] TITLES = {"不限", "1000元以下", "1000-2000元", "2000-3000元", "3000-5000元", "5000元以上"};
    /**
     * 与TITLES一一对应，-1表示该端不限
     */
    private static final int[] MIN = {-1, -1, 1000, 2000, 3000, 5000};
    /**
     * Index i of TITLES, MIN and MAX describes one row. For example, index 2 gives min 1000 and
     * max 2000, and index 1 gives only a max of 1000. A new range needs an entry at the same
     * position in all three arrays.
     */
    private static final int[] MAX = {-1, 1000, 2000, 3000, 5000, -1};

    private RecyclerView rv;
    private List<MoneyWindowBean> mList;
    private MoneyWindowAdapter mAdapter;

    /**
     * Builds one bean per title and checks only row 0 ("不限"), so a new window starts with no price
     * limit. It inflates the shared window_type layout, which must hold a view with id rv.
     */
    public MoneyWindow(Context context, int tabIndex, SearchCallback searchCallback) {
        super(context, tabIndex, searchCallback);
        LayoutInflater.from(context).inflate(R.layout.window_type, this);
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            MoneyWindowBean bean = new MoneyWindowBean();
            bean.setTitle(TITLES[i]);
            bean.setChecked(i == 0);
            mList.add(bean);
        }
        mAdapter = new MoneyWindowAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void putCheckedData(Map<String, Object> map) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                // A -1 bound leaves its key out. Index 5 puts only minPrice 5000, and index 0 puts
                // nothing. Keys already in the map are not removed here.
                if (MIN[i] >= 0) {
                    map.put("minPrice", MIN[i]);
                }
                if (MAX[i] >= 0) {
                    map.put("maxPrice", MAX[i]);
                }
            }
        }
    }

    @Override
    public void reset() {
        // Passing null clears the tab's shown choice, as a tap on row 0 does.
        mDropDownCallback.setCheckedData(null, tabIndex);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == 0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks exactly the tapped row, so putCheckedData finds at most one match. The whole list
        // is redrawn because both the old and the new row change.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // "不限"恢复tab默认标题
        mDropDownCallback.setCheckedData(position == 0 ? null : mList.get(position).getTitle(), tabIndex);
        // Runs after the check has moved, so putCheckedData, if called during the search, reports
        // the new row.
        mSearchCallback.startSearch();
    }
}
