package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * One tag as Jhouse/j_tags_list lists it; also the tag entries of a house and of a demand.
 * type 1 is a tag the user typed, type 2 a tag of the server's list.
 */
public class LabelBean implements Serializable {
    private int id;
    private String value;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
