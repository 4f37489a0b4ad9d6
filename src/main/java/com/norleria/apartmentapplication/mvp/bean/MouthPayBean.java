/*
 * Holds one record as 43 text fields plus one nested HouseBean, each set and read through plain
 * accessors, and lets the whole record, nested house included, be flattened into an Android Parcel
 * and rebuilt from it. writeToParcel and the Parcel constructor work as a pair: a Parcel carries
 * no field names, only values in sequence, so both must list the fields in exactly the same order.
 * CREATOR is the static entry point through which a Parcel is turned back into an instance.
 * HouseBean repeats the same pattern for its own 25 text fields and travels inside the outer
 * record's parcel. No method here checks, trims or converts any value.
 */
package com.norleria.apartmentapplication.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets instances be placed in Android Bundles and Intent extras. That
 * requires describeContents, writeToParcel and a public static CREATOR, all defined below.
 */
public class MouthPayBean implements Parcelable {
    /**
     * Declared first, but it is written to and read from the parcel last. The write and read
     * methods must agree on its parcel position; its place in this list does not matter.
     */
    private String statusName;
    private String id;
    private String lid;
    /**
     * The only field that is not a String. It is written as a nested Parcelable rather than with
     * writeString, and it may be null.
     */
    private HouseBean house;
    /**
     * Like every String field in this class, it is stored exactly as given, with no parsing,
     * trimming or defaulting. A field that was never set stays null, and Parcel.writeString and
     * readString carry that null through a round trip.
     */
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
    private String yhetong_dk;
    private String yhetong_dk_qian;
    private String hetong_fuwu_html;
    private String hetong_fuwu_kong;
    private String hetong_fuwu_gong;
    private String hetong_fuwu;
    private String hetong_fuwu_pages;
    private String zujin;
    private String yajin;
    private String qian_overtime;
    private String qian_lid_data;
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

    /**
     * Returns whatever the setter stored or the parcel restored, or null if neither happened.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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
     * Returns the stored object itself, not a copy, so changes made through the returned HouseBean
     * show up in this record too.
     */
    public HouseBean getHouse() {
        return house;
    }

    /**
     * Keeps the reference as given. Passing null is accepted, and null is also what the parcel
     * restores.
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
     * Creates a record with every field null, to be filled through the setters. The Parcel
     * constructor below is protected, so this is the public way to build an empty instance.
     */
    public MouthPayBean() {
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors. That is consistent
     * with the content, which is only strings and a nested bean of strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 44 values in a fixed sequence: 43 strings and one nested parcelable. To add a field,
     * insert a write here and a read in the Parcel constructor at the same position. If the reader
     * is one step out, every later field receives its neighbour's value. For example, reading an
     * extra string before room would put room's text into the new field and userid's text into
     * room.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First value in the parcel, so it must also be the first value read back.
        dest.writeString(this.id);
        dest.writeString(this.lid);
        // Parcel.writeParcelable writes the HouseBean's class name and then lets the HouseBean
        // write its own 25 strings at this point in the stream, passing the caller's flags down. A
        // null house is written as a null marker instead.
        dest.writeParcelable(this.house, flags);
        dest.writeString(this.room);
        dest.writeString(this.userid);
        dest.writeString(this.qian_lid);
        dest.writeString(this.qian_userid);
        dest.writeString(this.qian_lid_time);
        dest.writeString(this.qian_userid_time);
        // The order of this run of strings is the wire order that the constructor mirrors line for
        // line. Reordering any one of them here without doing the same there would shift the
        // values.
        dest.writeString(this.hetong);
        dest.writeString(this.hetong_pages);
        dest.writeString(this.hetong_file);
        dest.writeString(this.hetong_zu);
        dest.writeString(this.hetong_fang);
        dest.writeString(this.hetong_dk);
        dest.writeString(this.hetong_dk_qian);
        dest.writeString(this.yhetong_dk);
        dest.writeString(this.yhetong_dk_qian);
        dest.writeString(this.hetong_fuwu_html);
        dest.writeString(this.hetong_fuwu_kong);
        dest.writeString(this.hetong_fuwu_gong);
        dest.writeString(this.hetong_fuwu);
        dest.writeString(this.hetong_fuwu_pages);
        dest.writeString(this.zujin);
        dest.writeString(this.yajin);
        dest.writeString(this.qian_overtime);
        dest.writeString(this.qian_lid_data);
        dest.writeString(this.qian_userid_data);
        dest.writeString(this.zu);
        dest.writeString(this.shengxiao);
        dest.writeString(this.pay_id);
        dest.writeString(this.dk_shengqing);
        dest.writeString(this.is_pay);
        dest.writeString(this.projectId);
        dest.writeString(this.addtime);
        dest.writeString(this.tuizu);
        dest.writeString(this.tuizu_time);
        dest.writeString(this.tuizu_overtime);
        dest.writeString(this.tuizu_lid);
        dest.writeString(this.tuizu_lid_no);
        dest.writeString(this.tuizu_userid);
        dest.writeString(this.tuizu_userid_no);
        dest.writeString(this.tuizu_pay);
        // Last value written, even though it is the first field declared. It must stay last unless
        // the matching read is moved too.
        dest.writeString(this.statusName);
    }

    /**
     * Restores a record by reading values in the same order writeToParcel wrote them. It is
     * protected, so outside callers reach it through CREATOR, while subclasses can still call it.
     */
    protected MouthPayBean(Parcel in) {
        this.id = in.readString();
        this.lid = in.readString();
        // The class loader lets readParcelable resolve the class name stored in the stream and
        // find HouseBean's CREATOR. It returns null when a null house was written.
        this.house = in.readParcelable(HouseBean.class.getClassLoader());
        this.room = in.readString();
        this.userid = in.readString();
        this.qian_lid = in.readString();
        this.qian_userid = in.readString();
        this.qian_lid_time = in.readString();
        this.qian_userid_time = in.readString();
        this.hetong = in.readString();
        this.hetong_pages = in.readString();
        this.hetong_file = in.readString();
        this.hetong_zu = in.readString();
        this.hetong_fang = in.readString();
        this.hetong_dk = in.readString();
        this.hetong_dk_qian = in.readString();
        this.yhetong_dk = in.readString();
        this.yhetong_dk_qian = in.readString();
        this.hetong_fuwu_html = in.readString();
        this.hetong_fuwu_kong = in.readString();
        this.hetong_fuwu_gong = in.readString();
        this.hetong_fuwu = in.readString();
        this.hetong_fuwu_pages = in.readString();
        this.zujin = in.readString();
        this.yajin = in.readString();
        this.qian_overtime = in.readString();
        this.qian_lid_data = in.readString();
        this.qian_userid_data = in.readString();
        this.zu = in.readString();
        this.shengxiao = in.readString();
        this.pay_id = in.readString();
        this.dk_shengqing = in.readString();
        this.is_pay = in.readString();
        this.projectId = in.readString();
        this.addtime = in.readString();
        this.tuizu = in.readString();
        this.tuizu_time = in.readString();
        this.tuizu_overtime = in.readString();
        this.tuizu_lid = in.readString();
        this.tuizu_lid_no = in.readString();
        this.tuizu_userid = in.readString();
        this.tuizu_userid_no = in.readString();
        this.tuizu_pay = in.readString();
        // Reads the last value in the sequence, matching the final write of statusName.
        this.statusName = in.readString();
    }

    /**
     * The Android framework locates this static field by the name CREATOR when it rebuilds a
     * MouthPayBean from a Parcel, so its name and its public static final modifiers must stay as
     * they are.
     */
    public static final Creator<MouthPayBean> CREATOR = new Creator<MouthPayBean>() {
        @Override
        public MouthPayBean createFromParcel(Parcel source) {
            // Delegates the reading to the protected constructor. The Parcel must be positioned at
            // the start of this record's values.
            return new MouthPayBean(source);
        }

        @Override
        public MouthPayBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. It is used when a
            // whole array of these records is read from a Parcel.
            return new MouthPayBean[size];
        }
    };

    /**
     * Nested record for the house, with 25 String fields. It follows the same contract as the
     * outer class: write order and read order must match field for field. A static nested class
     * needs no enclosing MouthPayBean instance, so it can be created and rebuilt on its own.
     */
    public static class HouseBean implements Parcelable {
        private String id;
        private String lid;
        private String rent_type;
        private String province;
        private String city;
        private String district;
        private String address;
        private String address_name;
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

        /**
         * These accessors come first in the source, but address_name is the eighth value in the
         * parcel. Parcel position follows writeToParcel, not the order of declarations or
         * accessors.
         */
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
         * Creates a house record with all fields null, to be filled through the setters.
         */
        public HouseBean() {
        }

        /**
         * Returns 0 because only strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 25 strings in a fixed order. This is also what runs in the middle of the
         * outer record's writeToParcel, so an extra or missing value here misaligns every outer
         * field read after the house.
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
            // Eighth value, matching the eighth read in the constructor.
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
            // Last of the 25 values. After it, the outer record's stream continues with room.
            dest.writeString(this.create_time);
        }

        /**
         * Reads the 25 strings back in write order. A mismatch here also shifts the outer record's
         * fields that follow, because both share one Parcel stream.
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
            // Final read. It leaves the Parcel positioned at the outer record's room value.
            this.create_time = in.readString();
        }

        /**
         * Looked up by name through the class loader when the outer record calls readParcelable,
         * so it must remain public, static and named CREATOR.
         */
        public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
            @Override
            public HouseBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, reading from the current position in the
                // Parcel.
                return new HouseBean(source);
            }

            @Override
            public HouseBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new HouseBean[size];
            }
        };
    }
}
