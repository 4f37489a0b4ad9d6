/*
 * Shows AreaWindowBean titles in the shared item_area_window row, with default_color for a checked
 * item and text_gray8A for an unchecked one.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AreaWindowBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class AreaWindowAdapter extends BaseRvAdapter<AreaWindowBean> {

    public AreaWindowAdapter(@Nullable List<AreaWindowBean> data) {
        super(R.layout.item_area_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaWindowBean item) {
        // Both states are written on every bind, so a reused row always matches its current item's
        // checked flag.
        helper.setText(R.id.tv, item.getTitle())
                .setTextColor(R.id.tv, ResUtils.getColor(item.isChecked()?R.color.default_color:R.color.text_gray8A));
    }
}
