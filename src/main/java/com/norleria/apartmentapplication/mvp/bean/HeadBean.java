package com.norleria.apartmentapplication.mvp.bean;

import java.util.List;

/**
 * The answer of House/house_view_history: the avatars of a house's recent viewers
 * (HousingDetailsActivity).
 */
public class HeadBean {
    private List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
