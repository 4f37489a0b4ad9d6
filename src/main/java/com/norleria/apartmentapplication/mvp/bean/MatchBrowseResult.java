package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer of Jhouse/j_house_view: the members who viewed a house, each with its demand.
 */
public class MatchBrowseResult implements Serializable {
    Map<Integer, MatchBrowseBean> list;

    public Map<Integer, MatchBrowseBean> getList() {
        return list;
    }

    public void setList(Map<Integer, MatchBrowseBean> list) {
        this.list = list;
    }
}
