package com.norleria.apartmentapplication.mvp.bean;

/**
 * One step of the order timeline dialog (DialogKotlinUtils): its title, its time (epoch seconds)
 * and whether it is the step marked as reached.
 */
public class OrderTime {
    private String name;
    private String time;
    private boolean ischeck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
