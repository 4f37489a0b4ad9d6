/*
 * String codes for a house listing's state, compared as text rather than numbers.
 */
package com.norleria.apartmentapplication.consts;

public class HomeStatus {
/*    1、已下架-cancel（启用按钮)
            2、发布中-released（下架按钮）
            3、已出租-leased*/
    public static final String STATUS_SOLD_OUT = "1";
    public static final String STATUS_PUT_AWAY = "2";
    public static final String STATUS_RENT_OUT = "3";
}
