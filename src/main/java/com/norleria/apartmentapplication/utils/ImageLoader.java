/*
 * More Glide helpers that load a source into a given ImageView, each with an error fallback:
 * my_hoder for list icons and heads, thumb_default for detail, house head and land-list images.
 * None sets a placeholder or changes caching, and only loadDetailIcon reshapes the image.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norleria.apartmentapplication.R;

public class ImageLoader {
    /*列表图片加载*/
    public static void loadListIcon(Context context, Object object, ImageView icon) {
        // encodeQuality 90 sets the compression Glide uses when writing transformed bitmaps to its
        // disk cache. The error drawable only appears after a failed load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.my_hoder)
                .encodeQuality(90);
        Glide.with(context).load(object)
                .apply(options)
                .into(icon);
    }

    /*详细图片加载*/
    public static void loadDetailIcon(Context context, Object object, ImageView icon) {
        Glide.with(context).load(object)
                .apply(new RequestOptions()
                        .error(R.mipmap.thumb_default)
                        .transforms(new CenterCrop(),new RoundedCorners(16)))
                .into(icon);
    }

    /*头像加载*/
    public static void loadDetailHead(Context context, Object object,ImageView detailHead){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.my_hoder)//个人默认
                .encodeQuality(90);
        Glide.with(context).load(object)
                .apply(options)
                .into(detailHead);
    }
    /**
     * Same as loadDetailHead but falls back to thumb_default instead of my_hoder.
     */
    public static void houseDetailHead(Context context, Object object,ImageView detailHead){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.thumb_default)
                .encodeQuality(90);
        Glide.with(context).load(object)
                .apply(options)
                .into(detailHead);
    }

    /*列表图片加载 */
    public static void loadListland(Context context, Object object,ImageView icon){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.thumb_default)
                .encodeQuality(90);
        Glide.with(context).load(object)
                .apply(options)
                .into(icon);
    }

}
