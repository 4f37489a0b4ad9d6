/*
 * Serializable holder for one String, secret_phone, read and written unchanged through its getter
 * and setter; it starts null.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

public class HousePhoneBean implements Serializable {

    private String secret_phone;

    public String getSecret_phone() {
        return secret_phone;
    }

    public void setSecret_phone(String secret_phone) {
        this.secret_phone = secret_phone;
    }


}
