package com.norleria.apartmentapplication.mvp.bean;

/**
 * One row of the rent-term list in TenantLookHomeMsgDetailActivity: its label ("12个月") and
 * whether it is chosen.
 */
public class ItemBean {
    private String name;
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
