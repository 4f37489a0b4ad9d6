/*
 * Drop-down list of rent-type choices for a search tab, built from a list stored through SpUtil
 * under "house_class_rent_type". setData turns each stored HouseClassBean into a row, and refresh
 * rebuilds the rows from storage. Tapping a row checks only that row, updates the tab label and
 * starts a search. putCheckedData copies the checked row's value into the request filters as
 * "rentTypeId".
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
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean;
import com.norleria.apartmentapplication.mvp.bean.TypeWindowBean;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.SearchCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypeWindow extends BaseDropDownWindow implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv;
    private List<TypeWindowBean> mList;
    private TypeWindowAdapter mAdapter;

    public TypeWindow(Context context, int tabIndex, SearchCallback searchCallback) {
        super(context, tabIndex, searchCallback);
        LayoutInflater.from(context).inflate(R.layout.window_type, this);
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
        // Fills mList before the adapter is created, so the first display already has the stored
        // rows.
        setData(context);
        mAdapter = new TypeWindowAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(this);
    }

    public void setData(Context context) {
        // When nothing is stored, or the stored list is empty, mList stays empty and the window
        // shows no rows.
        List<HouseClassBean> list = SpUtil.getLists(context, "house_class_rent_type");
        if (list != null && list.size() > 0) {
            for (HouseClassBean houseClassBean : list) {
                // An entry with hCategoryId 0 becomes the pre-checked "不限" row with value 0, which
                // adds no filter. Every other entry uses its name and id; an entry with id 7
                // becomes a row whose value 7 is sent as rentTypeId.
                if (houseClassBean.gethCategoryId() == 0) {
                    TypeWindowBean typeWindowBean = new TypeWindowBean("不限", 0);
                    typeWindowBean.setChecked(true);
                    mList.add(typeWindowBean);
                }else {
                    TypeWindowBean typeWindowBean = new TypeWindowBean(houseClassBean.getName(), houseClassBean.getId());
                    mList.add(typeWindowBean);
                }
            }
        }
    }

    /**
     * Rows are recreated, so any earlier choice is dropped and only value-0 rows start checked
     * again. The method does nothing before the adapter exists or when context is null.
     */
    public void refresh(Context context) {
        if (mAdapter != null && context != null) {
            mList.clear();
            setData(context);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void putCheckedData(Map<String, Object> filterMap) {
        for (TypeWindowBean bean : mList) {
            // Example: a checked row with value 7 puts "rentTypeId" = 7. A checked value-0 row
            // leaves the map unchanged.
            if (bean.isChecked() && bean.getValue() != 0)
                filterMap.put("rentTypeId", bean.getValue());
        }
    }

    @Override
    public void reset() {
        // Clears the tab label and unchecks every row, including the default value-0 row. No
        // search is started here.
        mDropDownCallback.setCheckedData(null, tabIndex);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // The first row clears the tab label whatever its title; other rows show their title. Each
        // tap then starts a new search.
        if (position == 0) {
            mDropDownCallback.setCheckedData(null, tabIndex);
        } else
            mDropDownCallback.setCheckedData(mList.get(position).getTitle(), tabIndex);
        mSearchCallback.startSearch();
    }

}
