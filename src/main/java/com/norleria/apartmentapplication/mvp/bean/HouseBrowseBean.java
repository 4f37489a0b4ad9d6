package com.norleria.apartmentapplication.mvp.bean;

/**
 * The answer of House/count_house_chat: how often a house was viewed and how many people got in
 * touch (HousingDetailsActivity).
 */
public class HouseBrowseBean {
    private int views;
    private int chats;

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getChats() {
        return chats;
    }

    public void setChats(int chats) {
        this.chats = chats;
    }
}
