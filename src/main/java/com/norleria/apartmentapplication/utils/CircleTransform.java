/*
 * A Glide transformation that crops bitmaps to a centred circle. Glide looks up transformed
 * results by key, so equals, hashCode and updateDiskCacheKey all derive from one fixed ID. That
 * makes every instance interchangeable for memory and disk cache lookups.
 */
package com.norleria.apartmentapplication.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆形图片：居中裁成圆形(头像用)
 */
public class CircleTransform extends BitmapTransformation {
    /**
     * Changing this string changes the disk cache key, so circle crops cached under the old key
     * are no longer found.
     */
    private static final String ID = "com.norleria.apartmentapplication.utils.CircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
