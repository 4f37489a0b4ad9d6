/*
 * Wraps one Integer-keyed map of LandlordHomeListBean records, stored and returned by reference
 * through its getter and setter.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

public class LandlordListResult implements Serializable {
    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    Map<Integer,LandlordHomeListBean> list;

    public Map<Integer, LandlordHomeListBean> getList() {
        return list;
    }

    public void setList(Map<Integer, LandlordHomeListBean> list) {
        this.list = list;
    }
}
