/*
 * Shows PoiHouseBean results with their title and snippet in the layout given to the constructor.
 * A row click passes the clicked view and its current adapter position to the listener stored by
 * setOnItemClickListener, if one has been set.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.PoiHouseBean;

import java.util.List;

public class SearchHouseAdapter extends BaseRvAdapter<PoiHouseBean> {

    private OnItemClickListener mOnItemClickListener;

    public SearchHouseAdapter(int layoutResId, @Nullable List<PoiHouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PoiHouseBean item) {
        helper.setText(R.id.tv_search_name,item.getTitle());

        // The snippet fills the address line under the title.
        helper.setText(R.id.tv_search_address,item.getSnippet());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, row clicks are ignored and nothing fails.
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the index still matches the
                    // data after items move following binding.
                    mOnItemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemTextClick(View v,int position);
    }

    public void setOnItemClickListener(SearchHouseAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
