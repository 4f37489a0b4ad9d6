/*
 * Holds one house record as a plain Serializable data object. Each field is private and has a
 * plain getter and setter, with no validation, defaulting or derived values. Three inner classes
 * hold the nested parts: TagList, Images and LandlordInfo. tagsList and images map Integer keys to
 * TagList and Images, and landlord_info holds one LandlordInfo. Those inner classes aren't static,
 * so each instance is tied to the SearchHouseBean that created it. Some fields are declared after
 * the methods and classes that use them; placement has no effect, since Java resolves fields
 * across the whole class body.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field changes that value, and bytes written under the earlier
 * shape then fail to read back with an InvalidClassException.
 */
public class SearchHouseBean implements Serializable {
    private String agentId;
    /**
     * The int and long fields start at 0 and never hold null, so a getter that returns 0 can't
     * tell an unset value from one set to 0. The String, Object and Map fields start at null
     * instead.
     */
    private int province;
    private int city;
    private String cityName;
    private int directionId;
    private String rentType;
    private int decorationId;
    private int type;
    private String houseName;
    private int drawingroom;


    /**
     * Returns score, which is declared just after setScore. Like every getter here, it hands back
     * the field as stored, or 0 if it was never set.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    private int score;
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDirectionId() {
        return directionId;
    }

    public void setDirectionId(int directionId) {
        this.directionId = directionId;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public int getDecorationId() {
        return decorationId;
    }

    public void setDecorationId(int decorationId) {
        this.decorationId = decorationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getDrawingroom() {
        return drawingroom;
    }

    public void setDrawingroom(int drawingroom) {
        this.drawingroom = drawingroom;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPledgeId() {
        return pledgeId;
    }

    public void setPledgeId(int pledgeId) {
        this.pledgeId = pledgeId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public int getMonthlyPayId() {
        return monthlyPayId;
    }

    public void setMonthlyPayId(int monthlyPayId) {
        this.monthlyPayId = monthlyPayId;
    }

    public int getAddEmployeeId() {
        return addEmployeeId;
    }

    public void setAddEmployeeId(int addEmployeeId) {
        this.addEmployeeId = addEmployeeId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getSubstituteId() {
        return substituteId;
    }

    public void setSubstituteId(int substituteId) {
        this.substituteId = substituteId;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public int getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(int landlordId) {
        this.landlordId = landlordId;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public int getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(int rentTypeId) {
        this.rentTypeId = rentTypeId;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * The accessors are spelled gethHouseLayoutId and sethHouseLayoutId to match the field
     * hHouseLayoutId. Code that looks accessors up by name has to use that exact spelling.
     */
    public int gethHouseLayoutId() {
        return hHouseLayoutId;
    }

    public void sethHouseLayoutId(int hHouseLayoutId) {
        this.hHouseLayoutId = hHouseLayoutId;
    }

    /**
     * monthlyPay is typed Object, so any value can be stored. Callers have to check its runtime
     * type, for example with instanceof, before casting, because a mismatched cast throws
     * ClassCastException.
     */
    public Object getMonthlyPay() {
        return monthlyPay;
    }

    public void setMonthlyPay(Object monthlyPay) {
        this.monthlyPay = monthlyPay;
    }

    public int getCertificateCheck() {
        return certificateCheck;
    }

    public void setCertificateCheck(int certificateCheck) {
        this.certificateCheck = certificateCheck;
    }

    public LandlordInfo getLandlord_info() {
        return landlord_info;
    }

    public void setLandlord_info(LandlordInfo landlord_info) {
        this.landlord_info = landlord_info;
    }

    /**
     * Returns the stored map itself, not a copy, and setTagsList keeps the caller's map the same
     * way, so a change made through either reference shows up in this bean. Keys are Integer, so
     * get(5) is boxed and can match, while get(5L) finds nothing because a Long never equals an
     * Integer.
     */
    public Map<Integer, TagList> getTagsList() {
        return tagsList;
    }

    public void setTagsList(Map<Integer, TagList> tagsList) {
        this.tagsList = tagsList;
    }

    public Map<Integer, Images> getImages() {
        return images;
    }

    public void setImages(Map<Integer, Images> images) {
        this.images = images;
    }

    /**
     * TagList is a non-static inner class. It can only be built through an existing bean, as
     * bean.new TagList(), and it keeps a hidden reference to that bean. Serializing a TagList
     * therefore also writes out its enclosing SearchHouseBean, with all of that bean's fields and
     * maps.
     */
    public class TagList implements Serializable{
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
/**
 * Images follows the same inner-class rule as TagList. Its id field is declared after the
 * accessors that use it, which Java allows.
 */
public class Images implements Serializable{
    private String filename;
    private String mappingUrl;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMappingUrl() {
        return mappingUrl;
    }

    public void setMappingUrl(String mappingUrl) {
        this.mappingUrl = mappingUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private int id;

}

    private Object monthlyPay;
    private int certificateCheck;
    private LandlordInfo landlord_info;
    /**
     * LandlordInfo is also a non-static inner class, bound to and serialized along with the
     * SearchHouseBean that created it. Its int fields read as 0 until set, and its String fields
     * read as null.
     */
    public class LandlordInfo implements Serializable{

        private String nickname;
        private String phone;
        private int uuid;
        private int landlordid;
        private int huoti;
        private String avatar;
        private String name;
public String getU_jiguang() {
        return u_jiguang;
        }

public void setU_jiguang(String u_jiguang) {
        this.u_jiguang = u_jiguang;
        }
private String u_jiguang;

        public String getName() {
        return name;
        }

public void setName(String name) {
        this.name = name;
        }

public String getNickname() {
        return nickname;
        }

public void setNickname(String nickname) {
        this.nickname = nickname;
        }

public String getPhone() {
        return phone;
        }

public void setPhone(String phone) {
        this.phone = phone;
        }

public int getUuid() {
        return uuid;
        }

public void setUuid(int uuid) {
        this.uuid = uuid;
        }

public int getLandlordid() {
        return landlordid;
        }

public void setLandlordid(int landlordid) {
        this.landlordid = landlordid;
        }

public int getHuoti() {
        return huoti;
        }

public void setHuoti(int huoti) {
        this.huoti = huoti;
        }

public String getAvatar() {
        return avatar;
        }

public void setAvatar(String avatar) {
        this.avatar = avatar;
        }
        }
/**
 * images and tagsList are declared here, after the inner classes they hold. Both are null until a
 * setter runs, so results from getImages and getTagsList need a null check before iteration.
 */
private Map<Integer, Images> images;
    private Map<Integer, TagList> tagsList;
    private String coverUrl;
    private int bedroom;
    private int toilet;
    private String area;
    private String decoration;
    private int landlordId;
    private long createTimeStamp;
    private int substituteId;
    private String districtName;
    private int addEmployeeId;
    private String direction;
    private int rentTypeId;
    private String pledge;
    private String keyword;
    private int pledgeId;
    private int id;
    private String price;
    private int district;
    private String street;
    private int hHouseLayoutId;
    private int monthlyPayId;
    private String provinceName;
}
