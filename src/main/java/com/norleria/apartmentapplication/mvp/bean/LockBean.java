package com.norleria.apartmentapplication.mvp.bean;

/**
 * One lock brand of House/get_lock_list: its id (a numeric string) and name.
 */
public class LockBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
