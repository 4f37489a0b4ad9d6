/*
 * Shows metro lines in the shared item_area_window row: the line name is drawn in default_color
 * when isIscheck is true and in text_gray8A otherwise.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AreaLineBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class AreaLineWindowAdapter extends BaseRvAdapter<AreaLineBean> {

    public AreaLineWindowAdapter(@Nullable List<AreaLineBean> data) {
        super(R.layout.item_area_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaLineBean item) {
        // Both colors are applied explicitly on each bind, so a recycled row cannot keep the
        // previous line's checked look.
        helper.setText(R.id.tv, item.getMetroLinesName())
                .setTextColor(R.id.tv, ResUtils.getColor(item.isIscheck()?R.color.default_color:R.color.text_gray8A));
    }
}
