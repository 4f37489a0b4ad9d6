package com.norleria.apartmentapplication.mvp.bean;

/**
 * One choice of the type and sort drop-downs (TypeWindow, SearchTypeWindow): its title, the value
 * sent as filter (0 = no filter) and whether it is checked.
 */
public class TypeWindowBean {
    private String title;
    private int value;
    private boolean checked;

    public TypeWindowBean(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
