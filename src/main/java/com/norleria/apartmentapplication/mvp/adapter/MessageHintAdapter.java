/*
 * Shows each string of a message template list as one row, writing it into the tv_common_text view
 * of the layout passed to the constructor.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;

import java.util.List;

/**
 * 消息模板列表
 */
public class MessageHintAdapter extends BaseRvAdapter<String> {

    public MessageHintAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set unchanged, so an empty string gives a blank row.
        helper.setText(R.id.tv_common_text, item);
        setOnItemClickListener(getOnItemClickListener());
    }
}
