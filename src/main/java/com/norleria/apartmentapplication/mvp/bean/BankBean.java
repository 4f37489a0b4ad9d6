package com.norleria.apartmentapplication.mvp.bean;

/**
 * The bank recognised from a card number (Auth/shibie_bank): its bank code, used in the logo URL.
 */
public class BankBean {
    private String banktype;

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }
}
