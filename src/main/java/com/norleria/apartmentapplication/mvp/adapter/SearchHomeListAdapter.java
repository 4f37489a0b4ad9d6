/*
 * Binds SearchHouseBean results into the item_main_list_aill card. For each bean, convert picks a
 * cover image, builds the title and detail strings from the room counts, and loads the landlord
 * avatar. It passes the pledge view to showTags, which rebuilds the tag row around it with views
 * made by getViews. Row clicks reach the listener stored by setOnItemClickListener with the
 * holder's current adapter position.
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
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.RxView;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页  适配器
 */
public class SearchHomeListAdapter extends BaseRvAdapter<SearchHouseBean> {

    private SearchHomeListAdapter.OnItemClickListener mOnItemClickListener;

    public SearchHomeListAdapter(@Nullable List<SearchHouseBean> data) {
        super(R.layout.item_main_list_aill, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchHouseBean item) {

        //封面为空时使用第一张图片的 MappingUrl 和文件名
        final List<SearchHouseBean.Images> images = new ArrayList<>(item.getImages().values());
        // Stays empty when there is no cover URL and no images, and that empty URL is still handed
        // to the image loader.
        String str = "";
        if (StringUtils.isEmpty(item.getCoverUrl())) {
            if (images.size() > 0) {
                // The fallback URL is the first image's mapping URL joined directly to its file
                // name, for example "base/" + "a.jpg" gives "base/a.jpg". "First" follows the
                // iteration order of the map returned by getImages.
                str = images.get(0).getMappingUrl() + images.get(0).getFilename();
            }
        } else {
            str = item.getCoverUrl();
        }

        // The final argument, 8, is the corner radius passed to the rounded-image loader.
        GlideUtils.GlideRoundImage(mContext, str, (ImageView) helper.getView(R.id.iv_cover_pic), 8);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called only when RxView.isFastClick() returns true. The position
                // is read when the click happens, so it reflects inserts or removals made after
                // binding.
                if (RxView.isFastClick()) {
                    mOnItemClickListener.onItemClick(view, helper.getAdapterPosition());
                }
            }
        });

        // Concatenating with an empty string turns the price into text before it is set.
        helper.setText(R.id.main_all_money, item.getPrice() + "");

        //标题
        helper.setText(R.id.main_all_title, !StringUtils.isEmpty(item.getRentType()) ? "[" + item.getRentType() + "] " + item.getHouseName()
                + "，" + item.getBedroom()
                + "室" + item.getDrawingroom() + "厅" + item.getToilet() + "卫"
                : item.getHouseName()
                + "，" + item.getBedroom() + "室" + item.getDrawingroom() + "厅" + item.getToilet() + "卫"
        );

        // The pledge text is set here, and the same view is then handed to showTags so that it
        // stays the first child of the tag row.
        helper.setText(R.id.main_pay_monthly, item.getPledge());


        LinearLayout layoutFlow = helper.getView(R.id.ll_item_tags);
        showTags(item, helper.getView(R.id.main_pay_monthly), layoutFlow);

        //房东头像
        if (item.getLandlord_info() != null && item.getLandlord_info().getAvatar() != null) {
            ImageLoader.loadListIcon(mContext, item.getLandlord_info().getAvatar(), (ImageView) helper.getView(R.id.main_all_hoder));

        } else {
            // The default avatar is set explicitly so that a recycled holder does not keep the
            // previous landlord's picture.
            helper.setImageResource(R.id.main_all_hoder, R.mipmap.my_hoder);
        }


        //租住类型
        helper.setText(R.id.main_all_details, (StringUtils.isEmpty(item.getRentType()) ? "" : item.getRentType() + "·") +
                item.getBedroom()
                + "室" + item.getDrawingroom() + "厅"
                + item.getToilet() + "卫·" + item.getArea() + "㎡ "
                + StringUtils.stringToNotNull(item.getDistrictName())
                + StringUtils.stringToNotNull(item.getStreet()));


    }

    /**
     * The row is rebuilt when the bean has at least one tag; otherwise its tag labels are
     * cleared. Tags with empty values are skipped.
     */
    public void showTags(SearchHouseBean mMainAllBean, View view, LinearLayout layout) {
        if (mMainAllBean.getTagsList() != null && mMainAllBean.getTagsList().size() > 0) {
            layout.removeAllViews();
            layout.addView(view);
            for (SearchHouseBean.TagList tag : new ArrayList<>(mMainAllBean.getTagsList().values())) {
                if (!StringUtils.isEmpty(tag.getValue())) {
                    layout.addView(getViews(tag.getValue(), layout));
                }
            }
        } else {
            // The loop runs backwards so that each removal leaves the indices still to be visited
            // unchanged. The passed view is the only child kept.
            for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                if (layout.getChildAt(i) != view) {
                    layout.removeViewAt(i);
                }
            }
        }
    }

    public View getViews(String nameStr, LinearLayout layout) {
        // Inflating with attachToRoot false applies the layout's parameters without adding the
        // view. showTags adds it itself.
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, layout, false);
        TextView name = (TextView) tagView.findViewById(R.id.item_house_details_tags);
        name.setText(nameStr);
        return tagView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Must be called before any row click reaches the handler in convert, which calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(SearchHomeListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
