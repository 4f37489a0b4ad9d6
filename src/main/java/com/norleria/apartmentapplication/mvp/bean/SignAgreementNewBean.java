/*
 * Holds the values of one agreement record as plain mutable fields, with a nested HouseBean for
 * the house and a separate nested RoomBean type. Every field starts null and changes only through
 * its setter. No method validates, converts or cross-checks a value, so amounts and times stay as
 * whatever String was stored. Only HouseBean implements Parcelable: it writes and reads its 25
 * strings in one fixed order, so it can be packed into an Android Parcel and rebuilt from it. The
 * toString methods join the field values into one-line text.
 */
package com.norleria.apartmentapplication.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合同页面的参数
 *
 */

public class SignAgreementNewBean {

    /**
     * Each String field holds raw text, and an unset field is null. The getter hands that null
     * back unchanged, so callers must check before parsing or comparing.
     */
    private String id;
    private String lid;
    /**
     * Typed as the nested HouseBean rather than a String, so the house is held as a whole object.
     * toString prints it through HouseBean.toString, or as null when unset.
     */
    private HouseBean house;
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
    /**
     * Nothing in this class ties zujin and yajin to the same-named fields of RoomBean; each is set
     * on its own.
     */
    private String zujin;
    private String yajin;
    private String qian_overtime;
    /**
     * Declared as Object, unlike the String qian_userid_data beside it, so a value of any type can
     * be stored here. Callers must check its runtime type before casting, and toString prints it
     * through its own toString.
     */
    private Object qian_lid_data;
    private String qian_userid_data;
    private String zu;
    private String shengxiao;
    private String pay_id;
    private String dk_shengqing;
    private String is_pay;
    private String projectId;
    private String addtime;
    private String tuizu;
    private String tuizu_time;
    private String tuizu_overtime;
    private String tuizu_lid;
    private String tuizu_lid_no;
    private String tuizu_userid;
    private String tuizu_userid_no;
    private String tuizu_pay;

    public String getHetong_zu() {
        return hetong_zu;
    }

    public void setHetong_zu(String hetong_zu) {
        this.hetong_zu = hetong_zu;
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

    /**
     * Returns the stored HouseBean reference itself, so changing the returned object changes what
     * this bean holds.
     */
    public HouseBean getHouse() {
        return house;
    }

    /**
     * Keeps the passed reference without copying, so later edits to the caller's HouseBean show up
     * here; passing null clears the house.
     */
    public void setHouse(HouseBean house) {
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
     * Returns whatever object was stored, or null, with no cast applied.
     */
    public Object getQian_lid_data() {
        return qian_lid_data;
    }

    /**
     * Accepts any object, so the stored type is decided entirely by the caller.
     */
    public void setQian_lid_data(Object qian_lid_data) {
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

    public String getTuizu_pay() {
        return tuizu_pay;
    }

    public void setTuizu_pay(String tuizu_pay) {
        this.tuizu_pay = tuizu_pay;
    }

    /**
     * Concatenates every field in declaration order into one line, quoting most values and
     * printing an unset field as the text null. For example, with only id set to 7 the output
     * starts SignAgreementBean{id='7', lid='null', house=null, and continues through tuizu_pay.
     */
    @Override
    public String toString() {
        // The result ends with a closing brace followed by a newline, so printing several beans in
        // a row puts each on its own line.
        return "SignAgreementBean{" +
                "id='" + id + '\'' +
                ", lid='" + lid + '\'' +
                ", house=" + house +
                ", room=" + room +
                ", userid='" + userid + '\'' +
                ", qian_lid='" + qian_lid + '\'' +
                ", qian_userid='" + qian_userid + '\'' +
                ", qian_lid_time='" + qian_lid_time + '\'' +
                ", qian_userid_time='" + qian_userid_time + '\'' +
                ", hetong='" + hetong + '\'' +
                ", hetong_pages='" + hetong_pages + '\'' +
                ", hetong_file='" + hetong_file + '\'' +
                ", hetong_zu='" + hetong_zu + '\'' +
                ", hetong_fang='" + hetong_fang + '\'' +
                ", hetong_dk='" + hetong_dk + '\'' +
                ", hetong_dk_qian='" + hetong_dk_qian + '\'' +
                ", hetong_dk_com='" + hetong_dk_com + '\'' +
                ", yhetong_dk='" + yhetong_dk + '\'' +
                ", yhetong_dk_qian='" + yhetong_dk_qian + '\'' +
                ", yhetong_dk_com='" + yhetong_dk_com + '\'' +
                ", hetong_fuwu_html='" + hetong_fuwu_html + '\'' +
                ", hetong_fuwu_kong='" + hetong_fuwu_kong + '\'' +
                ", hetong_fuwu_gong='" + hetong_fuwu_gong + '\'' +
                ", hetong_fuwu='" + hetong_fuwu + '\'' +
                ", hetong_fuwu_pages='" + hetong_fuwu_pages + '\'' +
                ", zujin='" + zujin + '\'' +
                ", yajin='" + yajin + '\'' +
                ", qian_overtime='" + qian_overtime + '\'' +
                ", qian_lid_data=" + qian_lid_data +
                ", qian_userid_data='" + qian_userid_data + '\'' +
                ", zu='" + zu + '\'' +
                ", shengxiao='" + shengxiao + '\'' +
                ", pay_id='" + pay_id + '\'' +
                ", dk_shengqing='" + dk_shengqing + '\'' +
                ", is_pay='" + is_pay + '\'' +
                ", projectId='" + projectId + '\'' +
                ", addtime='" + addtime + '\'' +
                ", tuizu='" + tuizu + '\'' +
                ", tuizu_time='" + tuizu_time + '\'' +
                ", tuizu_overtime='" + tuizu_overtime + '\'' +
                ", tuizu_lid='" + tuizu_lid + '\'' +
                ", tuizu_lid_no='" + tuizu_lid_no + '\'' +
                ", tuizu_userid='" + tuizu_userid + '\'' +
                ", tuizu_userid_no='" + tuizu_userid_no + '\'' +
                ", tuizu_pay='" + tuizu_pay + '\'' +
                "}\n";
    }

    /**
     * Static nested type, so it needs no enclosing SignAgreementNewBean instance and shares no
     * state with it. It holds its own six strings, stores house as a String rather than a
     * HouseBean, and implements neither Parcelable nor Serializable.
     */
    public static class RoomBean {
        private String room;
        private String name;
        private String zujin;
        private String yajin;
        private String remark;
        private String house;

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        @Override
        public String toString() {
            // Prints all six fields quoted, with an unset field shown as 'null', e.g. room='3',
            // name='null' when only room is set.
            return "RoomBean{" +
                    "room='" + room + '\'' +
                    ", name='" + name + '\'' +
                    ", zujin='" + zujin + '\'' +
                    ", yajin='" + yajin + '\'' +
                    ", remark='" + remark + '\'' +
                    ", house='" + house + '\'' +
                    '}';
        }
    }

    /**
     * Static nested Parcelable, so a HouseBean can be put into an Android Intent or Bundle and
     * rebuilt on the other side without the outer bean. writeToParcel and the Parcel constructor
     * below must stay in step, field for field.
     */
    public static class HouseBean implements Parcelable{

        /**
         * All 25 fields are Strings, which lets writeToParcel and the Parcel constructor use
         * writeString and readString throughout.
         */
        private String id;
        private String lid;
        private String rent_type;
        private String province;
        private String city;
        private String district;
        private String address;
        private String address_name; //小区名称
        private String xiaoqu;
        private String menpaihao;
        private String shui;
        private String dian;
        private String qi;
        private String area;
        private String fangben;
        private String quanzheng;
        private String fb_check;
        private String locktype;
        private String locksn;
        private String lockimg;
        private String lock_check;
        private String check;
        private String refused;
        private String status;
        private String create_time;

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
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

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        public String getMenpaihao() {
            return menpaihao;
        }

        public void setMenpaihao(String menpaihao) {
            this.menpaihao = menpaihao;
        }

        public String getShui() {
            return shui;
        }

        public void setShui(String shui) {
            this.shui = shui;
        }

        public String getDian() {
            return dian;
        }

        public void setDian(String dian) {
            this.dian = dian;
        }

        public String getQi() {
            return qi;
        }

        public void setQi(String qi) {
            this.qi = qi;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getFangben() {
            return fangben;
        }

        public void setFangben(String fangben) {
            this.fangben = fangben;
        }

        public String getQuanzheng() {
            return quanzheng;
        }

        public void setQuanzheng(String quanzheng) {
            this.quanzheng = quanzheng;
        }

        public String getFb_check() {
            return fb_check;
        }

        public void setFb_check(String fb_check) {
            this.fb_check = fb_check;
        }

        public String getLocktype() {
            return locktype;
        }

        public void setLocktype(String locktype) {
            this.locktype = locktype;
        }

        public String getLocksn() {
            return locksn;
        }

        public void setLocksn(String locksn) {
            this.locksn = locksn;
        }

        public String getLockimg() {
            return lockimg;
        }

        public void setLockimg(String lockimg) {
            this.lockimg = lockimg;
        }

        public String getLock_check() {
            return lock_check;
        }

        public void setLock_check(String lock_check) {
            this.lock_check = lock_check;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getRefused() {
            return refused;
        }

        public void setRefused(String refused) {
            this.refused = refused;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Joins the fields into one line with quoted values. Unlike the outer toString, it ends
         * with a plain closing brace and no newline.
         */
        @Override
        public String toString() {
            return "HouseBean{" +
                    "id='" + id + '\'' +
                    ", lid='" + lid + '\'' +
                    ", rent_type='" + rent_type + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", address='" + address + '\'' +
                    ", xiaoqu='" + xiaoqu + '\'' +
                    ", menpaihao='" + menpaihao + '\'' +
                    ", shui='" + shui + '\'' +
                    ", dian='" + dian + '\'' +
                    ", qi='" + qi + '\'' +
                    ", area='" + area + '\'' +
                    ", fangben='" + fangben + '\'' +
                    ", quanzheng='" + quanzheng + '\'' +
                    ", fb_check='" + fb_check + '\'' +
                    ", locktype='" + locktype + '\'' +
                    ", locksn='" + locksn + '\'' +
                    ", lockimg='" + lockimg + '\'' +
                    ", lock_check='" + lock_check + '\'' +
                    ", check='" + check + '\'' +
                    ", refused='" + refused + '\'' +
                    ", status='" + status + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field is a file descriptor; Android sets the
         * CONTENTS_FILE_DESCRIPTOR bit only for objects that carry one.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 25 fields one after another. Parcel data is positional and carries no field
         * names, so this order is the format the reader depends on. The flags argument is not
         * consulted. A null field is written with writeString's null marker and comes back as null
         * from readString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.lid);
            dest.writeString(this.rent_type);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.address);
            // address_name goes eighth, right after address, and the constructor reads it at the
            // same position. A new field needs a write here and a read there at matching places,
            // or every later field shifts by one.
            dest.writeString(this.address_name);
            dest.writeString(this.xiaoqu);
            dest.writeString(this.menpaihao);
            dest.writeString(this.shui);
            dest.writeString(this.dian);
            dest.writeString(this.qi);
            dest.writeString(this.area);
            dest.writeString(this.fangben);
            dest.writeString(this.quanzheng);
            dest.writeString(this.fb_check);
            dest.writeString(this.locktype);
            dest.writeString(this.locksn);
            dest.writeString(this.lockimg);
            dest.writeString(this.lock_check);
            dest.writeString(this.check);
            dest.writeString(this.refused);
            dest.writeString(this.status);
            dest.writeString(this.create_time);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one is written out to keep new HouseBean() available; it leaves every field null.
         */
        public HouseBean() {
        }

        /**
         * Rebuilds a HouseBean by reading strings in exactly the order writeToParcel wrote them:
         * the first read fills id and the seventh fills address. A read added or dropped misaligns
         * every later field. Because the constructor is protected, code outside the package and
         * subclasses reaches it through CREATOR.
         */
        protected HouseBean(Parcel in) {
            this.id = in.readString();
            this.lid = in.readString();
            this.rent_type = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.address = in.readString();
            this.address_name = in.readString();
            this.xiaoqu = in.readString();
            this.menpaihao = in.readString();
            this.shui = in.readString();
            this.dian = in.readString();
            this.qi = in.readString();
            this.area = in.readString();
            this.fangben = in.readString();
            this.quanzheng = in.readString();
            this.fb_check = in.readString();
            this.locktype = in.readString();
            this.locksn = in.readString();
            this.lockimg = in.readString();
            this.lock_check = in.readString();
            this.check = in.readString();
            this.refused = in.readString();
            this.status = in.readString();
            this.create_time = in.readString();
        }

        /**
         * Android's unparceling looks up this public static final field by the name CREATOR.
         * Removing or renaming it makes reading a HouseBean from a Parcel fail at runtime.
         */
        public static final Parcelable.Creator<HouseBean> CREATOR = new Parcelable.Creator<HouseBean>() {
            @Override
            public HouseBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes the 25 strings from the
                // parcel's current read position.
                return new HouseBean(source);
            }

            @Override
            public HouseBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for the framework
                // to fill when unparceling arrays.
                return new HouseBean[size];
            }
        };
    }


}
