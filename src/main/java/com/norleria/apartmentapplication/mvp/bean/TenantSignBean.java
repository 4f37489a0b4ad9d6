/*
 * Carries two strings, hetong and tempid, through plain accessors with no checks. toString prints
 * both quoted, e.g. TenantSignBean{hetong='x', tempid='null'} when only hetong is set.
 */
package com.norleria.apartmentapplication.mvp.bean;

/**
 * 房客合同签章
 *
 */

public class TenantSignBean {

    private String hetong;
    private String tempid;

    public String getHetong() {
        return hetong;
    }

    public void setHetong(String hetong) {
        this.hetong = hetong;
    }

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    @Override
    public String toString() {
        return "TenantSignBean{" +
                "hetong='" + hetong + '\'' +
                ", tempid='" + tempid + '\'' +
                '}';
    }
}
