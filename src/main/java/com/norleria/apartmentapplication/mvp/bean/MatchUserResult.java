package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer of Jhouse/j_house_user: the demands that match a house.
 */
public class MatchUserResult implements Serializable {
    Map<Integer, MatchUserBean> list;

    public Map<Integer, MatchUserBean> getList() {
        return list;
    }

    public void setList(Map<Integer, MatchUserBean> list) {
        this.list = list;
    }
}
