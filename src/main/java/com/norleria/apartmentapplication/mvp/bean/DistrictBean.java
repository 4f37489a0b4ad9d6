package com.norleria.apartmentapplication.mvp.bean;

/**
 * One community found by name (House/serach_xiaoqu, DistrictSearchActivity): its name and address.
 */
public class DistrictBean {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
