/*
 * Holds one phone string, returned by the getter exactly as the setter stored it, with no checks.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class PhoneBean {
    private String secret_phone;

    public String getSecret_phone() {
        return secret_phone;
    }

    public void setSecret_phone(String secret_phone) {
        this.secret_phone = secret_phone;
    }
}
