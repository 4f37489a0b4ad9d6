/*
 * Shows TypeWindowBean options in the item_money_window layout, one row per bean, with the title
 * and the checked flag shown through text color and a marker image.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.TypeWindowBean;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

public class TypeWindowAdapter extends BaseRvAdapter<TypeWindowBean> {
    public TypeWindowAdapter(@Nullable List<TypeWindowBean> data) {
        super(R.layout.item_money_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeWindowBean item) {
        helper.setText(R.id.tv, item.getTitle());

        // Both color branches and the marker visibility are set on every bind, so a recycled row
        // never shows the previous item's checked state.
        helper.setTextColor(R.id.tv, ResUtils.getColor(item.isChecked() ? R.color.text_black16 : R.color.text_gray8A));
        helper.setVisible(R.id.image, item.isChecked());
    }
}
