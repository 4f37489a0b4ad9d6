/*
 * Models one rental demand together with its owner, its wishes and its tags. The two maps are
 * keyed by the index the server gives each entry, so code that needs the entries in order must
 * sort by key or look up 0, 1, 2 and so on instead of relying on iteration order. Both the outer
 * class and its nested types are Serializable, so the whole demand, owner included, can be put
 * into an Intent. Without that, serializing it would fail with NotSerializableException.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A tenant's rental demand (ask), as Jhouse/j_get_ask answers it and as the match lists carry
 * it. status 0 means not public. value is the match percentage in the match lists. items and
 * tagsDOS come as objects keyed by index.
 */
public class RentalDemandBean implements Serializable {
    private int id;
    private int memberId;
    private int status;
    /**
     * Text, so the match percentage must be parsed before two demands can be ranked by it.
     */
    private String value;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private Map<Integer, Items> items;
    private Map<Integer, LabelBean> tagsDOS;
    private userInfo user_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Map<Integer, Items> getItems() {
        return items;
    }

    public void setItems(Map<Integer, Items> items) {
        this.items = items;
    }

    public Map<Integer, LabelBean> getTagsDOS() {
        return tagsDOS;
    }

    public void setTagsDOS(Map<Integer, LabelBean> tagsDOS) {
        this.tagsDOS = tagsDOS;
    }

    public userInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(userInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * One wish of the demand. itemType 1 budget, 3 rent type, 4 community name, 6 rooms,
     * 7 "lon,lat".
     */
    public static class Items implements Serializable {
        /**
         * This class gives no meaning to a code; any code outside the listed ones passes through
         * unchanged.
         */
        private int itemType;
        /**
         * For type 7 the text splits on the comma with longitude first: "121.47,31.23" gives
         * longitude 121.47 and latitude 31.23.
         */
        private String value;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /** The member who made the demand. */
    public static class userInfo implements Serializable {
        private String u_jiguang;
        private String phone;
        private String nickname;
        private String avatar;
        private String logintime;

        public String getU_jiguang() {
            return u_jiguang;
        }

        public void setU_jiguang(String u_jiguang) {
            this.u_jiguang = u_jiguang;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLogintime() {
            return logintime;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }
    }
}
