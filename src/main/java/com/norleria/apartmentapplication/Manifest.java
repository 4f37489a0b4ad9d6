/*
 * Permission name string for receiving push messages, declared as a constant.
 */
package com.norleria.apartmentapplication;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norleria.apartmentapplication.permission.JPUSH_MESSAGE";
    }
}
