/*
 * Event wrapping one RentalDemandBean; the field is package-private, so classes in this package
 * can also reach it without the accessors.
 */
package com.norleria.apartmentapplication.event;

import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;

public class RefreshDemandEvent {
    RentalDemandBean data;


    public RefreshDemandEvent(RentalDemandBean data) {
        this.data = data;
    }

    public RentalDemandBean getData() {
        return data;
    }

    public void setData(RentalDemandBean data) {
        this.data = data;
    }
}
