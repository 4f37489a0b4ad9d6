/*
 * Location filter panel listing "不限" followed by the districts of the stored city, which
 * CityDataHelper loads asynchronously, with exactly one row checked. mList holds the displayed
 * beans and mCityList the matching CityBean at the same index. Picking a row, or getting a
 * DistrictSearchEvent from the estate search page, updates the tab title through mDropDownCallback
 * and asks mSearchCallback to search. putCheckedData then supplies the chosen values.
 */
package com.norleria.apartmentapplication.window;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.DistrictSearchEvent;
import com.norleria.apartmentapplication.manager.CityDataHelper;
import com.norleria.apartmentapplication.mvp.activity.DistrictSearchActivity;
import com.norleria.apartmentapplication.mvp.adapter.AreaWindowAdapter;
import com.norleria.apartmentapplication.mvp.bean.AreaWindowBean;
import com.norleria.apartmentapplication.mvp.bean.CityBean;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.SearchCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 位置筛选：当前城市（SP address）下的区县单选，另可进入小区搜索按小区名称筛选。
 * 区县以district（区县id）、小区以keyword传给搜索
 */
public class AreaWindow extends BaseDropDownWindow implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv;
    private List<AreaWindowBean> mList;
    /**
     * 与mList一一对应的区县，第0项"不限"为null
     */
    private List<CityBean> mCityList;
    private AreaWindowAdapter mAdapter;
    /**
     * City name read once in the constructor and passed on to the estate search page.
     */
    private String city;
    /**
     * 小区搜索选中的小区名称
     */
    private String xiaoqu;

    public AreaWindow(final Context context, int tabIndex, SearchCallback searchCallback) {
        super(context, tabIndex, searchCallback);
        LayoutInflater.from(context).inflate(R.layout.window_area, this);
        rv = findViewById(R.id.rv);
        TextView tvSearch = findViewById(R.id.tv_search_district);
        mList = new ArrayList<>();
        mCityList = new ArrayList<>();
        // Row 0 is the "不限" entry with a null CityBean; it starts checked so an untouched window
        // sends no district.
        addItem("不限", null);
        mList.get(0).setChecked(true);
        mAdapter = new AreaWindowAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        city = SpUtil.getInstance(context).getString("address", "");
        if (!StringUtils.isEmpty(city)) {
            // Districts are appended after row 0 on success; on error the list keeps only "不限".
            CityDataHelper.queryList(city, new CityDataHelper.CityDataCallback() {
                @Override
                public void onSuccess(List<CityBean> cityBeans) {
                    for (CityBean cityBean : cityBeans) {
                        addItem(cityBean.getName(), cityBean);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }

        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DistrictSearchActivity.class);
                intent.putExtra("city", city);
                // Sends the checked district id, or an empty string while row 0 is checked.
                intent.putExtra("area", getCheckedDistrict());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Appends to both lists together so index i names the same district in each.
     */
    private void addItem(String title, CityBean cityBean) {
        AreaWindowBean bean = new AreaWindowBean();
        bean.setTitle(title);
        mList.add(bean);
        mCityList.add(cityBean);
    }

    /**
     * Returns the id of the first checked row that has a district; row 0 has none, so "不限" yields
     * an empty string.
     */
    private String getCheckedDistrict() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked() && mCityList.get(i) != null) {
                return mCityList.get(i).getId();
            }
        }
        return "";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check is needed because EventBus throws when a subscriber registers
        // twice, and a view can be attached more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 小区搜索页选中小区后按小区名称重新搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistrictSearch(DistrictSearchEvent event) {
        // The estate name becomes this tab's title and is sent as keyword on the next search,
        // alongside any checked district.
        xiaoqu = event.getName();
        mDropDownCallback.setCheckedData(xiaoqu, tabIndex);
        mSearchCallback.startSearch();
    }

    @Override
    public void putCheckedData(Map<String, Object> map) {
        // Empty values are left out so an unset filter adds no parameter; with both a district and
        // an estate chosen, both keys are sent.
        String district = getCheckedDistrict();
        if (!StringUtils.isEmpty(district)) {
            map.put("district", district);
        }
        if (!StringUtils.isEmpty(xiaoqu)) {
            map.put("keyword", xiaoqu);
        }
    }

    @Override
    public void reset() {
        // Clears the estate and tab title and rechecks row 0; no search is started here.
        xiaoqu = null;
        mDropDownCallback.setCheckedData(null, tabIndex);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == 0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // 换了区县后之前选的小区不再有效
        xiaoqu = null;
        // Row 0 passes null as the title; other rows pass the district name.
        mDropDownCallback.setCheckedData(position == 0 ? null : mList.get(position).getTitle(), tabIndex);
        mSearchCallback.startSearch();
    }
}
