/*
 * Event reporting whether a payment succeeded; the constructor sets the flag and there is no
 * setter.
 */
package com.norleria.apartmentapplication.event;

public class PayEvent {
    private boolean isPaySuccess = false;

    public PayEvent(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }
}
