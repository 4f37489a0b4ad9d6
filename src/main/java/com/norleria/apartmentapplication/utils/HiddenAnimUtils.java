/*
 * Expands or collapses a view by animating its layout height between 0 and a fixed target over 200
 * ms, rotating an optional arrow between 0 and 90 degrees at the same time. The view's visibility
 * is the open/closed state. toggle reads it to choose the direction, sets VISIBLE before
 * expanding, and the view becomes GONE only when a collapse animation ends.
 */
package com.norleria.apartmentapplication.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 展开/收起一块布局：高度在0和给定高度(dp)之间动画变化，箭头跟着旋转
 */
public class HiddenAnimUtils {
    private static final long DURATION = 200;

    private final View hideView;
    private final ImageView arrow;
    private final int height;

    /**
     * @param hideView 要展开/收起的布局
     * @param arrow    旁边的箭头，展开时转到90度，收起时转回0度
     * @param heightDp 展开后的高度(dp)
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, ImageView arrow, int heightDp) {
        return new HiddenAnimUtils(context, hideView, arrow, heightDp);
    }

    private HiddenAnimUtils(Context context, View hideView, ImageView arrow, int heightDp) {
        this.hideView = hideView;
        this.arrow = arrow;
        // The dp height is converted once here, so the expanded height stays fixed for the
        // object's life.
        this.height = DensityUtil.dip2px(context, heightDp);
    }

    /**
     * 收起的就展开，展开的就收起
     */
    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            // A collapse starts from the current measured height. It falls back to the target
            // height when the view has not been measured yet and reports 0.
            animate(hideView.getHeight() > 0 ? hideView.getHeight() : height, 0, true);
            if (arrow != null) {
                arrow.animate().rotation(0).setDuration(DURATION).start();
            }
        } else {
            // The view must be visible before its height grows, or the expansion would run on a
            // view that is not shown.
            hideView.setVisibility(View.VISIBLE);
            animate(0, height, false);
            if (arrow != null) {
                arrow.animate().rotation(90).setDuration(DURATION).start();
            }
        }
    }

    private void animate(int from, int to, final boolean hideAtEnd) {
        // The start height is applied before the animator starts, so the first frame already
        // begins from it.
        setHeight(from);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a collapse hides the view at the end. The height is 0 by then, but GONE is
                // what makes the next toggle treat the view as closed.
                if (hideAtEnd) {
                    hideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private void setHeight(int h) {
        ViewGroup.LayoutParams params = hideView.getLayoutParams();
        // A view without LayoutParams, for example one not yet added to a parent, is left
        // unchanged.
        if (params != null) {
            params.height = h;
            hideView.setLayoutParams(params);
        }
    }
}
