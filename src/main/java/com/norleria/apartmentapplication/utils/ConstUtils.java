/*
 * Joins the bedroom, drawingroom and toilet counts into one layout label with a Chinese unit after
 * each, passing each count through StringUtils.stringToNotNull first.
 */
package com.norleria.apartmentapplication.utils;

public class ConstUtils {
    /**
     * 户型文字，如"2室1厅1卫"
     */
    public static String getSpaceName(String bedroom, String drawingroom, String toilet) {
        return StringUtils.stringToNotNull(bedroom) + "室" + StringUtils.stringToNotNull(drawingroom) + "厅"
                + StringUtils.stringToNotNull(toilet) + "卫";
    }
}
