package com.norleria.apartmentapplication.mvp.bean;

/**
 * One area choice of the area drop-down (AreaWindowAdapter): its title and whether it is checked.
 */
public class AreaWindowBean {
    private String title;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
