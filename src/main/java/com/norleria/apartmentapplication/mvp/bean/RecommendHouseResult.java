/*
 * Wraps a map from Integer keys to SearchHouseBean values. The setter keeps the given map
 * reference and the getter returns that same reference, so changes made through either are shared;
 * the field is null until set.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

public class RecommendHouseResult implements Serializable {
    Map<Integer,SearchHouseBean> list;

    public Map<Integer, SearchHouseBean> getList() {
        return list;
    }

    public void setList(Map<Integer, SearchHouseBean> list) {
        this.list = list;
    }

}
