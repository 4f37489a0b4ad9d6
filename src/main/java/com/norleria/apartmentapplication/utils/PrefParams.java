/*
 * Shared string constants: spName names the store, and the rest are keys for an open id, a code,
 * access and refresh tokens, their expiry and an auth-login flag.
 */
package com.norleria.apartmentapplication.utils;

/**
 * 存储参数
 */

public class PrefParams {
    public static final String spName="WX_SP";
    public static final String WXOPENID="wxopenid";
    public static final String CODE = "code";

    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRES_IN = "expires_in";

    public static final String IS_AUTH_LOGIN = "is_auth_login";
}
