package com.norleria.a.faceid.utils;

/**
 * @describe 错误码
 */
public class ErrorCode {
    /**
     * 证件号未上传
     */
    public static final String NO_ID_CARD_NUMBER = "NO_ID_CARD_NUMBER";
    /**
     * 证件照片未上传
     */
    public static final String NO_ID_PHOTO = "NO_ID_PHOTO";
    /**
     * 姓名和证件不匹配
     */
    public static final String ID_NUMBER_NAME_NOT_MATCH = "ID_NUMBER_NAME_NOT_MATCH";
    /**
     * 照片格式错误
     */
    public static final String PHOTO_FORMAT_ERROR = "PHOTO_FORMAT_ERROR";
    /**
     * 数据源错误
     */
    public static final String DATA_SOURCE_ERROR = "DATA_SOURCE_ERROR";
    /**
     * 人脸照片中未发现人脸
     */
    public static final String NO_FACE_FOUND = "NO_FACE_FOUND";
    /**
     * 活体照片和证件照中的人脸不是同一个人
     */
    public static final String PASS_LIVING_NOT_THE_SAME = "PASS_LIVING_NOT_THE_SAME";

}
