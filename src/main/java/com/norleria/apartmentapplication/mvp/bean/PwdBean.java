/*
 * Carries one sign-in answer as seven String fields with getters and setters. None of them is
 * checked or converted here, and each one stays null until it is set or filled from the answer, so
 * callers must handle a missing WeChat field.
 */
package com.norleria.apartmentapplication.mvp.bean;

/**
 * A sign-in answer (User/login, User/login_phone, User/wx_login): the session, the member's id,
 * and the WeChat profile when it came through WeChat.
 */
public class PwdBean {
    private String session;
    /**
     * SearchListPresenter sends the SpUtil value kept under the key "uuid" as memberId, so this id
     * and that stored value share a key name.
     */
    private String uuid;
    private String nickname;
    private String avatar;
    private String openid;
    private String headimgurl;
    private String unionid;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
