/*
 * Shows at most three avatars from a list of URLs in item_head_list, loading each URL with
 * ImageLoader and showing the placeholder for an empty string.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.utils.ImageLoader;

import java.util.List;

public class HeadAdapter extends BaseRvAdapter<String> {
    public HeadAdapter(List<String> headImg) {
        super(R.layout.item_head_list, headImg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // A null entry returns before the view is touched, so a recycled holder keeps whatever
        // image it showed last.
        if (s == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.main_all_hoder);
        if (TextUtils.isEmpty(s)) {
            helper.setImageResource(R.id.main_all_hoder, R.mipmap.my_hoder);
        } else {
            ImageLoader.loadListIcon(mContext, s, imageView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 3 while the data list stays whole: with 5 URLs only entries 0 to
        // 2 are bound, and with 2 URLs both are.
        if (getData().size() >= 3) {
            return 3;
        } else {
            return getData().size();
        }
    }
}
