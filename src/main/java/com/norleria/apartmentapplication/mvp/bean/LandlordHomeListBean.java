/*
 * Holds one house record as mutable fields with a plain getter and setter each, doing no
 * computation or checking; LandlordListResult keys instances of it by Integer. Most field names
 * match HouseDetailBean, and it reuses HouseDetailBean.HouseDetailDO and SearchHouseBean's
 * LandlordInfo and Images types. Several types differ, though: agentId is a String, while city,
 * district, province, substituteId, monthlyPayId and addEmployeeId are ints. With no constructor
 * declared, ints and createTimeStamp start at 0 and references at null. Maps and nested objects
 * are stored and returned by reference.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Instances are Serializable, so houseDetailDO, the maps, landlord_info and any Object-typed
 * values must also be serializable at runtime for writeObject to succeed.
 */
public class LandlordHomeListBean implements Serializable {

    /**
     * An int here, so a missing value reads 0; HouseDetailBean keeps addEmployeeId as a nullable
     * Object.
     */
    private int addEmployeeId;
    /**
     * Text here but an int in HouseDetailBean; convert when moving values between the two.
     */
    private String agentId;
    /**
     * minPrice, maxPrice and monthlyPay stay Object-typed, so their runtime type is whatever the
     * setter received.
     */
    private Object minPrice;
    private Object maxPrice;
    private int status;
    private String price;
    private String area;
    /**
     * Coordinates stay Strings; callers parse them and handle null.
     */
    private String latitude;
    private String longitude;
    private int isCheck;
    private int hHouseLayoutId;
    /**
     * Reads 0 when unset, so that cannot be told apart from a real 0.
     */
    private int id;
    private String keyword;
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
    /**
     * city, district and province are int codes here, while cityName, districtName and
     * provinceName hold text; HouseDetailBean stores city, district and province as Strings.
     */
    private int city;
    private int district;
    private int province;
    /**
     * Defaults to 0 when never set.
     */
    private long createTimeStamp;
    /**
     * An int here but Object in HouseDetailBean.
     */
    private int substituteId;
    private Object attcheIds;
    private Object hAccessoriesIds;
    private Object hCategoryIds;
    private String pledge;
    private int pledgeId;
    /**
     * Reuses HouseDetailBean's nested type and is null until set, so readers must check before
     * touching its fields.
     */
    private HouseDetailBean.HouseDetailDO houseDetailDO;
    private int certificateCheck;
    /**
     * The setter keeps the caller's map itself; later edits to that map are visible through
     * getTages.
     */
    private Map<Integer, LabelBean> tages;
    /**
     * Same nested SearchHouseBean types as HouseDetailBean, so values can move between the beans
     * by reference.
     */
    private SearchHouseBean.LandlordInfo landlord_info;
    private Map<Integer, SearchHouseBean.Images> images;
    /**
     * An int here; HouseDetailBean types the same-named field Object.
     */
    private int monthlyPayId;
    private Object monthlyPay;
    /**
     * The name strings are independent of the int codes above; nothing keeps them in step.
     */
    private String cityName;
    private String provinceName;
    private String districtName;
    /**
     * This class has no coverid, yajin or pay_price field, unlike HouseDetailBean.
     */
    private String coverUrl;

    /**
     * Returns the shared nested instance itself, not a copy.
     */
    public HouseDetailBean.HouseDetailDO getHouseDetailDO() {
        return houseDetailDO;
    }

    public void setHouseDetailDO(HouseDetailBean.HouseDetailDO houseDetailDO) {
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

    /**
     * Returns 0 both when status was set to 0 and when it was never set.
     */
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

    public Map<Integer, LabelBean> getTages() {
        return tages;
    }

    public void setTages(Map<Integer, LabelBean> tages) {
        this.tages = tages;
    }

    /**
     * Returns a String, so code that assigns HouseDetailBean.getAgentId to an int will not compile
     * unchanged against this getter.
     */
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns the int code; the text form is a separate field read by getCityName.
     */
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

    /**
     * Returns 0 when unset, where HouseDetailBean's getter would return null.
     */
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

    /**
     * Returns an int, unlike the Object getter of the same name in HouseDetailBean.
     */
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

    /**
     * Returns the int code for district; getDistrictName returns the text kept separately.
     */
    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    /**
     * The pledge text and pledgeId are set independently; neither setter updates the other.
     */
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
     * Returns the stored Integer-keyed map or null; Map.get on a missing key also gives null.
     */
    public Map<Integer, SearchHouseBean.Images> getImages() {
        return images;
    }

    public void setImages(Map<Integer, SearchHouseBean.Images> images) {
        this.images = images;
    }

}
