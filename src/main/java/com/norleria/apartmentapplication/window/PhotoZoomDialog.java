/*
 * Shows a list of picture URLs in a full-width, swipeable zoom viewer with only a close control
 * and no editing. Callers create it with newInstance and then call show(fragmentManager, index),
 * which stores the start page. onResume moves the pager to that page once the view exists, and the
 * status bar stays black until the dialog is dismissed.
 */
package com.norleria.apartmentapplication.window;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoZoomDialog extends DialogFragment {
    private int index;
    private ViewPager mViewPager;
    private List<String> thumbList;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or a ClassCastException is
     * thrown.
     */
    public static PhotoZoomDialog newInstance(List<String> list) {
        Bundle args = new Bundle();
        PhotoZoomDialog fragment = new PhotoZoomDialog();
        fragment.setArguments(args);
        args.putStringArrayList("list", (ArrayList<String>) list);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_zoom_photo, null);
        mViewPager = view.findViewById(R.id.vp);
        // The fragment must be created through newInstance so that the "list" argument exists. The
        // pager then reads from this list for its count and its pages.
        thumbList = getArguments().getStringArrayList("list");
        // The status bar stays black while the dialog is open; dismissing the dialog sets it
        // back to transparent.
        getActivity().getWindow().setStatusBarColor(Color.BLACK);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return thumbList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new PhotoView, which gives pinch-zoom for that page. It is added
                // to the container and filled by ImageLoader, and destroyItem removes it when the
                // pager releases the page.
                PhotoView draweeView = new PhotoView(container.getContext());
                container.addView(draweeView);
                ImageLoader.houseDetailHead(container.getContext(), thumbList.get(position), draweeView);
                return draweeView;
            }
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the start page from show without animation. If the dialog is shown some other
        // way, index stays 0 and the first picture opens.
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.zoomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the dialog to the full display width and keeps its current height attribute.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dismissal that arrives after the fragment has left its activity.
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void show(FragmentManager fragmentManager, int index) {
        this.index = index;
        // The tag carries the start index, for example "zoomDialog2" for index 2.
        this.show(fragmentManager, "zoomDialog" + index);
    }

}
