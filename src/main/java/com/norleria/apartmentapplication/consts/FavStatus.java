/*
 * String favorite status codes, with a helper that flips between them.
 */
package com.norleria.apartmentapplication.consts;

import com.norleria.apartmentapplication.utils.StringUtils;

/**
 * 收藏状态
 */

public class FavStatus {
    public static final String COLLECT = "1";
    public static final String CANCEL = "0";



    /**
     * Only COLLECT maps to CANCEL; anything else maps to COLLECT.
     */
    public static String getOtherStatus(String status){
        return StringUtils.equals(status,FavStatus.COLLECT) ? FavStatus.CANCEL : FavStatus.COLLECT;
    }
}
