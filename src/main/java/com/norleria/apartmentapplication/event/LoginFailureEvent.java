/*
 * Marker event with no data; its constructor only calls the Object constructor.
 */
package com.norleria.apartmentapplication.event;

/**
 * 登陆失效event
 */
public class LoginFailureEvent {
    public LoginFailureEvent() {
        super();
    }
}
