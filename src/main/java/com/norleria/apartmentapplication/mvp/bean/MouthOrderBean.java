/*
 * Holds one record's values as plain mutable properties: each private field is read or written
 * only through its get/set pair, which passes the value straight through with no conversion,
 * check, default or side effect. All fields are String except house, which is Object, so numbers,
 * flags and times arrive as text and any parsing is left to callers. No constructor is declared,
 * so the implicit no-argument one leaves every field null, and the setters may be called in any
 * order. The class is Serializable so an instance can be written out and read back whole.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure; adding,
 * removing or retyping a field changes that value, and bytes written under the earlier shape then
 * fail to read back with InvalidClassException. equals and hashCode are not overridden, so two
 * instances with identical field values still compare unequal and hash separately.
 */
public class MouthOrderBean implements Serializable {

    /**
     * Each field starts null and stays null until its setter runs, so a getter may return null for
     * any property the caller never filled.
     */
    private String id;
    private String lid;
    private String lid2;
    private String qian_type;
    /**
     * Default serialization writes this reference too, so whatever object is stored here must
     * itself be Serializable, or writing the whole bean throws NotSerializableException.
     */
    private Object house;
    private String room;
    private String userid;
    private String qian_lid;
    private String qian_userid;
    /**
     * Time-like values such as this one are held as text with no format enforced, so comparing or
     * ordering them is up to the caller.
     */
    private String qian_lid_time;
    private String qian_overtime;
    private String qian_userid_time;
    private String hetong;
    private String hetong_pages;
    private String hetong_file;
    private String hetong_zu;
    private String hetong_fang;
    private String hetong_dk;
    private String hetong_dk_qian;
    private String yhetong_dk;
    private String yhetong_dk_qian;
    private String hetong_fuwu_html;
    private String hetong_fuwu_kong;
    private String hetong_fuwu_gong;
    private String hetong_fuwu;
    private String hetong_fuwu_pages;
    private String shengxiao;
    private String dk_shengqing;
    /**
     * zujin, zu and yajin are kept as text rather than numbers, so a value like "1500.00" is
     * stored exactly as given and no rounding or validation happens here.
     */
    private String zujin;
    private String zu;
    private String yajin;
    private String qian_lid_data;
    private String qian_userid_data;
    private String projectId;
    private String pay_id;
    private String is_pay;
    private String addtime;

    /**
     * This second block of fields behaves exactly like the first; the split has no effect on
     * serialization or accessor behaviour.
     */
    private String yhetong_sq;
    private String hetong_sq;
    private String hetong_org;
    private String hetong_dk_no;
    private String hetong_dk_com;
    private String yhetong_dk_com;
    private String statusName;
    private String org_id;
    private String qian_org_id;
    private String qian_org_time;
    private String tuizu_lid;
    private String tuizu_lid_no;
    private String tuizu_userid_no;
    private String tuizu_userid;
    private String pay_price;
    private String tvName;
    private String org_id_user;
    private String org_id_admin;


    //收费处理
    private String fd_cl;//房东合同是否需要处理
    /**
     * Page counts are stored as text, so "3", "" and "three" are all accepted alike.
     */
    private String fd_cl_pages;//房东合同页数
    private String fd_cl_kong;//房东合同是否需要空白页
    private String fd_cl_html;//状态
    private String zk_cl;//租客是否需要处理
    private String zk_cl_gong;//租客是否需要公证

    private String zk_cl_pages;//租客合同页数
    private String zk_cl_kong;//租客合同是否需要空白页
    private String zk_cl_html;//状态

    //  1.签约网签安居合同和签约二维码是否可用 1，可用，空更多，0失效
    private String dk_type;

    /**
     * Like the other identifiers in this bean, liushuihao is opaque text and is never generated or
     * checked by this class.
     */
    private String liushuihao;

    /**
     * The tuizu fields are independent properties; setting one does not clear or update any other
     * tuizu value.
     */
    private String tuizu;
    private String tuizu_time;
    private String tuizu_overtime;


    /**
     * Every accessor below follows the same pattern: the getter returns the field as stored and
     * the setter overwrites it, including with null, which clears the value.
     */
    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    /**
     * Returns the price text unchanged; a caller doing arithmetic must parse it, and
     * Double.parseDouble(null) throws NullPointerException if the value was never set.
     */
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrg_id_user() {
        return org_id_user;
    }

    public void setOrg_id_user(String org_id_user) {
        this.org_id_user = org_id_user;
    }

    public String getOrg_id_admin() {
        return org_id_admin;
    }

    public void setOrg_id_admin(String org_id_admin) {
        this.org_id_admin = org_id_admin;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getQian_org_id() {
        return qian_org_id;
    }

    public void setQian_org_id(String qian_org_id) {
        this.qian_org_id = qian_org_id;
    }

    public String getQian_org_time() {
        return qian_org_time;
    }

    public void setQian_org_time(String qian_org_time) {
        this.qian_org_time = qian_org_time;
    }

    public String getYhetong_sq() {
        return yhetong_sq;
    }

    public void setYhetong_sq(String yhetong_sq) {
        this.yhetong_sq = yhetong_sq;
    }

    public String getHetong_sq() {
        return hetong_sq;
    }

    public void setHetong_sq(String hetong_sq) {
        this.hetong_sq = hetong_sq;
    }

    public String getHetong_org() {
        return hetong_org;
    }

    public void setHetong_org(String hetong_org) {
        this.hetong_org = hetong_org;
    }

    public String getHetong_dk_no() {
        return hetong_dk_no;
    }

    public void setHetong_dk_no(String hetong_dk_no) {
        this.hetong_dk_no = hetong_dk_no;
    }

    public String getHetong_dk_com() {
        return hetong_dk_com;
    }

    public void setHetong_dk_com(String hetong_dk_com) {
        this.hetong_dk_com = hetong_dk_com;
    }

    public String getYhetong_dk_com() {
        return yhetong_dk_com;
    }

    public void setYhetong_dk_com(String yhetong_dk_com) {
        this.yhetong_dk_com = yhetong_dk_com;
    }

    /**
     * Returns the raw text described by the field's own comment; no mapping to a readable label
     * happens here.
     */
    public String getFd_cl_html() {
        return fd_cl_html;
    }

    public void setFd_cl_html(String fd_cl_html) {
        this.fd_cl_html = fd_cl_html;
    }

    public String getFd_cl_kong() {
        return fd_cl_kong;
    }

    public void setFd_cl_kong(String fd_cl_kong) {
        this.fd_cl_kong = fd_cl_kong;
    }

    public String getFd_cl_pages() {
        return fd_cl_pages;
    }

    /**
     * Accepts any string without checking it; a later Integer.parseInt on "" or null throws
     * NumberFormatException, so callers reading this as a number must guard both cases.
     */
    public void setFd_cl_pages(String fd_cl_pages) {
        this.fd_cl_pages = fd_cl_pages;
    }

    public String getFd_cl() {
        return fd_cl;
    }

    public void setFd_cl(String fd_cl) {
        this.fd_cl = fd_cl;
    }

    public String getZk_cl_html() {
        return zk_cl_html;
    }

    public void setZk_cl_html(String zk_cl_html) {
        this.zk_cl_html = zk_cl_html;
    }

    public String getZk_cl_kong() {
        return zk_cl_kong;
    }

    public void setZk_cl_kong(String zk_cl_kong) {
        this.zk_cl_kong = zk_cl_kong;
    }

    public String getZk_cl_pages() {
        return zk_cl_pages;
    }

    public void setZk_cl_pages(String zk_cl_pages) {
        this.zk_cl_pages = zk_cl_pages;
    }

    public String getZk_cl() {
        return zk_cl;
    }

    public void setZk_cl(String zk_cl) {
        this.zk_cl = zk_cl;
    }

    public String getZk_cl_gong() {
        return zk_cl_gong;
    }

    public void setZk_cl_gong(String zk_cl_gong) {
        this.zk_cl_gong = zk_cl_gong;
    }

    /**
     * Returns the stored text as is, so callers must compare it with equals rather than ==, and
     * must treat null (never set) as a separate case from the empty string.
     */
    public String getDk_type() {
        return dk_type;
    }

    public void setDk_type(String dk_type) {
        this.dk_type = dk_type;
    }

    public String getLiushuihao() {
        return liushuihao;
    }

    public void setLiushuihao(String liushuihao) {
        this.liushuihao = liushuihao;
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

    public String getLid2() {
        return lid2;
    }

    public void setLid2(String lid2) {
        this.lid2 = lid2;
    }

    public String getQian_type() {
        return qian_type;
    }

    public void setQian_type(String qian_type) {
        this.qian_type = qian_type;
    }

    /**
     * Returns the stored reference typed as Object, so callers must cast it, and a cast to the
     * wrong type fails at runtime with ClassCastException.
     */
    public Object getHouse() {
        return house;
    }

    /**
     * Stores the given reference itself, not a copy, so later changes made through the caller's
     * reference are visible through getHouse.
     */
    public void setHouse(Object house) {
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

    public String getQian_overtime() {
        return qian_overtime;
    }

    public void setQian_overtime(String qian_overtime) {
        this.qian_overtime = qian_overtime;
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
     * For example, if "1500" was set, this returns "1500" and Double.parseDouble turns it into
     * 1500.0; an unset field returns null.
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

    public String getQian_lid_data() {
        return qian_lid_data;
    }

    public void setQian_lid_data(String qian_lid_data) {
        this.qian_lid_data = qian_lid_data;
    }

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

    public String getIs_pay() {
        return is_pay;
    }

    /**
     * Stores whatever text is given; "1", "true" and "" are all accepted, so any yes/no meaning is
     * decided by the code that reads it.
     */
    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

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

    /**
     * Reads tuizu_pay, which is declared below its accessors; Java permits that, and the field is
     * initialized and serialized like all the others.
     */
    public String getTuizu_pay() {
        return tuizu_pay;
    }

    public void setTuizu_pay(String tuizu_pay) {
        this.tuizu_pay = tuizu_pay;
    }

    /**
     * Declared after the methods but still part of the instance state: it starts null and is
     * included when the bean is serialized.
     */
    private String tuizu_pay;




}
