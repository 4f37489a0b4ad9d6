/*
 * Shows a list of picture URLs in a full-width, swipeable zoom viewer with a row of thumbnails
 * below it, where the user can jump to a picture or delete it and then hand the edited lists back.
 * Callers build it with newInstance and then call show(fragmentManager, index, photoClick), which
 * stores the start page and the callback before onCreateView copies the arguments into thumbList
 * and Ids. The index field is shared state: swipes, thumbnail taps and deletions all update it,
 * and it drives the "n/total" counter and the highlighted thumbnail. Thumbnail views are kept in
 * views in list order, so views.get(i) matches thumbList position i.
 */
package com.norleria.apartmentapplication.window;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.ImageLoader;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoUpdateZoomDialog extends DialogFragment {
    /**
     * Kept as a field so a deletion can call notifyDataSetChanged on the same adapter the pager
     * uses.
     */
    PagerAdapter adapter;
    /**
     * Zero-based page that is shown and highlighted. show sets it before the view exists, so the
     * first counter text and the first highlight already use it.
     */
    private int index;
    private ViewPager mViewPager;
    private List<String> thumbList;
    /**
     * Parallel to thumbList by position. A deletion removes the same position here only when Ids
     * is long enough to have it.
     */
    private List<Integer> Ids;
    PhotoClick photoClick;
    TextView tvCount;
    /**
     * Thumbnail views in the order they were added to the bottom row. setPicBottom clears it
     * before rebuilding so its indices stay aligned with thumbList.
     */
    List<View> views = new ArrayList<>();

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances or a
     * ClassCastException is thrown. Putting entries after setArguments still works because the
     * fragment holds the same Bundle object.
     */
    public static PhotoUpdateZoomDialog newInstance(List<String> list, List<Integer> Ids) {
        Bundle args = new Bundle();
        PhotoUpdateZoomDialog fragment = new PhotoUpdateZoomDialog();
        fragment.setArguments(args);
        args.putStringArrayList("list", (ArrayList<String>) list);
        args.putIntegerArrayList("ids", (ArrayList<Integer>) Ids);
        return fragment;
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_big_pic, null);
        tvCount = view.findViewById(R.id.tv_big_pic_num);
        mViewPager = view.findViewById(R.id.dialog_big_pic_vp);
        // Both lists are fresh copies of the arguments, so deletions never change the caller's
        // lists. The caller sees the result only through PhotoClick.finish.
        Ids = new ArrayList<>();
        Ids.addAll(getArguments().getIntegerArrayList("ids"));
        thumbList = new ArrayList<>();
        thumbList.addAll(getArguments().getStringArrayList("list"));
        // List.remove(Object) drops only the first null entry, if one exists, and leaves Ids
        // unchanged.
        thumbList.remove(null);
        // Example: with index 2 and 5 pictures, the counter shows "3/5".
        tvCount.setText((index + 1) + "/" + thumbList.size());
        getActivity().getWindow().setStatusBarColor(Color.BLACK);
        LinearLayout llPics = view.findViewById(R.id.ll_show_pics);
        // The thumbnail row is built here, so index must already be set for the correct thumbnail
        // to be highlighted.
        setPicBottom(llPics);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return thumbList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView draweeView = new PhotoView(container.getContext());
                container.addView(draweeView);
                ImageLoader.houseDetailHead(container.getContext(), thumbList.get(position), draweeView);
                return draweeView;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes the pager discard and recreate every page on
                // notifyDataSetChanged. After a deletion, each page therefore reloads from the
                // shortened thumbList instead of keeping a stale picture.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index, the counter and the thumbnail highlight in step with swipes.
                index = position;
                tvCount.setText((index + 1) + "/" + thumbList.size());
                setCurrentView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Closing this way dismisses without calling photoClick, so deletions made in the dialog
        // are not reported.
        view.findViewById(R.id.iv_big_pic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        });
        view.findViewById(R.id.tv_big_pic_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the edited copies to the callback, if one was given, before the dialog
                // is dismissed.
                if (photoClick != null)
                    photoClick.finish(thumbList,Ids);
                dismiss();
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        });
        return view;
    }

    /**
     * Rebuilds the whole row from thumbList. It must run after every change to thumbList, because
     * each thumbnail's listeners capture their position when they are created.
     */
    public void setPicBottom(LinearLayout llPics) {
        llPics.removeAllViews();
        views.clear();
        for (int i = 0; i < thumbList.size(); i++) {
            llPics.addView(getViews(i, llPics));
        }
    }

    /**
     * Inflates one thumbnail for a position, wires its select and delete clicks, and appends it to
     * views. Callers must add the returned view to llPics in the same order.
     */
    public View getViews(int position, LinearLayout llPics) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_small_pic, llPics, false);
        ImageView imageView = view.findViewById(R.id.iv_choose_small_pic);
        ImageView ivDel = view.findViewById(R.id.iv_del_label);
        RelativeLayout rl = view.findViewById(R.id.rl_pic);
        TextView tvFirst = view.findViewById(R.id.tv_is_show);
        GlideUtils.GlideImageDefault(getContext(), thumbList.get(position), imageView);
        // Only the first picture in the list shows the tv_is_show label. After the first picture
        // is deleted, the label moves to the new first picture once the row is rebuilt.
        if (position == 0) {
            tvFirst.setVisibility(View.VISIBLE);
        } else {
            tvFirst.setVisibility(View.GONE);
        }
        if (position == index) {
            rl.setBackgroundResource(R.drawable.shape_big_pic_bottom);
        } else {
            rl.setBackgroundResource(R.color.transparent);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When AntiShakeUtils rejects the click as too soon after the last one, only a
                // toast is shown and index stays as it was.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    ToastUtil.toastMsg(getContext(), "点击频率过快稍后再试");
                    return;
                }
                index = position;
                tvCount.setText((index + 1) + "/" + thumbList.size());
                mViewPager.setCurrentItem(index, false);
                setCurrentView();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    ToastUtil.toastMsg(getContext(), "点击频率过快稍后再试");
                    return;
                }
                try {
                    // The size check skips positions that no longer exist. The whole handler sits
                    // in a try, so any exception is printed and the dialog stays open.
                    if (thumbList.size() > position) {
                        thumbList.remove(position);
                        if (Ids.size() > position) {
                            Ids.remove(position);
                        }
                        // Deleting the shown picture, or the last remaining one, resets to 0;
                        // deleting an earlier one shifts index back by one; otherwise index is
                        // clamped. Example: 5 pictures, index 4, delete position 1; index becomes 3.
                        if (index == position || thumbList.size() == 0) {
                            index = 0;
                        } else if (index > position) {
                            index--;
                        } else if (index >= thumbList.size() - 1)
                            index = thumbList.size() - 1;
                        // Pages are rebuilt before the pager is moved, so setCurrentItem works
                        // against the new count.
                        adapter.notifyDataSetChanged();
                        // When the last picture is gone, the counter shows "0/0" and the pager is
                        // hidden rather than left showing nothing.
                        if (thumbList.size() == 0) {
                            tvCount.setText(0 + "/" + thumbList.size());
                            mViewPager.setVisibility(View.INVISIBLE);
                        } else {
                            tvCount.setText((index + 1) + "/" + thumbList.size());
                            mViewPager.setCurrentItem(index, false);
                        }

                        // setCurrentView updates the old row, and setPicBottom then replaces it
                        // with fresh views whose captured positions match the shortened list.
                        // Without that rebuild, a later tap would act on a position from before
                        // the deletion.
                        setCurrentView();
                        setPicBottom(llPics);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        views.add(view);
        return view;
    }

    /**
     * Highlights views.get(index) and clears the others. It does nothing when views is empty, and
     * no thumbnail is highlighted when index lies outside views.
     */
    public void setCurrentView() {
        if (views != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                RelativeLayout rl = views.get(i).findViewById(R.id.rl_pic);
                if (i == index) {
                    rl.setBackgroundResource(R.drawable.shape_big_pic_bottom);
                } else {
                    rl.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the pager to index, without animation, each time the dialog resumes; this is how
        // the start page passed to show takes effect.
        mViewPager.setCurrentItem(index, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Restores the transparent status bar whatever closes the dialog, not only the two
        // buttons.
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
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

    public void show(FragmentManager fragmentManager, int index, PhotoClick photoClick) {
        this.index = index;
        this.photoClick = photoClick;
        // The fragment tag includes the start index, for example "zoomDialog3" for index 3.
        this.show(fragmentManager, "zoomDialog" + index);
    }

    /**
     * Receives the dialog's edited picture list and id list when the finish view is tapped.
     */
    public interface PhotoClick {
        void finish(List<String> thumbList, List<Integer> Ids);
    }
}
