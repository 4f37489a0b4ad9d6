package com.norleria.apartmentapplication.mvp.bean;

/**
 * One house class (type) as Jhouse/j_house_class lists it.
 */
public class HouseClassBean {
}
