/*
 * Holds one record's values as plain fields with getters and setters, with no validation and no
 * toString. Unlike SignAgreementNewBean, it stores house as a String and types five fields as int:
 * qian_userid, qian_userid_time, hetong_pages, addtime and qian_overtime. Those int fields start
 * at 0 instead of null, so an unset value cannot be told apart from a stored zero.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class TenantRentSuccessBean {

    private String id;
    private String lid;
    private String house;
    private String room;
    private String userid;
    /**
     * An int here, while SignAgreementNewBean keeps a field of the same name as a String; code
     * moving values between the two must parse or format them.
     */
    private int qian_userid;
    private int qian_userid_time;
    private String zujin;
    private String yajin;
    private String zu;
    private String shengxiao;
    private String hetong;
    private String hetong_file;
    private String hetong_zu;
    /**
     * An int page count here, whereas SignAgreementNewBean holds hetong_pages as text, e.g. "3"
     * there becomes 3 here only after parsing.
     */
    private int hetong_pages;
    private String tempid;
    /**
     * A 32-bit signed int, so no value above 2147483647 can be held.
     */
    private int addtime;
    private int qian_overtime;
    private String qian_userid_data;
    private String zk_cl;

    public String getZk_cl() {
        return zk_cl;
    }

    public void setZk_cl(String zk_cl) {
        this.zk_cl = zk_cl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getQian_userid() {
        return qian_userid;
    }

    public void setQian_userid(int qian_userid) {
        this.qian_userid = qian_userid;
    }

    public int getQian_userid_time() {
        return qian_userid_time;
    }

    public void setQian_userid_time(int qian_userid_time) {
        this.qian_userid_time = qian_userid_time;
    }

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getZu() {
        return zu;
    }

    public void setZu(String zu) {
        this.zu = zu;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public String getHetong() {
        return hetong;
    }

    public void setHetong(String hetong) {
        this.hetong = hetong;
    }

    public String getHetong_file() {
        return hetong_file;
    }

    public void setHetong_file(String hetong_file) {
        this.hetong_file = hetong_file;
    }

    public int getHetong_pages() {
        return hetong_pages;
    }

    public void setHetong_pages(int hetong_pages) {
        this.hetong_pages = hetong_pages;
    }

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    public int getQian_overtime() {
        return qian_overtime;
    }

    public void setQian_overtime(int qian_overtime) {
        this.qian_overtime = qian_overtime;
    }

    public String getQian_userid_data() {
        return qian_userid_data;
    }

    public void setQian_userid_data(String qian_userid_data) {
        this.qian_userid_data = qian_userid_data;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getHetong_zu() {
        return hetong_zu;
    }

    public void setHetong_zu(String hetong_zu) {
        this.hetong_zu = hetong_zu;
    }
}
