/*
 * Bundles a phone, a code and two new-password strings; the constructor sets all four, and with no
 * setters they keep those values afterwards.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class FindPwdBean {

    private String phone;
    private String code;
    private String newPass;
    private String newPass2;

    /**
     * Stores each argument as given, nulls included, without comparing the two passwords.
     */
    public FindPwdBean(String phone, String code, String newPass, String newPass2) {
        this.phone = phone;
        this.code = code;
        this.newPass = newPass;
        this.newPass2 = newPass2;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getNewPass() {
        return newPass;
    }

    public String getNewPass2() {
        return newPass2;
    }


}
