/*
 * String status codes for reviewing published information: waiting, passed, refused.
 */
package com.norleria.apartmentapplication.consts;

/**
 * 信息发布审核
 */
public class FbCheckStatus {
    public static final String STATUS_WAIT = "0";
    public static final String STATUS_PASS = "1";
    public static final String STATUS_REfUSE = "2";
}
