/*
 * Shows house accessories as labelled icons. Each item's id selects a matching entry in the
 * TagUtils.ids drawable array and the TagUtils.strs label array, and the check flag decides
 * whether the tag is drawn at full or faded opacity.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.utils.TagUtils;

import java.util.List;

public class TagDetailAdapter extends BaseRvAdapter<HouseDetailBean.Accessories> {

    public TagDetailAdapter(@Nullable List<HouseDetailBean.Accessories> data) {
        super(R.layout.item_detail_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailBean.Accessories item) {

        // 标签 id 从 1 开始
        Drawable img = mContext.getResources().getDrawable(TagUtils.ids[item.getId() - 1]);

        TextView mTvTag = (TextView) helper.getView(R.id.tv_tag);
        helper.setText(R.id.tv_tag, TagUtils.strs[item.getId() - 1]);
        // The icon goes in the top slot, so it is drawn above the label text.
        mTvTag.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

        if (item.isCheck()) {
            mTvTag.setAlpha(1f);
        } else {
            // Unchecked tags stay visible but faded to 30% opacity. Both branches set the alpha so
            // that recycled rows do not keep a stale value.
            mTvTag.setAlpha(0.3f);
        }

    }
}
