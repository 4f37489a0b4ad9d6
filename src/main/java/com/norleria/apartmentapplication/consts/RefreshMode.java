/*
 * Integer flags telling list loading whether to refresh or load more.
 */
package com.norleria.apartmentapplication.consts;

public class RefreshMode {
    public static final int STATE_REFRESH = 0;
    public static final int STATE_LOAD = 1;
}
