/*
 * Lists districts by name and address, passing each name, the latest search keywords and the
 * default color to ResUtils.matcherSearchText.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.DistrictBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class DistrictSearchAdapter extends BaseRvAdapter<DistrictBean> {

    /**
     * Stays null until notifyDataSetChanged(String) is first called.
     */
    private String keywords;

    public DistrictSearchAdapter(@Nullable List<DistrictBean> data) {
        super(R.layout.item_district_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.tv_name, ResUtils.matcherSearchText(ResUtils.getColor(R.color.default_color),item.getName(),keywords))
                .setText(R.id.tv_address, item.getAddress());
    }

    /**
     * The keywords are stored before the full refresh, so every rebound row uses the new ones.
     */
    public void notifyDataSetChanged(String keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }
}
