package com.norleria.apartmentapplication.mvp.bean;

/**
 * One signed agreement row of SignAgreementFragment, built from an order: the order id, the time
 * (epoch seconds), the agreement name and its PDF address.
 */
public class MySignContractBean {
    private String id;
    private String time;
    private String name;
    private String pdf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
