package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * The room of a signed agreement (SignAgreementBean.room), serialized with it; no caller reads a
 * field of it.
 */
public class RoomBean implements Serializable {
}
