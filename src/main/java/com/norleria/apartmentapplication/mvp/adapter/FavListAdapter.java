/*
 * Binds each LandlordHomeListBean to an item_main_list_aill row. The row shows a rounded cover
 * image, a whole-number price, a title line and a details line built from rent type and room
 * counts, the pledge text followed by tag chips, and the landlord avatar or a placeholder. convert
 * runs for every bound row and calls showTags, which calls getViews once for each non-empty tag.
 * Row taps pass the holder's current adapter position to the listener stored by
 * setOnItemClickListener. That listener is called without a null check, so it has to be set before
 * rows can be tapped.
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
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.RxView;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FavListAdapter extends BaseRvAdapter<LandlordHomeListBean> {

    public FavListAdapter(@Nullable List<LandlordHomeListBean> data) {
        super(R.layout.item_main_list_aill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LandlordHomeListBean items) {
        // The image map's values are copied into a list so that the first one can be taken; which
        // image counts as first follows the map's iteration order.
        List<SearchHouseBean.Images> stringList = new ArrayList<>(items.getImages().values());
        String imageUrl = "";
        // A non-empty coverUrl wins. Otherwise the URL is the first image's mapping URL plus its
        // filename. With no images it stays "" and is still passed to GlideRoundImage.
        if (StringUtils.isEmpty(items.getCoverUrl())) {
            if (stringList.size() > 0) {
                imageUrl = stringList.get(0).getMappingUrl() + stringList.get(0).getFilename();
            }
        } else {
            imageUrl = items.getCoverUrl();
        }

        GlideUtils.GlideRoundImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_cover_pic), 8);
        // A new listener is attached on every bind and replaces the previous one.
        // getAdapterPosition is read at click time, so it reflects moves made after binding.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RxView.isFastClick()) {
                    mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });
        // Going through Double and intValue drops the fraction, so a price of 2500.8 is shown as
        // "2500".
        helper.setText(R.id.main_all_money, String.valueOf(Double.valueOf(items.getPrice()).intValue()));
        // For rent type "X", house name "A" and counts 2, 1 and 1, the title is "[ X ]·A 2室1厅1卫".
        // An empty rent type drops the whole bracketed prefix.
        helper.setText(R.id.main_all_title,
                ((StringUtils.isEmpty(items.getRentType())) ? ("") : ("[ " + items.getRentType() + " ]·")) +
                        items.getHouseName() + " " + items.getBedroom() + "室" + items.getDrawingroom() + "厅" + items.getToilet() + "卫");
        helper.setText(R.id.main_pay_monthly, items.getPledge());
        LinearLayout linearLayout = helper.getView(R.id.ll_item_tags);
        /**
         * 添加标签
         */
        showTags(items, helper.getView(R.id.main_pay_monthly), linearLayout);

        // Both the landlord info and its avatar must be non-null for the avatar to load. Otherwise
        // the placeholder is set explicitly, so a recycled row does not keep another landlord's
        // avatar.
        if (items.getLandlord_info() != null && items.getLandlord_info().getAvatar() != null) {
            ImageLoader.loadListIcon(mContext, items.getLandlord_info().getAvatar(), (ImageView) helper.getView(R.id.main_all_hoder));
        } else {
            helper.setImageResource(R.id.main_all_hoder, R.mipmap.my_hoder);
        }
        // District name and street are joined with no separator between them, after the area and
        // "㎡ ".
        helper.setText(R.id.main_all_details,
                (StringUtils.isEmpty(items.getRentType()) ? ("") : ((items.getRentType()) + "·")) + items.getBedroom() + "室" +
                        items.getDrawingroom() + "厅" + items.getToilet() + "卫·" + items.getArea() + "㎡ " + items.getDistrictName() + items.getStreet());
    }

    /**
     * The pledge view must be a child of this layout, because removeAllViews detaches it. It is
     * re-added first so it stays ahead of the tags. The layout is cleared even when there are no
     * tags, so a recycled row keeps no earlier tags.
     */
    public void showTags(LandlordHomeListBean items, View view, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        linearLayout.addView(view);
        // Only tags with a non-empty value get a chip. They are added in the map's iteration order
        // after the pledge view.
        if (items.getTages() != null && items.getTages().size() > 0) {
            List<LabelBean> labelBeans = new ArrayList<>(items.getTages().values());
            for (LabelBean s : labelBeans) {
                if (!StringUtils.isEmpty(s.getValue())) {
                    linearLayout.addView(getViews(s.getValue(), linearLayout));
                }
            }
        }
    }

    /**
     * 初始化标签
     */
    public View getViews(String tag, LinearLayout layout) {
        // The chip is inflated against the layout with attachToRoot false, so it gets that
        // layout's parameters and the caller decides where it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, layout, false);
        TextView textView = view.findViewById(R.id.item_house_details_tags);
        textView.setText(tag);
        return view;
    }


    /**
     * The callback for whole-row taps; position is the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
