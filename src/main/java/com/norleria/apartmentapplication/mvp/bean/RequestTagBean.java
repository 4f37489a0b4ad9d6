package com.norleria.apartmentapplication.mvp.bean;

/**
 * One tag of the demand sent to Jhouse/j_add_ask (AddRentalDemandActivity): a custom tag (type 1)
 * has no id, a system tag (type 2) carries its id.
 */
public class RequestTagBean {
    private Integer id;
    private int type;
    private String value;

    public RequestTagBean(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public RequestTagBean(int id, int type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
