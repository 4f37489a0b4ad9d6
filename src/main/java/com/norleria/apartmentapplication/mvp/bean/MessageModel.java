/*
 * Holds one string, init, behind a plain getter and setter.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class MessageModel  {
    String init;

    public String getInit() {
        return init;
    }

    public void setInit(String init) {
        this.init = init;
    }
}
