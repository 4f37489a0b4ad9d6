/*
 * Event that carries a single community name, set at construction and only read afterwards.
 */
package com.norleria.apartmentapplication.event;

/**
 * 小区搜索页选中的小区名称
 */
public class DistrictSearchEvent {
    private String name;

    public DistrictSearchEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
