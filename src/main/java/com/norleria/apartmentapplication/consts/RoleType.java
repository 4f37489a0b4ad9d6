/*
 * String role codes for landlord, guest and agent user types.
 */
package com.norleria.apartmentapplication.consts;

/**
 * 角色
 */

public class RoleType {
    public static final String ROLE_LAND_LORD = "1";
    public static final String ROLE_GUEST = "2";
    public static final String ROLE_AGENT = "3";
}
