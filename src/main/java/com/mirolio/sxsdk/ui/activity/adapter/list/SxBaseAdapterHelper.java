/*
 * Holds one list row's view and caches its child views by id, so each child is found with
 * findViewById only once per row. get either inflates a new row, which stores the helper as its
 * tag, or takes the helper back from a recycled row's tag, and in both cases records the row's
 * current position. The setters return the helper so calls can be chained.
 */
package com.mirolio.sxsdk.ui.activity.adapter.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的视图持有者, kept as the item view's tag.
 */
public class SxBaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private SxBaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the row is recycled; get expects any
        // convertView it is given to carry this tag and casts it.
        convertView.setTag(this);
    }

    static SxBaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        SxBaseAdapterHelper helper = convertView == null
                ? new SxBaseAdapterHelper(context, parent, layoutId)
                : (SxBaseAdapterHelper) convertView.getTag();
        // Set on every call, since a recycled row can show a different position each time.
        helper.position = position;
        return helper;
    }

    View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A found child is cached by id; an id missing from the row caches null and is looked up
        // again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: T must match the view's real class, or the caller's assignment
        // throws ClassCastException.
        return (T) view;
    }

    public SxBaseAdapterHelper setText(int viewId, CharSequence text) {
        // viewId must name a TextView in the row, or the assignment fails with ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public SxBaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SxBaseAdapterHelper setImageResource(int viewId, int resId) {
        // viewId must name an ImageView in the row, or the assignment fails with
        // ClassCastException.
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
