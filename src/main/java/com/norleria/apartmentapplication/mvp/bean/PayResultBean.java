/*
 * Pairs an order id with a payment payload of any type, and can be stored with Java serialization.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {
    private String order_id;
    /**
     * Serializing this bean throws NotSerializableException unless the payload object is itself
     * Serializable or null.
     */
    private Object paydata;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Object getPaydata() {
        return paydata;
    }

    public void setPaydata(Object paydata) {
        this.paydata = paydata;
    }
}
