/*
 * Shows MoneyWindowBean options in the item_money_window layout, one row per bean, with the title
 * and the checked flag shown through text color and a marker image.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.MoneyWindowBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class MoneyWindowAdapter extends BaseRvAdapter<MoneyWindowBean> {
    public MoneyWindowAdapter(@Nullable List<MoneyWindowBean> data) {
        super(R.layout.item_money_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyWindowBean item) {
        helper.setText(R.id.tv, item.getTitle());
        // Both the color and the marker are set on every bind, so a recycled row never keeps the
        // previous item's checked look.
        helper.setTextColor(R.id.tv, ResUtils.getColor(item.isChecked() ? R.color.text_black16 : R.color.text_gray8A));
        helper.setVisible(R.id.image, item.isChecked());
    }
}
