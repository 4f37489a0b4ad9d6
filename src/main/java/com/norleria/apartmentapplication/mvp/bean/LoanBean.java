/*
 * Mutable holder for one record's values, read and written only through getter and setter pairs.
 * Each accessor reads or overwrites exactly one field. None of them validates, converts or has a
 * side effect, so a getter returns exactly what its setter last stored. The class declares no
 * constructor and no field initialisers, so every field is null until its setter runs, and callers
 * must be ready for null from any getter. Every field is a String except qian_lid_data, which is
 * an Object.
 */
package com.norleria.apartmentapplication.mvp.bean;

/**
 * The class does not implement Serializable and overrides none of equals, hashCode or toString.
 * Two instances holding the same values therefore compare by identity only and are unequal.
 */
public class LoanBean {

    /**
     * Field names keep their underscores as they stand. Each accessor is get or set followed by
     * the field name with its first letter capitalised, so qian_lid is reached through getQian_lid
     * and setQian_lid.
     */
    private String id;
    private String lid;
    private String house;
    private String room;
    private String userid;
    private String qian_lid;
    private String qian_userid;
    private String qian_lid_time;
    private String qian_userid_time;
    private String hetong;
    private String hetong_pages;
    private String hetong_file;
    private String hetong_zu;
    private String hetong_fang;
    private String hetong_dk;
    private String hetong_dk_qian;
    private String hetong_dk_com;
    private String yhetong_dk;
    private String yhetong_dk_qian;
    private String yhetong_dk_com;
    private String hetong_fuwu_html;
    private String hetong_fuwu_kong;
    private String hetong_fuwu_gong;
    private String hetong_fuwu;
    private String hetong_fuwu_pages;
    private String zujin;
    private String yajin;
    private String qian_overtime;
    /**
     * This field is declared as Object rather than String, so it holds whatever object a caller
     * stores. Its getter hands that object back with no cast, and reading it as a specific type is
     * left to the caller.
     */
    private Object  qian_lid_data;
    private String qian_userid_data;
    private String hetong_sq;//合同申请
    private String zu;
    private String shengxiao;
    private String tuizu;
    private String tuizu_time;
    private String tuizu_overtime;
    private String tuizu_lid;
    private String tuizu_lid_no;
    private String tuizu_userid;
    private String tuizu_userid_no;
    private String is_pay;
    private String projectId;
    private String dk_shengqing;
    private String tuizu_pay;
    private String addtime;
    /**
     * This is the last field in this block. fd_cl is declared further down, next to its accessors,
     * and that placement does not change how any method sees it.
     */
    private String pay_id;

    /**
     * This method uses fd_cl before the field's declaration. It compiles because a method body may
     * refer to any field of its class, whatever the textual order.
     */
    public String getFd_cl() {
        return fd_cl;
    }

    public void setFd_cl(String fd_cl) {
        this.fd_cl = fd_cl;
    }

    /**
     * Like every other field, fd_cl has no initialiser and starts as null.
     */
    private String fd_cl;

    public String getHetong_sq() {
        return hetong_sq;
    }

    public void setHetong_sq(String hetong_sq) {
        this.hetong_sq = hetong_sq;
    }

    /**
     * From here on, accessors follow the field declaration order only loosely. The pay_id,
     * dk_shengqing, is_pay, projectId and addtime pairs come before the tuizu group, although the
     * fields are declared in a different order.
     */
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

    public String getQian_lid() {
        return qian_lid;
    }

    public void setQian_lid(String qian_lid) {
        this.qian_lid = qian_lid;
    }

    public String getQian_userid() {
        return qian_userid;
    }

    public void setQian_userid(String qian_userid) {
        this.qian_userid = qian_userid;
    }

    public String getQian_lid_time() {
        return qian_lid_time;
    }

    public void setQian_lid_time(String qian_lid_time) {
        this.qian_lid_time = qian_lid_time;
    }

    public String getQian_userid_time() {
        return qian_userid_time;
    }

    public void setQian_userid_time(String qian_userid_time) {
        this.qian_userid_time = qian_userid_time;
    }

    public String getHetong() {
        return hetong;
    }

    public void setHetong(String hetong) {
        this.hetong = hetong;
    }

    /**
     * hetong_pages and hetong_fuwu_pages are Strings, not integers. Any counting or arithmetic on
     * them needs parsing by the caller, and text that does not parse is still stored here
     * unchanged.
     */
    public String getHetong_pages() {
        return hetong_pages;
    }

    public void setHetong_pages(String hetong_pages) {
        this.hetong_pages = hetong_pages;
    }

    public String getHetong_file() {
        return hetong_file;
    }

    public void setHetong_file(String hetong_file) {
        this.hetong_file = hetong_file;
    }

    public String getHetong_zu() {
        return hetong_zu;
    }

    public void setHetong_zu(String hetong_zu) {
        this.hetong_zu = hetong_zu;
    }

    public String getHetong_fang() {
        return hetong_fang;
    }

    public void setHetong_fang(String hetong_fang) {
        this.hetong_fang = hetong_fang;
    }

    public String getHetong_dk() {
        return hetong_dk;
    }

    public void setHetong_dk(String hetong_dk) {
        this.hetong_dk = hetong_dk;
    }

    public String getHetong_dk_qian() {
        return hetong_dk_qian;
    }

    public void setHetong_dk_qian(String hetong_dk_qian) {
        this.hetong_dk_qian = hetong_dk_qian;
    }

    public String getHetong_dk_com() {
        return hetong_dk_com;
    }

    public void setHetong_dk_com(String hetong_dk_com) {
        this.hetong_dk_com = hetong_dk_com;
    }

    public String getYhetong_dk() {
        return yhetong_dk;
    }

    public void setYhetong_dk(String yhetong_dk) {
        this.yhetong_dk = yhetong_dk;
    }

    public String getYhetong_dk_qian() {
        return yhetong_dk_qian;
    }

    public void setYhetong_dk_qian(String yhetong_dk_qian) {
        this.yhetong_dk_qian = yhetong_dk_qian;
    }

    public String getYhetong_dk_com() {
        return yhetong_dk_com;
    }

    public void setYhetong_dk_com(String yhetong_dk_com) {
        this.yhetong_dk_com = yhetong_dk_com;
    }

    public String getHetong_fuwu_html() {
        return hetong_fuwu_html;
    }

    public void setHetong_fuwu_html(String hetong_fuwu_html) {
        this.hetong_fuwu_html = hetong_fuwu_html;
    }

    public String getHetong_fuwu_kong() {
        return hetong_fuwu_kong;
    }

    public void setHetong_fuwu_kong(String hetong_fuwu_kong) {
        this.hetong_fuwu_kong = hetong_fuwu_kong;
    }

    public String getHetong_fuwu_gong() {
        return hetong_fuwu_gong;
    }

    public void setHetong_fuwu_gong(String hetong_fuwu_gong) {
        this.hetong_fuwu_gong = hetong_fuwu_gong;
    }

    public String getHetong_fuwu() {
        return hetong_fuwu;
    }

    public void setHetong_fuwu(String hetong_fuwu) {
        this.hetong_fuwu = hetong_fuwu;
    }

    public String getHetong_fuwu_pages() {
        return hetong_fuwu_pages;
    }

    public void setHetong_fuwu_pages(String hetong_fuwu_pages) {
        this.hetong_fuwu_pages = hetong_fuwu_pages;
    }

    /**
     * zujin and yajin are also kept as text. A value that is empty, null or not a number is
     * accepted, and a failure shows up only where a caller parses it.
     */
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

    public String getQian_overtime() {
        return qian_overtime;
    }

    public void setQian_overtime(String qian_overtime) {
        this.qian_overtime = qian_overtime;
    }

    /**
     * This getter returns the stored reference with declared type Object. A caller expecting a
     * String, map or list must check the runtime type before casting, or it risks a
     * ClassCastException.
     */
    public Object getQian_lid_data() {
        return qian_lid_data;
    }

    /**
     * This setter accepts any object, including null, and keeps the reference itself without
     * copying. Later changes to a mutable object passed here are visible through the getter.
     */
    public void setQian_lid_data(Object qian_lid_data) {
        this.qian_lid_data = qian_lid_data;
    }

    /**
     * Its counterpart with the _data suffix on qian_lid is an Object, but this one is typed
     * String. The two similarly named fields cannot be read the same way.
     */
    public String getQian_userid_data() {
        return qian_userid_data;
    }

    public void setQian_userid_data(String qian_userid_data) {
        this.qian_userid_data = qian_userid_data;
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

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getDk_shengqing() {
        return dk_shengqing;
    }

    public void setDk_shengqing(String dk_shengqing) {
        this.dk_shengqing = dk_shengqing;
    }

    /**
     * is_pay is a String, so any check on its value is a string comparison made by the caller. A
     * null result means the setter was never called or was called with null.
     */
    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * addtime and the time fields are stored as plain text. This class does no date parsing,
     * formatting or comparison.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * The tuizu group covers eight fields, from tuizu through tuizu_pay. Each pair is independent,
     * so setting one never clears or updates another in the group.
     */
    public String getTuizu() {
        return tuizu;
    }

    public void setTuizu(String tuizu) {
        this.tuizu = tuizu;
    }

    public String getTuizu_time() {
        return tuizu_time;
    }

    public void setTuizu_time(String tuizu_time) {
        this.tuizu_time = tuizu_time;
    }

    public String getTuizu_overtime() {
        return tuizu_overtime;
    }

    public void setTuizu_overtime(String tuizu_overtime) {
        this.tuizu_overtime = tuizu_overtime;
    }

    public String getTuizu_lid() {
        return tuizu_lid;
    }

    public void setTuizu_lid(String tuizu_lid) {
        this.tuizu_lid = tuizu_lid;
    }

    public String getTuizu_lid_no() {
        return tuizu_lid_no;
    }

    public void setTuizu_lid_no(String tuizu_lid_no) {
        this.tuizu_lid_no = tuizu_lid_no;
    }

    public String getTuizu_userid() {
        return tuizu_userid;
    }

    public void setTuizu_userid(String tuizu_userid) {
        this.tuizu_userid = tuizu_userid;
    }

    public String getTuizu_userid_no() {
        return tuizu_userid_no;
    }

    public void setTuizu_userid_no(String tuizu_userid_no) {
        this.tuizu_userid_no = tuizu_userid_no;
    }

    public String getTuizu_pay() {
        return tuizu_pay;
    }

    /**
     * Like every setter here, this one overwrites unconditionally. Calling it with null erases an
     * earlier value.
     */
    public void setTuizu_pay(String tuizu_pay) {
        this.tuizu_pay = tuizu_pay;
    }

}
