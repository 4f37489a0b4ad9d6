/*
 * Opens the PictureSelector gallery limited to images in three variants that differ only in
 * whether compression and cropping are switched on. All three share request code 1001, so the
 * caller's onActivityResult cannot tell them apart by code alone.
 */
package com.norleria.apartmentapplication.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 打开相册选图(PictureSelector)，结果在调用方的onActivityResult里用请求码1001接收，
 * 用PictureSelector.obtainMultipleResult(data)取出
 */
public class ChoosePicUtils {
    /**
     * 选图的请求码
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * 房源图片：最多maxNum张，另存一份压缩图(LocalMedia.getCompressPath)
     */
    public static void chooseHousePic(int maxNum, Activity activity) {
        // The result goes back to the Activity passed in, which must handle request code 1001.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .compress(true)
                .forResult(REQUEST_CODE);
    }

    /**
     * 认证图片(房本、门锁)：最多maxNum张，用原图
     */
    public static void chooseAuthPic(int maxNum, Activity activity) {
        // Compression is left unset here, so the selector's default applies.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .forResult(REQUEST_CODE);
    }

    /**
     * @param maxNum     最多选几张
     * @param enableCrop 是否裁剪(居中裁成正方形)
     * @param isCompress 是否另存压缩图
     * @param isCamera   相册里是否显示拍照入口；本相册只列出图片文件夹里的图片，不拍照
     */
    public static void choosePic(int maxNum, Activity activity, boolean enableCrop, boolean isCompress, boolean isCamera) {
        // Here cropping and compression come from the flags. chooseHousePic is like calling this
        // with isCompress true and cropping left at the selector's default.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(enableCrop)
                .compress(isCompress)
                .forResult(REQUEST_CODE);
    }
}
