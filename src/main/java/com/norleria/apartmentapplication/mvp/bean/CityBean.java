package com.norleria.apartmentapplication.mvp.bean;

/**
 * One region of the server's region tree (User/j_region), kept in the local city database.
 */
public class CityBean {
    private String id;
    private String parentId;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
