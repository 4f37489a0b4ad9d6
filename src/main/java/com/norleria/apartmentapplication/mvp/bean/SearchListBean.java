/*
 * Holds one listing as a flat Serializable record in which every plain value, identifiers and
 * counts included, is a String. Beside those sit three string-keyed maps, one Thumb and a nested
 * LandlordInfoBean. Getters and setters only read and write fields, with no conversion, checks or
 * defaults, so any parsing into numbers or dates falls to the code that reads them. toString is
 * the one method with logic: it joins the listing's fields, in declaration order, into a single
 * debug string, leaving out value, is_fav and landlord_info. LandlordInfoBean is a static nested
 * class, so it can be built and passed around without an outer SearchListBean.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Serialization walks every non-transient field. Each Thumb in thumb or thumbs, the map objects
 * themselves and landlord_info must be serializable, or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so any field change also changes the
 * computed one.
 */
public class SearchListBean implements Serializable{

    /**
     * Every scalar field is a String and starts at null, so a numeric-looking one such as id needs
     * conversion by the caller. For example, Integer.parseInt(getId()) throws
     * NumberFormatException when id is null or not a whole number, such as "12a".
     */
    private String lid;
    private String lockimg;
    private String roomtime;
    private String province;
    private String all_floor;
    private String qi;
    private String zujin;
    private String ruzhu;
    private String id;
    private String shui;
    private String area;
    private String rent_type;
    private String create_time;
    private String check;
    private String shelf;
    private String province_name;
    private String chaoxiang;
    private String shi;
    private String district;
    private String name;
    /**
     * peizhi and baohan map String to String, and thumbs maps String to Thumb. All three stay null
     * until set, so callers iterating them need a null check first.
     */
    private Map<String, String> peizhi;
    private String lid2;
    private String locktype;
    private String status;
    private Map<String, Thumb> thumbs;
    private Map<String, String> baohan;
    private String lock_check;
    private String zhuangxiu;
    private String city;
    /**
     * thumb holds a single Thumb kept apart from the thumbs map; setting one never updates the
     * other.
     */
    private Thumb thumb;
    private String quanzheng;
    private String address_name;
    private String house;
    private String content;
    private String locksn;
    private String yajin;
    private String district_name;
    private String city_name;
    private String zhuangxiu_name;
    private String fangben;
    private String ting;
    private String menpaihao;
    private String pay_type;
    private String wei;
    private String floor;
    private String dian;
    private String fb_check;
    private String address;
    private String refused;
    private String room;
    private String pay_type_name;
    private String xiaoqu;
    /**
     * landlord_phone and landlord2_phone are two independent fields, and toString prints both.
     */
    private String landlord_phone;
    private String landlord2_phone;

    /**
     * Reads value, which is declared just below. value is not part of toString, so its contents
     * never show in the debug string.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String value;
    /**
     * is_fav is a String like the other fields, so callers compare its text rather than test a
     * boolean. It is also left out of toString.
     */
    private String is_fav;
/**
 * Returns the nested LandlordInfoBean as stored, or null if setLandlord_info was never called.
 * Callers chaining into it, such as getLandlord_info().getPhone(), need to check for null first.
 */
public LandlordInfoBean getLandlord_info() {
        return landlord_info;
        }

public void setLandlord_info(LandlordInfoBean landlord_info) {
        this.landlord_info = landlord_info;
        }

/**
 * LandlordInfoBean is static, so this field holds no link back to the listing. The setter keeps
 * the reference it is given, so one LandlordInfoBean can be set on several listings, and each sees
 * the same object's changes.
 */
private LandlordInfoBean landlord_info;
    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }
    /**
     * From here on, each setter comes before its getter. Both are a plain assignment and a plain
     * return, so the order carries no meaning.
     */
    public void setLid(String lid) {
        this.lid = lid;
    }
    public String getLid() {
        return lid;
    }

    public void setLockimg(String lockimg) {
        this.lockimg = lockimg;
    }
    public String getLockimg() {
        return lockimg;
    }

    public void setRoomtime(String roomtime) {
        this.roomtime = roomtime;
    }
    public String getRoomtime() {
        return roomtime;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    public String getProvince() {
        return province;
    }

    public void setAll_floor(String all_floor) {
        this.all_floor = all_floor;
    }
    public String getAll_floor() {
        return all_floor;
    }

    public void setQi(String qi) {
        this.qi = qi;
    }
    public String getQi() {
        return qi;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }
    public String getZujin() {
        return zujin;
    }

    public void setRuzhu(String ruzhu) {
        this.ruzhu = ruzhu;
    }
    public String getRuzhu() {
        return ruzhu;
    }

    /**
     * id is a String here, while SearchHouseBean.getId returns an int. Matching a listing against
     * a house record therefore needs a conversion such as String.valueOf(house.getId()).
     */
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setShui(String shui) {
        this.shui = shui;
    }
    public String getShui() {
        return shui;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }
    public String getRent_type() {
        return rent_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public String getCreate_time() {
        return create_time;
    }

    public void setCheck(String check) {
        this.check = check;
    }
    public String getCheck() {
        return check;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }
    public String getShelf() {
        return shelf;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
    public String getProvince_name() {
        return province_name;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }
    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }
    public String getShi() {
        return shi;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
    public String getDistrict() {
        return district;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    /**
     * Returns the stored map itself, not a copy, so a put made by the caller changes this bean's
     * peizhi directly. A later setPeizhi replaces the whole map rather than merging into it.
     */
    public Map<String, String> getPeizhi() {
        return peizhi;
    }

    public void setPeizhi(Map<String, String> peizhi) {
        this.peizhi = peizhi;
    }

    public void setLid2(String lid2) {
        this.lid2 = lid2;
    }
    public String getLid2() {
        return lid2;
    }

    public void setLocktype(String locktype) {
        this.locktype = locktype;
    }
    public String getLocktype() {
        return locktype;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    /**
     * Stores the caller's map as given. If the caller keeps adding to that map afterwards, those
     * entries show up here too.
     */
    public void setThumbs(Map<String, Thumb> thumbs) {
        this.thumbs = thumbs;
    }
    public Map<String,Thumb> getThumbs() {
        return thumbs;
    }

    /**
     * Keeps the given map reference, with the same sharing as setPeizhi and setThumbs. Passing
     * null clears baohan, and toString then prints baohan=null.
     */
    public void setBaohan(Map<String, String> baohan) {
        this.baohan = baohan;
    }
    public Map<String, String> getBaohan() {
        return baohan;
    }

    public void setLock_check(String lock_check) {
        this.lock_check = lock_check;
    }
    public String getLock_check() {
        return lock_check;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }
    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    /**
     * Sets the single thumb only and leaves the thumbs map untouched.
     */
    public void setThumb(Thumb thumb) {
        this.thumb = thumb;
    }
    public Thumb getThumb() {
        return thumb;
    }

    public void setQuanzheng(String quanzheng) {
        this.quanzheng = quanzheng;
    }
    public String getQuanzheng() {
        return quanzheng;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }
    public String getAddress_name() {
        return address_name;
    }

    public void setHouse(String house) {
        this.house = house;
    }
    public String getHouse() {
        return house;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setLocksn(String locksn) {
        this.locksn = locksn;
    }
    public String getLocksn() {
        return locksn;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }
    public String getYajin() {
        return yajin;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
    public String getDistrict_name() {
        return district_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
    public String getCity_name() {
        return city_name;
    }

    public void setZhuangxiu_name(String zhuangxiu_name) {
        this.zhuangxiu_name = zhuangxiu_name;
    }
    public String getZhuangxiu_name() {
        return zhuangxiu_name;
    }

    public void setFangben(String fangben) {
        this.fangben = fangben;
    }
    public String getFangben() {
        return fangben;
    }

    public void setTing(String ting) {
        this.ting = ting;
    }
    public String getTing() {
        return ting;
    }

    public void setMenpaihao(String menpaihao) {
        this.menpaihao = menpaihao;
    }
    public String getMenpaihao() {
        return menpaihao;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
    public String getPay_type() {
        return pay_type;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }
    public String getWei() {
        return wei;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
    public String getFloor() {
        return floor;
    }

    public void setDian(String dian) {
        this.dian = dian;
    }
    public String getDian() {
        return dian;
    }

    public void setFb_check(String fb_check) {
        this.fb_check = fb_check;
    }
    public String getFb_check() {
        return fb_check;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setRefused(String refused) {
        this.refused = refused;
    }
    public String getRefused() {
        return refused;
    }

    public void setRoom(String room) {
        this.room = room;
    }
    public String getRoom() {
        return room;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }
    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }
    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setLandlord_phone(String landlord_phone) {
        this.landlord_phone = landlord_phone;
    }
    public String getLandlord_phone() {
        return landlord_phone;
    }
    public String getLandlord2_phone() {
        return landlord2_phone;
    }

    public void setLandlord2_phone(String landlord2_phone) {
        this.landlord2_phone = landlord2_phone;
    }
    /**
     * Builds a debug string from the listing's fields in declaration order. Each String field is
     * wrapped in single quotes, while peizhi, thumbs, baohan and thumb are appended through their
     * own toString without quotes. A null String still gets quotes: with lid null and lockimg
     * "a.png", the text starts SearchListBean{lid='null', lockimg='a.png', so a null looks the
     * same as the literal text null. A null map or thumb prints unquoted, as in peizhi=null.
     */
    @Override
    public String toString() {
        // The field list here is kept by hand, from lid through landlord2_phone. A field added to
        // the class appears in the output only once a matching line is added here, and value,
        // is_fav and landlord_info are not listed.
        return "SearchListBean{" +
                "lid='" + lid + '\'' +
                ", lockimg='" + lockimg + '\'' +
                ", roomtime='" + roomtime + '\'' +
                ", province='" + province + '\'' +
                ", all_floor='" + all_floor + '\'' +
                ", qi='" + qi + '\'' +
                ", zujin='" + zujin + '\'' +
                ", ruzhu='" + ruzhu + '\'' +
                ", id='" + id + '\'' +
                ", shui='" + shui + '\'' +
                ", area='" + area + '\'' +
                ", rent_type='" + rent_type + '\'' +
                ", create_time='" + create_time + '\'' +
                ", check='" + check + '\'' +
                ", shelf='" + shelf + '\'' +
                ", province_name='" + province_name + '\'' +
                ", chaoxiang='" + chaoxiang + '\'' +
                ", shi='" + shi + '\'' +
                ", district='" + district + '\'' +
                ", name='" + name + '\'' +
                ", peizhi=" + peizhi +
                ", lid2='" + lid2 + '\'' +
                ", locktype='" + locktype + '\'' +
                ", status='" + status + '\'' +
                ", thumbs=" + thumbs +
                ", baohan=" + baohan +
                ", lock_check='" + lock_check + '\'' +
                ", zhuangxiu='" + zhuangxiu + '\'' +
                ", city='" + city + '\'' +
                ", thumb=" + thumb +
                ", quanzheng='" + quanzheng + '\'' +
                ", address_name='" + address_name + '\'' +
                ", house='" + house + '\'' +
                ", content='" + content + '\'' +
                ", locksn='" + locksn + '\'' +
                ", yajin='" + yajin + '\'' +
                ", district_name='" + district_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", zhuangxiu_name='" + zhuangxiu_name + '\'' +
                ", fangben='" + fangben + '\'' +
                ", ting='" + ting + '\'' +
                ", menpaihao='" + menpaihao + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", wei='" + wei + '\'' +
                ", floor='" + floor + '\'' +
                ", dian='" + dian + '\'' +
                ", fb_check='" + fb_check + '\'' +
                ", address='" + address + '\'' +
                ", refused='" + refused + '\'' +
                ", room='" + room + '\'' +
                ", pay_type_name='" + pay_type_name + '\'' +
                ", xiaoqu='" + xiaoqu + '\'' +
                ", landlord_phone='" + landlord_phone + '\'' +
                ", landlord2_phone='" + landlord2_phone + '\'' +
                '}';
    }

   /**
    * LandlordInfoBean is static, so it is created with new SearchListBean.LandlordInfoBean()
    * without an outer instance and serializes on its own. It doesn't override toString, so
    * printing it gives the class name and hash code. SearchListBean.toString doesn't print it at
    * all.
    */
   public static class LandlordInfoBean implements Serializable {
        /**
         * uuid is declared here and the rest of the fields after the accessors. Every field is a
         * String that reads null until set, including landlordid and addtime.
         */
        private String uuid;

       /**
        * uuid is a String here but an int in SearchHouseBean.LandlordInfo. Copying one way needs
        * Integer.parseInt, which throws NumberFormatException on null or non-digits; copying the
        * other way needs String.valueOf.
        */
       public String getUuid() {
           return uuid;
       }

       public void setUuid(String uuid) {
           this.uuid = uuid;
       }

       public String getPhone() {
           return phone;
       }

       public void setPhone(String phone) {
           this.phone = phone;
       }

       /**
        * Returns password as stored, with no transformation. SearchListBean.toString skips
        * landlord_info, so this value never appears in that debug string.
        */
       public String getPassword() {
           return password;
       }

       public void setPassword(String password) {
           this.password = password;
       }

       /**
        * landlordid, landlordid2 and landlordid3 are three separate fields. Setting one never
        * changes the others, and none is derived from another.
        */
       public String getLandlordid() {
           return landlordid;
       }

       public void setLandlordid(String landlordid) {
           this.landlordid = landlordid;
       }

       public String getLandlordid2() {
           return landlordid2;
       }

       public void setLandlordid2(String landlordid2) {
           this.landlordid2 = landlordid2;
       }

       public String getLandlordid3() {
           return landlordid3;
       }

       public void setLandlordid3(String landlordid3) {
           this.landlordid3 = landlordid3;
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

       /**
        * huoti is a String here, while SearchHouseBean.LandlordInfo keeps its huoti as an int.
        * Values moved between the two beans need converting with a parse or String.valueOf.
        */
       public String getHuoti() {
           return huoti;
       }

       public void setHuoti(String huoti) {
           this.huoti = huoti;
       }

       /**
        * idcard_0 and idcard_1 are separate from idcard, and each setter writes only its own
        * field.
        */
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

       /**
        * addtime, rzleveltime and huotitime are plain Strings with no format enforced, so callers
        * must parse them themselves.
        */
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

       /**
        * jinji_name, jinji_phone and jinji_guanxi are independent fields with no cross-checks.
        * Setting one leaves the others null if they were never set.
        */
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

       public String getWx_openid() {
           return wx_openid;
       }

       public void setWx_openid(String wx_openid) {
           this.wx_openid = wx_openid;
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

       public String getXcx_openid() {
           return xcx_openid;
       }

       public void setXcx_openid(String xcx_openid) {
           this.xcx_openid = xcx_openid;
       }

       public String getUnionid() {
           return unionid;
       }

       public void setUnionid(String unionid) {
           this.unionid = unionid;
       }

        /**
         * These fields come after the accessors that use them. Java allows this because fields are
         * visible throughout the class body, so moving them has no effect.
         */
        private String landlordid;

        private String landlordid2;


        private String landlordid3;

        private String userid;
        private String phone;
        private String password;
        private String rule;
        private String name;
        private String idcard;
        private String idcard_addr;
        private String bank;
        private String rzlevel;
        private String huoti;
        private String idcard_0;

        private String idcard_1;

        private String esign_account;

        private String addtime;

        private String rzleveltime;

        private String huotitime;

        private String jinji_name;

        private String jinji_phone;

        private String jinji_guanxi;

        private String dk_account;

        private String wx_openid;

        private String nickname;

        private String avatar;

        private String xcx_openid;

        private String unionid;
    }
}
