package com.norleria.apartmentapplication.mvp.bean;

/**
 * One item of the demand sent to Jhouse/j_add_ask (AddRentalDemandActivity): its item type and
 * value.
 */
public class RequestItemBean {
    private int itemType;
    private String value;

    public RequestItemBean(int itemType, String value) {
        this.itemType = itemType;
        this.value = value;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
