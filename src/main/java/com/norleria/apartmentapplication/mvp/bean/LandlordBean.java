package com.norleria.apartmentapplication.mvp.bean;

/**
 * The Landlord side of an account in UserInfoBean; no field of it is read.
 */
public class LandlordBean {
}
