/*
 * Integer modes for the house editing screen: add, normal and auth.
 */
package com.norleria.apartmentapplication.consts;

/**
 * 房源编辑
 */

public class HomeModifyType {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_AUTH = 2;
}
