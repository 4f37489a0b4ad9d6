/*
 * Drop-down list of five fixed sort choices for a search tab. Tapping a choice checks only that
 * row, updates the tab label through the base class's callback and starts a search. putCheckedData
 * later copies the checked value into the request filters, and reset clears both the checks and
 * the label.
 */
package com.norleria.apartmentapplication.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.TypeWindowAdapter;
import com.norleria.apartmentapplication.mvp.bean.TypeWindowBean;
import com.norleria.apartmentapplication.widget.SearchCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchTypeWindow extends BaseDropDownWindow implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv;
    private List<TypeWindowBean> mList;
    private TypeWindowAdapter mAdapter;

    public SearchTypeWindow(Context context, int tabIndex, SearchCallback searchCallback) {
        super(context, tabIndex, searchCallback);
        LayoutInflater.from(context).inflate(R.layout.window_type, this);
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
        // The number paired with each title is what putCheckedData sends. Value 0, the first
        // choice, never adds a filter.
        mList.add(new TypeWindowBean("综合排序", 0));
        mList.add(new TypeWindowBean("离我最近", 1));
        mList.add(new TypeWindowBean("最新发布", 2));
        mList.add(new TypeWindowBean("价格由高到低", 3));
        mList.add(new TypeWindowBean("价格由低到高", 4));
        mAdapter = new TypeWindowAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void putCheckedData(Map<String, Object> filterMap) {
        // Example: with the fourth row (value 3) checked, filterMap gets "rent_type" = 3. With
        // nothing checked, or only the first row, the map is left unchanged.
        for (TypeWindowBean bean : mList) {
            if (bean.isChecked() && bean.getValue() != 0)
                filterMap.put("rent_type", bean.getValue());
        }
    }

    @Override
    public void reset() {
        // Clears the tab label and unchecks every row, so putCheckedData adds nothing afterwards.
        // No search is started here.
        mDropDownCallback.setCheckedData(null, tabIndex);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < mList.size(); i++) {
            // Single choice: only the tapped row ends up checked.
            mList.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // The first row clears the tab label instead of showing its own title; any other row shows
        // its title.
        if (position == 0) {
            mDropDownCallback.setCheckedData(null, tabIndex);
        } else
            mDropDownCallback.setCheckedData(mList.get(position).getTitle(), tabIndex);
        mSearchCallback.startSearch();
    }

}
