// Stand-in for the unserved PreventKeyboardBlock library (com.hyb.library): while registered it
// watches the activity's layout, and when the soft keyboard covers the given view it shifts the
// activity's content up just enough to show that view above the keyboard; when the keyboard goes
// away (or on unRegister) the content moves back.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private View btnView;
    private View content;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    /** One helper per activity: asking for another activity replaces the previous one. */
    public static synchronized PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.unRegister();
            }
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    /** The view that must stay visible above the keyboard. */
    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        if (listener != null || btnView == null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || root.getChildCount() == 0) {
            return;
        }
        content = root.getChildAt(0);
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjust();
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        if (listener != null && content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            content.setTranslationY(0);
        }
        listener = null;
        content = null;
    }

    private void adjust() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screenHeight = content.getRootView().getHeight();
        int keyboard = screenHeight - visible.bottom;
        float shift = 0;
        // Less than a quarter of the screen is a navigation or status bar, not a keyboard.
        if (keyboard > screenHeight / 4) {
            int[] location = new int[2];
            btnView.getLocationOnScreen(location);
            float bottomUnshifted = location[1] + btnView.getHeight() - content.getTranslationY();
            shift = Math.max(0, bottomUnshifted - visible.bottom);
        }
        if (content.getTranslationY() != -shift) {
            content.setTranslationY(-shift);
        }
    }
}
