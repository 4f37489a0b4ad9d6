package com.norleria.apartmentapplication.mvp.bean;

/**
 * One house class (type) as Jhouse/j_house_class lists it. type tells the list it belongs to:
 * 1 pay, 2 price, 3 decoration, 4 rent type, 5 orientation.
 */
public class HouseClassBean {
    private int id;
    private String name;
    private int type;
    private int hCategoryId;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int gethCategoryId() {
        return hCategoryId;
    }

    public void sethCategoryId(int hCategoryId) {
        this.hCategoryId = hCategoryId;
    }
}
