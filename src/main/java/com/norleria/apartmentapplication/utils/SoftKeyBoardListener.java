/*
 * Detects the soft keyboard opening and closing by watching global layout passes of the activity's
 * decor view and comparing the visible window frame height with a recorded baseline. The first
 * pass only records the baseline. A shrink or growth of more than 200 px fires the matching
 * callback with the difference and moves the baseline to the new height. Smaller changes are
 * ignored and leave the baseline as it was.
 */
package com.norleria.apartmentapplication.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：看窗口可见区域的高度变化，变小超过200px算弹出，变大超过200px算收起
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * 上一次的窗口可见高度，0表示还没量过
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A baseline of 0 means nothing has been measured yet, so this pass only stores it
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: with a baseline of 1920 and a new height of 1100, the drop of 820 is
                // over 200, so keyBoardShow(820) fires and the baseline becomes 1100. A drop to
                // 1850 (70) is ignored and the baseline stays 1920.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    //键盘弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only when a callback case matches, so small shifts keep
                    // being measured against the older value.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    //键盘收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // For a hide, height is how much the visible frame grew back.
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * 给activity的窗口加上软键盘监听
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // The instance is not returned. The registered layout listener, an inner class, keeps it
        // reachable through the view tree observer.
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height 键盘高度(px)
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
