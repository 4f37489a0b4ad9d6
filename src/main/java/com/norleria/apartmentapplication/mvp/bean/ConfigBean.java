package com.norleria.apartmentapplication.mvp.bean;

/**
 * One entry of the house accessories catalogue (Jhouse/j_house_collocation), shown as a check box
 * in AddHouseConfigurationActivity.
 */
public class ConfigBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
