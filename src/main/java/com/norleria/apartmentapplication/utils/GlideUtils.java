/*
 * Static helpers that start a Glide load from a context and any source object into an ImageView.
 * They differ only in how they shape the bitmap and which fallback drawable they set. The circle,
 * rounded and top-rounded variants reshape the decoded image before display, while the plain and
 * default variants show it as decoded. Every variant keeps the memory cache on and turns off
 * Glide's animation, so a view bound again to an image that is already cached shows it at once.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norleria.apartmentapplication.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * 加载圆形头像
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void GlideCirCle(Context context, Object object, ImageView imageView) {
        // optionalTransform applies CircleTransform where Glide can, without failing for resource
        // types it cannot transform. my_hoder shows both while loading and after a failed load.
        Glide.with(context).load(object)
                .apply(new RequestOptions().optionalTransform(new CircleTransform()) //圆形
                        .placeholder(R.mipmap.my_hoder).error(R.mipmap.my_hoder))
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void GlideImage(Context context, Object object, ImageView imageView) {
        // Unlike the other helpers here, no placeholder or error drawable is set.
        Glide.with(context).load(object)
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }

    /**
     * 加载示例图
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void GlideImageDefault(Context context, Object object, ImageView imageView) {
        // thumb_default stands in both during the load and when it fails.
        Glide.with(context).load(object)
                .apply(new RequestOptions().placeholder(R.mipmap.thumb_default)
                        .error(R.mipmap.thumb_default))
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void GlideRoundImage(Context context, Object object, ImageView imageView,int round) {
        // The round argument is in dp and is turned into pixels by CommonUtils.dip2px, so corners
        // look the same size on any screen density. The second argument 0 is the margin, so the
        // rounding starts at the bitmap's edge.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(CommonUtils.dip2px(context, round), 0);
        // CenterCrop runs first so the corners are cut on the cropped bitmap that fills the view.
        // In the other order the uncropped image would be rounded and the crop could then cut the
        // rounded corners away.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),roundedCorners);
        Glide.with(context).load(object)
                .apply(RequestOptions.bitmapTransform(multi)
                        .placeholder(R.mipmap.thumb_default).error(R.mipmap.thumb_default))
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }

    /**
     * Same as GlideRoundImage, except CornerType.TOP rounds only the two top corners and leaves
     * the bottom edge square.
     */
    public static void GlideRoundTopImage(Context context, Object object, ImageView imageView,int round) {
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(CommonUtils.dip2px(context, round), 0, RoundedCornersTransformation.CornerType.TOP);
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),roundedCorners);
        Glide.with(context).load(object)
                .apply(RequestOptions.bitmapTransform(multi)
                        .placeholder(R.mipmap.thumb_default).error(R.mipmap.thumb_default))
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }



}
