/*
 * Event that carries one integer state, set by the constructor and replaceable through the setter.
 */
package com.norleria.apartmentapplication.event;

public class HomeListIsEmpty {
    private int state;

    public HomeListIsEmpty(int state) {
        this.state = state;
    }

    public int getstate() {
        return state;
    }

    public void setstate(int state) {
        this.state = state;
    }
}
