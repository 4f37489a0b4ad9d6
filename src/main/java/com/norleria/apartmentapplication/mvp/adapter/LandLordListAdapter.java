/*
 * Binds each LandlordHomeListBean to an item_list_land row with a rounded cover image, a price
 * prefixed with "￥" and a title made from rent type, house name and room counts. Only taps on
 * landlord_lint_list are forwarded, through onItemTextClick of the listener set by
 * setOnItemClickListener. convert never calls onItemClick.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LandLordListAdapter extends BaseRvAdapter<LandlordHomeListBean> {


    public LandLordListAdapter(@Nullable List<LandlordHomeListBean> data) {
        super(R.layout.item_list_land, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandlordHomeListBean items) {
        LinearLayout linearLayout = helper.itemView.findViewById(R.id.landlord_lint_list);
        // The cover is chosen the same way as in FavListAdapter: a non-empty coverUrl first, then
        // the first image's mapping URL plus filename, else "".
        List<SearchHouseBean.Images> stringList = new ArrayList<>(items.getImages().values());
        String imageUrl = "";
        if (StringUtils.isEmpty(items.getCoverUrl())) {
            if (stringList.size() > 0) {
                imageUrl = stringList.get(0).getMappingUrl() + stringList.get(0).getFilename();
            }
        } else {
            imageUrl = items.getCoverUrl();
        }

        GlideUtils.GlideRoundImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_landlord_pic), 8);
        // The tap goes straight to onItemTextClick with no isFastClick check, using the adapter
        // position read at click time.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemTextClick(v, helper.getAdapterPosition());
            }
        });
        // The price is concatenated as returned, with no conversion to a whole number.
        helper.setText(R.id.all_money, "￥" + items.getPrice());
        // For rent type "X", house name "A" and counts 3, 1 and 2, the title is "[X] A，3室1厅2卫".
        // The house name goes through StringUtils.stringToNotNull before it is joined.
        helper.setText(R.id.all_title_bar, (StringUtils.isEmpty(items.getRentType()) ? ("") : ("[" + items.getRentType() + "] ")) +
                StringUtils.stringToNotNull(items.getHouseName()) + "，" + items.getBedroom() + "室" + items.getDrawingroom() + "厅" + items.getToilet() + "卫");
    }

    /**
     * onItemTextClick receives taps on the landlord_lint_list area.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemTextClick(View itemView, int position);
    }

    private LandLordListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(LandLordListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
