/*
 * Holds one user's profile as a mutable bean: a LandlordBean, a TenantBean, a session string, an
 * overtime string and 22 flat String fields. Every field starts null and changes only through its
 * own setter, which stores the value without any check, so null, empty and repeated values pass
 * through unchanged. No method reads one field to set another. The only derived output is
 * toString, which flattens the String fields into one line of text.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class UserInfoBean {

    /**
     * Nested objects kept alongside the flat fields. Nothing here keeps them in step with
     * landlordid or userid, and toString leaves both out.
     */
    private LandlordBean landlord;
    private TenantBean user;
    /**
     * session and overtime are kept as raw strings; this class never parses, compares or expires
     * them.
     */
    private String session;
    private String overtime;

    public LandlordBean getLandlord() {
        return landlord;
    }

    /**
     * Passing null detaches the landlord object, and getLandlord then returns null.
     */
    public void setLandlord(LandlordBean landlord) {
        this.landlord = landlord;
    }

    public TenantBean getUser() {
        return user;
    }

    public void setUser(TenantBean user) {
        this.user = user;
    }

    /**
     * These flat fields are declared after the first accessors, but field order has no effect on
     * behavior. toString prints them in this declaration order, followed by session and overtime.
     */
    private String uuid;
    private String phone;
    private String password;
    private String landlordid;
    private String userid;
    private String rule;
    private String name;
    private String idcard;
    private String idcard_addr;
    private String bank;
    private String rzlevel;
    private String huoti;
    /**
     * idcard_0 and idcard_1 are independent Strings; nothing here requires both to be set
     * together.
     */
    private String idcard_0;
    private String idcard_1;
    private String esign_account;
    /**
     * addtime, rzleveltime and huotitime are plain Strings, so no date format is enforced here.
     */
    private String addtime;
    private String rzleveltime;
    private String huotitime;
    private String jinji_name;
    private String jinji_phone;
    private String jinji_guanxi;
    private String dk_account;

    public String getUuid() {
        return uuid;
    }

    /**
     * Like every setter in this class, it stores the reference as given, and a null clears the
     * field.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLandlordid() {
        return landlordid;
    }

    public void setLandlordid(String landlordid) {
        this.landlordid = landlordid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_addr() {
        return idcard_addr;
    }

    public void setIdcard_addr(String idcard_addr) {
        this.idcard_addr = idcard_addr;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getRzlevel() {
        return rzlevel;
    }

    public void setRzlevel(String rzlevel) {
        this.rzlevel = rzlevel;
    }

    public String getHuoti() {
        return huoti;
    }

    public void setHuoti(String huoti) {
        this.huoti = huoti;
    }

    public String getIdcard_0() {
        return idcard_0;
    }

    public void setIdcard_0(String idcard_0) {
        this.idcard_0 = idcard_0;
    }

    public String getIdcard_1() {
        return idcard_1;
    }

    public void setIdcard_1(String idcard_1) {
        this.idcard_1 = idcard_1;
    }

    public String getEsign_account() {
        return esign_account;
    }

    public void setEsign_account(String esign_account) {
        this.esign_account = esign_account;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRzleveltime() {
        return rzleveltime;
    }

    public void setRzleveltime(String rzleveltime) {
        this.rzleveltime = rzleveltime;
    }

    public String getHuotitime() {
        return huotitime;
    }

    public void setHuotitime(String huotitime) {
        this.huotitime = huotitime;
    }

    public String getJinji_name() {
        return jinji_name;
    }

    public void setJinji_name(String jinji_name) {
        this.jinji_name = jinji_name;
    }

    public String getJinji_phone() {
        return jinji_phone;
    }

    public void setJinji_phone(String jinji_phone) {
        this.jinji_phone = jinji_phone;
    }

    public String getJinji_guanxi() {
        return jinji_guanxi;
    }

    public void setJinji_guanxi(String jinji_guanxi) {
        this.jinji_guanxi = jinji_guanxi;
    }

    public String getDk_account() {
        return dk_account;
    }

    public void setDk_account(String dk_account) {
        this.dk_account = dk_account;
    }

    public String getSession() {
        return session;
    }

    /**
     * Replaces the string outright. There is no link to overtime, so updating one leaves the other
     * as it was.
     */
    public void setSession(String session) {
        this.session = session;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    /**
     * Builds the text by concatenation, so a null field prints as the word null inside quotes, for
     * example uuid='null'. A newly added field appears here only if it is added to this chain by
     * hand.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "uuid='" + uuid + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", landlordid='" + landlordid + '\'' +
                ", userid='" + userid + '\'' +
                ", rule='" + rule + '\'' +
                ", name='" + name + '\'' +
                ", idcard='" + idcard + '\'' +
                ", idcard_addr='" + idcard_addr + '\'' +
                ", bank='" + bank + '\'' +
                ", rzlevel='" + rzlevel + '\'' +
                ", huoti='" + huoti + '\'' +
                ", idcard_0='" + idcard_0 + '\'' +
                ", idcard_1='" + idcard_1 + '\'' +
                ", esign_account='" + esign_account + '\'' +
                ", addtime='" + addtime + '\'' +
                ", rzleveltime='" + rzleveltime + '\'' +
                ", huotitime='" + huotitime + '\'' +
                ", jinji_name='" + jinji_name + '\'' +
                ", jinji_phone='" + jinji_phone + '\'' +
                ", jinji_guanxi='" + jinji_guanxi + '\'' +
                ", dk_account='" + dk_account + '\'' +
                ", session='" + session + '\'' +
                ", overtime='" + overtime + '\'' +
                '}';
    }
}
