package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * The house being published, kept as a draft in SharedPreferences.
 */
public class AddHouseBean implements Serializable {
}
