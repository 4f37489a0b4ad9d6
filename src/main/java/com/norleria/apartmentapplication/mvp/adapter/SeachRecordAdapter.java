/*
 * Lists search history strings in the search_item layout. bindData writes each string into
 * tv_record and attaches a click handler that passes the clicked view and that string to the
 * listener stored by setOnItemClickListener.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;

import java.util.List;

public class SeachRecordAdapter extends BaseRecycleAdapter<String> {

    public SeachRecordAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, String data);

        void onItemLongClick(View v);
    }

    /**
     * Assigned only through setOnItemClickListener and read inside the click handler, so it must
     * be set before a row is clicked.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {

        TextView textView = (TextView) holder.getView(R.id.tv_record);

        textView.setText(datas.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, not when the row was bound, so the
                // string passed is whatever now sits at the bound position.
                mOnItemClickListener.onItemClick(v, datas.get(position));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
