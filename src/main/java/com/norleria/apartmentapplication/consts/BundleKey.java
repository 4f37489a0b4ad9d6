/*
 * Keys for Bundle extras carrying house detail and upload data.
 */
package com.norleria.apartmentapplication.consts;

public class BundleKey {
    public static final String HOUSE_DETAIL = "HOUSE_DETAIL";//房源
    public static final String JUMP_DATA = "JUMP_DATA";//上传数据
}
