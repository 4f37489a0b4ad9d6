/*
 * Shows at most seven avatars from a list of URLs in item_land_head_list, loading each URL with
 * ImageLoader or showing the placeholder for an empty one.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.utils.ImageLoader;

import java.util.List;

public class LandLordHeadAdapter extends BaseRvAdapter<String> {
    public LandLordHeadAdapter(List<String> headImg) {
        super(R.layout.item_land_head_list, headImg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // A null entry returns without setting an image, so a recycled holder keeps its previous
        // picture.
        if (s == null) {
            return;
        }

        // Only the exact empty string gets the placeholder; any other string is handed to
        // ImageLoader as a URL.
        if (s.equals("")) {
            helper.setImageResource(R.id.main_all_hoder, R.mipmap.my_hoder);
        } else {
            ImageView imageView = helper.getView(R.id.main_all_hoder);
            ImageLoader.loadListIcon(mContext, s, imageView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 7: a list of 10 binds entries 0 to 6, and shorter lists are shown
        // in full.
        if (getData().size() >= 7) {
            return 7;
        } else {
            return getData().size();
        }
    }
}
