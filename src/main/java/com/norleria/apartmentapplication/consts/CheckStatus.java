/*
 * String status codes for verification: waiting, passed and refused.
 */
package com.norleria.apartmentapplication.consts;

/**
 * 认证类型
 */

public class CheckStatus {
    public static final String STATUS_WAIT = "0";
    public static final String STATUS_PASS = "1";
    public static final String STATUS_REfUSE = "2";
}
