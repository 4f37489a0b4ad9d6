/*
 * Shows metro stations in the shared item_area_window row: the station text is drawn in
 * default_color when the station is checked and in text_gray8A when it is not.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AreaLineBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class AreaLineChooseWindowAdapter extends BaseRvAdapter<AreaLineBean.MetroStation> {

    public AreaLineChooseWindowAdapter(@Nullable List<AreaLineBean.MetroStation> data) {
        super(R.layout.item_area_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaLineBean.MetroStation item) {
        // The color is set on every bind in both branches, so a reused row never keeps the checked
        // color of the item it showed before.
        helper.setText(R.id.tv, item.getStations())
                .setTextColor(R.id.tv, ResUtils.getColor(item.isCheck()?R.color.default_color:R.color.text_gray8A));
    }
}
