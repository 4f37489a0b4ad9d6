/*
 * Lists AMap POI search results, showing each PoiItem's title and snippet, and forwards row taps
 * to the listener given through setOnItemClickListener.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;

import java.util.List;

public class DemandSearchHouseAdapter extends BaseRvAdapter<PoiItem> {
    private OnItemClickListener mOnItemClickListener;


    public DemandSearchHouseAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_search_name, item.getTitle())
                .setText(R.id.tv_search_address,item.getSnippet());
        // The listener is set again on every bind and reads the position at tap time, so the
        // position stays current after rows move; it can be RecyclerView.NO_POSITION (-1) while a
        // row is being removed.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemTextClick(View view, int position);
    }
}
