/*
 * Adds a gap below every RecyclerView item, taken from the "bottom_decoration" entry of the map
 * given to the constructor; any other keys are ignored.
 */
package com.norleria.apartmentapplication.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * RecyclerView条目间距：map里"bottom_decoration"为每个条目下方留的空白(px)
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final String BOTTOM_DECORATION = "bottom_decoration";

    /**
     * The map is kept by reference, so later changes to it take effect on the next layout pass.
     */
    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Integer bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
        // Without the key, the offset rect is left as RecyclerView passed it and no gap is added.
        if (bottom != null) {
            outRect.bottom = bottom;
        }
    }
}
