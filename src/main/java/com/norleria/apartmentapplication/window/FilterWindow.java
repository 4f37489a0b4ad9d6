/*
 * A "more filters" panel built on CheckedListView with three groups: fixed bedroom counts, plus
 * decoration and orientation options read from class lists saved in SP. The reset button only
 * clears the checks. The confirm button sets the tab title to "筛选·已选" when anything is checked,
 * otherwise null, and starts a search. putCheckedData turns each group's checked values into one
 * comma-separated parameter.
 */
package com.norleria.apartmentapplication.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.CheckedListView;
import com.norleria.apartmentapplication.widget.SearchCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 更多筛选：户型、装修、朝向（装修、朝向的选项取自SP中保存的房源分类），点"确定"后搜索。
 * 各组以bedroom、decorationId、directionId传给搜索，多选时用逗号连接
 */
public class FilterWindow extends BaseDropDownWindow {
    private CheckedListView mCheckedListView;
    private List<CheckedListView.Data> mDataList;

    public FilterWindow(Context context, int tabIndex, SearchCallback searchCallback) {
        super(context, tabIndex, searchCallback);
        LayoutInflater.from(context).inflate(R.layout.window_filter, this);
        mCheckedListView = findViewById(R.id.checked_list_view);
        mDataList = new ArrayList<>();

        List<CheckedListView.ChildData> rooms = new ArrayList<>();
        rooms.add(new CheckedListView.ChildData("一室", 1));
        rooms.add(new CheckedListView.ChildData("二室", 2));
        rooms.add(new CheckedListView.ChildData("三室", 3));
        rooms.add(new CheckedListView.ChildData("四室及以上", 4));
        // The search receives the values 1 to 4; the 4 entry is labelled as four rooms or more.
        mDataList.add(new CheckedListView.Data("bedroom", "户型", 4, rooms));
        mDataList.add(new CheckedListView.Data("decorationId", "装修", 1, classData(context, "house_class_decoration_type")));
        mDataList.add(new CheckedListView.Data("directionId", "朝向", 1, classData(context, "house_class_orientation_type")));
        mCheckedListView.setDataList(mDataList);

        findViewById(R.id.tv_filter_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the checks only; the tab title and results stay until "确定" is pressed.
                mCheckedListView.resetChecked();
            }
        });
        findViewById(R.id.tv_filter_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title shows only whether anything is checked, not which options.
                mDropDownCallback.setCheckedData(hasChecked() ? "筛选·已选" : null, tabIndex);
                mSearchCallback.startSearch();
            }
        });
    }

    /**
     * hCategoryId为0的项是分类本身（"不限"），不作为选项
     */
    private List<CheckedListView.ChildData> classData(Context context, String key) {
        List<CheckedListView.ChildData> list = new ArrayList<>();
        // A missing list leaves the group with no options.
        List<HouseClassBean> classList = SpUtil.getLists(context, key);
        if (classList != null) {
            for (HouseClassBean bean : classList) {
                if (bean.gethCategoryId() != 0) {
                    list.add(new CheckedListView.ChildData(bean.getName(), bean.getId()));
                }
            }
        }
        return list;
    }

    private boolean hasChecked() {
        for (CheckedListView.Data data : mDataList) {
            // Groups with a null child list are skipped here and in putCheckedData.
            if (data.getChildData() == null) continue;
            for (CheckedListView.ChildData child : data.getChildData()) {
                if (child.isChecked()) return true;
            }
        }
        return false;
    }

    @Override
    public void putCheckedData(Map<String, Object> map) {
        for (CheckedListView.Data data : mDataList) {
            if (data.getChildData() == null) continue;
            // For example, checking 一室 and 三室 gives bedroom=1,3; a group with nothing checked adds
            // no key.
            StringBuilder value = new StringBuilder();
            for (CheckedListView.ChildData child : data.getChildData()) {
                if (child.isChecked()) {
                    if (value.length() > 0) value.append(",");
                    value.append(child.getValue());
                }
            }
            if (value.length() > 0) {
                map.put(data.getKey(), value.toString());
            }
        }
    }

    @Override
    public void reset() {
        // Unlike the reset button, this also clears the tab title; neither starts a search.
        mDropDownCallback.setCheckedData(null, tabIndex);
        mCheckedListView.resetChecked();
    }
}
