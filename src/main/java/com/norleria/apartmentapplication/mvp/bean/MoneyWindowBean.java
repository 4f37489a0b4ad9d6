package com.norleria.apartmentapplication.mvp.bean;

/**
 * One rent range of the price drop-down (MoneyWindowAdapter): its title and whether it is checked.
 */
public class MoneyWindowBean {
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
