package com.norleria.apartmentapplication.mvp.bean;

/**
 * The answer of House/add_fangben and House/add_lock: the id of the saved entry.
 */
public class OrderIdBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
