/*
 * Holds a flat set of house-related values as mutable fields, each with one getter and one setter
 * that only read or write that field, so no method here computes, converts or validates anything.
 * Two static nested holders add detail: HouseDetailDO carries further per-house fields and an
 * Integer-keyed map of Accessories, each of which is an id, a type, a name and a check flag. With
 * no constructor declared, the default one leaves every int and the long at 0 and every reference
 * at null until a setter runs. Maps and other objects are kept and handed back by reference, never
 * copied.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization of an instance also writes houseDetailDO, the maps, landlord_info and
 * whatever sits in the Object-typed fields, so each of those values must be serializable at
 * runtime or writeObject throws NotSerializableException.
 */
public class HouseDetailBean implements Serializable {

    /**
     * Typed int here but String in LandlordHomeListBean, so copying between the two beans needs a
     * conversion.
     */
    private int agentId;
    /**
     * cityName, provinceName and districtName are stored apart from city, province and district
     * below; nothing here keeps each pair consistent.
     */
    private String cityName;
    private String provinceName;
    private String districtName;
    /**
     * Object-typed, so callers get no static type and must test with instanceof before casting;
     * LandlordHomeListBean declares the same name as int.
     */
    private Object substituteId;
    /**
     * A long that reads 0 when never set, whereas the nested checkInTimestamp is held as a String.
     */
    private long createTimeStamp;
    /**
     * Object here and int in LandlordHomeListBean, so a missing value is null here but 0 there.
     */
    private Object addEmployeeId;
    /**
     * minPrice and maxPrice are Object and independent of price; no ordering between them is
     * checked.
     */
    private Object minPrice;
    private Object maxPrice;
    /**
     * A plain int, so an unset status and a status of 0 look the same to callers.
     */
    private int status;
    /**
     * Object-typed and set independently of coverUrl below; setting one does not update the other.
     */
    private Object coverid;
    private String coverUrl;
    /**
     * price and area are text, not numbers, so any arithmetic must parse them and cope with null
     * or non-numeric content.
     */
    private String price;
    private String area;
    /**
     * Coordinates are kept as Strings; parsing, range checks and null handling fall to the caller.
     */
    private String longitude;
    private String latitude;
    private int isCheck;
    private int hHouseLayoutId;
    /**
     * Separate from the nested hHouseId; nothing here links the two values.
     */
    private int id;
    private String keyword;
    /**
     * Like the other Object-typed id fields, the stored value's type is whatever the setter
     * received.
     */
    private Object agreementIds;
    private int landlordId;
    private String houseName;
    private String street;
    private int decorationId;
    private String decoration;
    private int rentTypeId;
    private String rentType;
    private String direction;
    private int type;
    private int directionId;
    private int toilet;
    private int bedroom;
    private int drawingroom;
    private String city;
    private String district;
    private String province;
    /**
     * attcheIds, hAccessoriesIds and hCategoryIds are untyped, and hAccessoriesIds is not tied to
     * the accessories map inside HouseDetailDO.
     */
    private Object attcheIds;
    private Object hAccessoriesIds;
    private Object hCategoryIds;
    /**
     * The pledge text and pledgeId below are stored separately, as are rentType with rentTypeId,
     * decoration with decorationId and direction with directionId.
     */
    private String pledge;
    private int pledgeId;
    /**
     * Null until setHouseDetailDO runs, so readers of the nested fields must check for null first.
     */
    private HouseDetailDO houseDetailDO;
    private int certificateCheck;
    /**
     * The setter keeps the caller's map itself, so later changes to it show through getTages, and
     * iteration order is that of the map supplied.
     */
    private Map<Integer, LabelBean> tages;
    /**
     * Uses SearchHouseBean's nested type, the same one LandlordHomeListBean holds, so a change to
     * that type affects both.
     */
    private SearchHouseBean.LandlordInfo landlord_info;
    /**
     * Integer-keyed like tages; lookups with an int key autobox, and a missing key yields null
     * from Map.get.
     */
    private Map<Integer, SearchHouseBean.Images> images;
    /**
     * monthlyPayId and monthlyPay are both Object here, while LandlordHomeListBean types
     * monthlyPayId as int.
     */
    private Object monthlyPayId;
    private Object monthlyPay;
    /**
     * yajin and pay_price are Strings with no counterpart in LandlordHomeListBean.
     */
    private String yajin;
    private String pay_price;

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    /**
     * Returns the raw Object; cast only after checking its type.
     */
    public Object getCoverid() {
        return coverid;
    }

    public void setCoverid(Object coverid) {
        this.coverid = coverid;
    }

    /**
     * Returns the stored instance, so edits through it change this bean's nested data.
     */
    public HouseDetailDO getHouseDetailDO() {
        return houseDetailDO;
    }

    public void setHouseDetailDO(HouseDetailDO houseDetailDO) {
        this.houseDetailDO = houseDetailDO;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Object minPrice) {
        this.minPrice = minPrice;
    }

    public Object getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Object maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Accessor names keep the lowercase h after get and set, matching the field name as written.
     */
    public Object gethCategoryIds() {
        return hCategoryIds;
    }

    public void sethCategoryIds(Object hCategoryIds) {
        this.hCategoryIds = hCategoryIds;
    }

    public Object gethAccessoriesIds() {
        return hAccessoriesIds;
    }

    public void sethAccessoriesIds(Object hAccessoriesIds) {
        this.hAccessoriesIds = hAccessoriesIds;
    }

    public Object getAgreementIds() {
        return agreementIds;
    }

    public void setAgreementIds(Object agreementIds) {
        this.agreementIds = agreementIds;
    }

    public Object getAttcheIds() {
        return attcheIds;
    }

    public void setAttcheIds(Object attcheIds) {
        this.attcheIds = attcheIds;
    }

    /**
     * Returns the map held, or null if setTages was never called.
     */
    public Map<Integer, LabelBean> getTages() {
        return tages;
    }

    public void setTages(Map<Integer, LabelBean> tages) {
        this.tages = tages;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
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

    public Object getMonthlyPayId() {
        return monthlyPayId;
    }

    public void setMonthlyPayId(Object monthlyPayId) {
        this.monthlyPayId = monthlyPayId;
    }

    public Object getAddEmployeeId() {
        return addEmployeeId;
    }

    public void setAddEmployeeId(Object addEmployeeId) {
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

    public Object getSubstituteId() {
        return substituteId;
    }

    public void setSubstituteId(Object substituteId) {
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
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

    public int gethHouseLayoutId() {
        return hHouseLayoutId;
    }

    public void sethHouseLayoutId(int hHouseLayoutId) {
        this.hHouseLayoutId = hHouseLayoutId;
    }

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

    public SearchHouseBean.LandlordInfo getLandlord_info() {
        return landlord_info;
    }

    public void setLandlord_info(SearchHouseBean.LandlordInfo landlord_info) {
        this.landlord_info = landlord_info;
    }

    /**
     * Returns the same map instance that setImages stored, or null before that.
     */
    public Map<Integer, SearchHouseBean.Images> getImages() {
        return images;
    }

    public void setImages(Map<Integer, SearchHouseBean.Images> images) {
        this.images = images;
    }

    /**
     * Static, so it needs no enclosing HouseDetailBean instance; LandlordHomeListBean holds it
     * too, so field changes here reach both beans.
     */
    public static class HouseDetailDO implements Serializable {

        private int views;
        /**
         * Reads 0 when unset, so 0 cannot be told apart from no value.
         */
        private int hHouseId;
        private String certificateNumber;
        /**
         * certificateAttach is untyped while certificateAttachMapping below is a String; the two
         * are set independently.
         */
        private Object certificateAttach;
        private String certificateAttachMapping;
        /**
         * lockType, lockAttachId and lockCheck are ints defaulting to 0; lockSerialNumber is text
         * and may stay null.
         */
        private int lockType;
        private String lockSerialNumber;
        private int lockAttachId;
        private int lockCheck;
        /**
         * floor and allFloor are independent ints; nothing checks that floor stays within
         * allFloor.
         */
        private int floor;
        private int allFloor;
        private String streetNumber;
        private String buildingOn;
        /**
         * Its getter sits further down with the card-number accessors and its setter near the end
         * of the class; placement has no effect on behaviour.
         */
        private String certificateCheckExplain;


        public String getBuildingOn() {
            return buildingOn;
        }

        public void setBuildingOn(String buildingOn) {
            this.buildingOn = buildingOn;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int gethHouseId() {
            return hHouseId;
        }

        public void sethHouseId(int hHouseId) {
            this.hHouseId = hHouseId;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public Object getCertificateAttach() {
            return certificateAttach;
        }

        public void setCertificateAttach(Object certificateAttach) {
            this.certificateAttach = certificateAttach;
        }

        public String getCertificateAttachMapping() {
            return certificateAttachMapping;
        }

        public void setCertificateAttachMapping(String certificateAttachMapping) {
            this.certificateAttachMapping = certificateAttachMapping;
        }

        public int getLockType() {
            return lockType;
        }

        public void setLockType(int lockType) {
            this.lockType = lockType;
        }

        public String getLockSerialNumber() {
            return lockSerialNumber;
        }

        public void setLockSerialNumber(String lockSerialNumber) {
            this.lockSerialNumber = lockSerialNumber;
        }

        public int getLockAttachId() {
            return lockAttachId;
        }

        public void setLockAttachId(int lockAttachId) {
            this.lockAttachId = lockAttachId;
        }

        public int getLockCheck() {
            return lockCheck;
        }

        public void setLockCheck(int lockCheck) {
            this.lockCheck = lockCheck;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getAllFloor() {
            return allFloor;
        }

        public void setAllFloor(int allFloor) {
            this.allFloor = allFloor;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }

        /**
         * Reads a field declared further down; Java lets members refer to fields anywhere in the
         * class body.
         */
        public String getElectricCardNumber() {
            return electricCardNumber;
        }

        public void setElectricCardNumber(String electricCardNumber) {
            this.electricCardNumber = electricCardNumber;
        }

        public String getCertificateCheckExplain() {
            return certificateCheckExplain;
        }

        public String getWaterCardNumber() {
            return waterCardNumber;
        }

        public void setWaterCardNumber(String waterCardNumber) {
            this.waterCardNumber = waterCardNumber;
        }

        public String getGasCardNumber() {
            return gasCardNumber;
        }

        public void setGasCardNumber(String gasCardNumber) {
            this.gasCardNumber = gasCardNumber;
        }

        /**
         * The three card-number fields are declared after their accessors and start null like the
         * other Strings.
         */
        private String electricCardNumber;
        private String waterCardNumber;
        private String gasCardNumber;

        /**
         * checkInTime and checkInTimestamp are both Strings set independently; nothing derives one
         * from the other.
         */
        private String checkInTime;
        private String checkInTimestamp;
        private String introduce;
        /**
         * Integer-keyed Accessories entries; the setter keeps the given map by reference, so
         * outside edits to it show here.
         */
        private Map<Integer, Accessories> accessories;


        /**
         * An int, not a boolean, so any int value can be stored; nothing here limits it to two
         * values.
         */
        private int isFavorites;
        /**
         * agreementName, explain and orgAgreementDO are Object-typed and hold whatever the setters
         * receive.
         */
        private Object agreementName;
        private Object explain;
        private Object orgAgreementDO;

        public String getCheckInTime() {
            return checkInTime;
        }

        public void setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
        }

        public String getCheckInTimestamp() {
            return checkInTimestamp;
        }

        public void setCheckInTimestamp(String checkInTimestamp) {
            this.checkInTimestamp = checkInTimestamp;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getIsFavorites() {
            return isFavorites;
        }

        public void setIsFavorites(int isFavorites) {
            this.isFavorites = isFavorites;
        }

        public Object getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(Object agreementName) {
            this.agreementName = agreementName;
        }

        /**
         * Returns the stored map or null; entries are read with Integer keys.
         */
        public Map<Integer, Accessories> getAccessories() {
            return accessories;
        }

        public void setAccessories(Map<Integer, Accessories> accessories) {
            this.accessories = accessories;
        }

        public void setCertificateCheckExplain(String certificateCheckExplain) {
            this.certificateCheckExplain = certificateCheckExplain;
        }

        public Object getExplain() {
            return explain;
        }

        public void setExplain(Object explain) {
            this.explain = explain;
        }

        public Object getOrgAgreementDO() {
            return orgAgreementDO;
        }

        public void setOrgAgreementDO(Object orgAgreementDO) {
            this.orgAgreementDO = orgAgreementDO;
        }
    }

    /**
     * Static nested item type used as the value of HouseDetailDO's accessories map.
     */
    public static class Accessories implements Serializable {

        private int id;
        private int type;
        private String name;
        /**
         * Defaults to false; the getter uses the is prefix of boolean bean accessors.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
