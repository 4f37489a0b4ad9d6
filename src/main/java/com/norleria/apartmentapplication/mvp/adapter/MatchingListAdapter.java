/*
 * Binds each SearchHouseBean to an item_main_mact_list_aill row. The row shows a rounded cover
 * image, the price, a title and a details line whose room counts are formatted by
 * ConstUtils.getSpaceName, the pledge text followed by tag chips from showTags, the landlord
 * avatar or a placeholder, and a score percentage. Row taps that pass RxView.isFastClick reach the
 * listener's onItemClick with the adapter position at tap time. That listener is called without a
 * null check.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.utils.ConstUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.RxView;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe ：匹配列表的Adapter
 */
public class MatchingListAdapter extends BaseRvAdapter<SearchHouseBean> {


    public MatchingListAdapter(@Nullable List<SearchHouseBean> data) {
        super(R.layout.item_main_mact_list_aill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHouseBean items) {
        // The image map is copied to a list; its first entry, in the map's iteration order, is the
        // fallback when coverUrl is empty, and with no images the URL stays "".
        List<SearchHouseBean.Images> stringList = new ArrayList<>(items.getImages().values());
        String imageUrl = "";
        if (StringUtils.isEmpty(items.getCoverUrl())) {
            if (stringList.size() > 0) {
                imageUrl = stringList.get(0).getMappingUrl() + stringList.get(0).getFilename();
            }
        } else {
            imageUrl = items.getCoverUrl();
        }
        GlideUtils.GlideRoundImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_cover_pic), 8);

        // The price is set as returned, with no rounding.
        helper.setText(R.id.main_all_money, items.getPrice());
        // The room counts are turned into strings with + "" before they are passed to
        // getSpaceName, so the room part of the text comes from that method.
        helper.setText(R.id.main_all_title, (StringUtils.isEmpty(items.getRentType()) ? ("") : ("[ " + items.getRentType() + " ]  "))
                + items.getHouseName() + "，" + ConstUtils.getSpaceName(items.getBedroom() + "", items.getDrawingroom() + "", items.getToilet() + ""));
        helper.setText(R.id.main_pay_monthly, items.getPledge());
        // When the avatar is missing the placeholder is set explicitly, which overwrites any image
        // left in a recycled holder.
        if (items.getLandlord_info() != null && items.getLandlord_info().getAvatar() != null) {
            ImageLoader.loadListIcon(mContext, items.getLandlord_info().getAvatar(), (ImageView) helper.getView(R.id.main_all_hoder));
        } else {
            helper.setImageResource(R.id.main_all_hoder, R.mipmap.my_hoder);
        }
        // The details line is rent type, the space name, area and street; it carries no district
        // name.
        helper.setText(R.id.main_all_details, (StringUtils.isEmpty(items.getRentType()) ? ("") : (items.getRentType() + "·"))
                + ConstUtils.getSpaceName(items.getBedroom() + "", items.getDrawingroom() + "", items.getToilet() + "") + "·" + items.getArea() + "㎡ " + items.getStreet());
        LinearLayout linearLayout = helper.getView(R.id.ll_item_tags);
        /**
         * 添加标签
         */
        showTags(items, helper.getView(R.id.main_pay_monthly), linearLayout);

        /**
         * 显示分数
         */
        helper.setGone(R.id.main_matching_ratio, true);
        // The score is joined with "%", so 87 is shown as "87%".
        helper.setText(R.id.main_matching_text, items.getScore() + "%");

        // The listener is replaced on every bind, and the position is read when the tap happens.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RxView.isFastClick()) {
                    mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());

                }
            }
        });
    }

    /**
     * 添加标签
     */
    public void showTags(SearchHouseBean items, View view, LinearLayout linearLayout) {
        // The same rule as in FavListAdapter applies. The pledge view must be a child of this
        // layout and is re-added first after clearing, so a recycled row keeps no earlier tags.
        linearLayout.removeAllViews();
        linearLayout.addView(view);
        // Only tags with a non-empty value get a chip, in the map's iteration order.
        if (items.getTagsList() != null && items.getTagsList().size() > 0) {
            List<SearchHouseBean.TagList> stringList = new ArrayList<>(items.getTagsList().values());
            for (SearchHouseBean.TagList s : stringList) {
                if (!StringUtils.isEmpty(s.getValue())) {
                    linearLayout.addView(getViews(s.getValue(), linearLayout));
                }
            }
        }
    }

    /**
     * 初始化标签
     */
    public View getViews(String tag, LinearLayout linearLayout) {
        // Inflated with attachToRoot false so the chip takes the layout's parameters; showTags
        // adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, linearLayout, false);
        TextView textView = view.findViewById(R.id.item_house_details_tags);
        textView.setText(tag);
        return view;
    }

    /**
     * Receives whole-row taps with the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private MatchingListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(MatchingListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
