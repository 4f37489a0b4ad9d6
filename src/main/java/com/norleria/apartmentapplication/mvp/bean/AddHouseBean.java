/*
 * A plain data holder with one getter and setter per field and two nested types: Tags for chosen
 * labels and HouseDetailDO for the floor and building details. Because it is Serializable, every
 * object it holds must be too: the nested classes implement it, and the lists hold Strings and
 * Integers. Many choices are stored as a pair of display text and int id, and the setters never
 * tie the halves together, so callers must update both.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The house being published, kept as a draft in SharedPreferences. fastjson writes it and Gson
 * reads it back; addOrUpdateHouse sends its fields as the request parameters. id -1 marks a new
 * house; any other id is the house being edited.
 */
public class AddHouseBean implements Serializable {
    /**
     * Gson builds this class through its implicit no-arg constructor, which runs this initializer,
     * so a stored draft with no id key still reads back as -1, a new house. An id of 0 counts as
     * an edit, like any other value.
     */
    private int id = -1;
    private String landlordId;
    /**
     * Province, city and district are each kept twice, as the plain field and its Name field;
     * nothing here keeps the two in step.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String district;
    private String districtName;
    private String street;
    private String houseName;
    /**
     * Coordinates are Strings, so no number format or range is checked here, and a draft may hold
     * null or any text.
     */
    private String latitude;
    private String longitude;
    /**
     * type, bedroom, drawingroom and toilet are primitive ints that read 0 until set, so an unset
     * value looks the same as a chosen 0.
     */
    private int type;
    private String area;
    private int bedroom;
    private int drawingroom;
    private int toilet;
    /**
     * Decoration, direction, rent type and pledge each pair a text with an int id; setting one
     * half leaves the other unchanged.
     */
    private String decoration;
    private int decorationId;
    private String direction;
    private int directionId;
    private String rentType;
    private int rentTypeId;
    /**
     * price, yajin and area are kept as entered text; nothing here parses them, so empty or
     * non-numeric values pass through.
     */
    private String price;
    private String yajin;
    private String pledge;
    private int pledgeId;
    /**
     * All lists start as null, not empty, and a draft without the key reads back null, so readers
     * must check before iterating.
     */
    private List<String> images;
    private List<Integer> attcheIds;
    /**
     * A boxed Integer, unlike the other ids, so it can stay null; assigning a null getCoverid() to
     * an int throws NullPointerException.
     */
    private Integer coverid;
    private List<Integer> hAccessoriesIds;
    private List<Tags> tages;
    /**
     * An int like the counts above, 0 until set.
     */
    private int certificateCheck;
    /**
     * Null until a caller sets one; the getter returns that null instead of creating a detail
     * object, so chained calls need a check.
     */
    private HouseDetailDO houseDetailDO;

    public int getId() {
        return id;
    }

    /**
     * No value is rejected; setting -1 turns the bean back into a new house under the class rule.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getDrawingroom() {
        return drawingroom;
    }

    public void setDrawingroom(int drawingroom) {
        this.drawingroom = drawingroom;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public int getDecorationId() {
        return decorationId;
    }

    public void setDecorationId(int decorationId) {
        this.decorationId = decorationId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public int getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(int rentTypeId) {
        this.rentTypeId = rentTypeId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public int getPledgeId() {
        return pledgeId;
    }

    public void setPledgeId(int pledgeId) {
        this.pledgeId = pledgeId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Integer> getAttcheIds() {
        return attcheIds;
    }

    public void setAttcheIds(List<Integer> attcheIds) {
        this.attcheIds = attcheIds;
    }

    public Integer getCoverid() {
        return coverid;
    }

    public void setCoverid(Integer coverid) {
        this.coverid = coverid;
    }

    /**
     * Accessors keep the field's lowercase h. Gson reads keys by field name, so a key written
     * under another name from a renamed accessor would not be read back, and this list would come
     * back null.
     */
    public List<Integer> gethAccessoriesIds() {
        return hAccessoriesIds;
    }

    public void sethAccessoriesIds(List<Integer> hAccessoriesIds) {
        this.hAccessoriesIds = hAccessoriesIds;
    }

    public List<Tags> getTages() {
        return tages;
    }

    public void setTages(List<Tags> tages) {
        this.tages = tages;
    }

    public int getCertificateCheck() {
        return certificateCheck;
    }

    public void setCertificateCheck(int certificateCheck) {
        this.certificateCheck = certificateCheck;
    }

    public HouseDetailDO getHouseDetailDO() {
        return houseDetailDO;
    }

    public void setHouseDetailDO(HouseDetailDO houseDetailDO) {
        this.houseDetailDO = houseDetailDO;
    }

    /** A tag of the house, from a LabelBean. */
    public static class Tags implements Serializable {
        private int id;
        private String value;

        /**
         * The only constructor; without a no-arg one, Gson creates Tags on read without running
         * it, so a check placed here would not apply to a reloaded draft.
         */
        public Tags(int id, String value) {
            this.id = id;
            this.value = value;
        }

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

    /** The detail part of the house: floors, building, door number, description, check-in day. */
    public static class HouseDetailDO implements Serializable {
        /**
         * floor and allFloor are independent ints, and nothing here checks one against the other.
         */
        private int floor;
        private int allFloor;
        private String buildingOn;
        private String streetNumber;
        private String introduce;
        /**
         * A long, so values past the int range fit; it is 0 until set.
         */
        private long checkInTimestamp;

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

        public String getBuildingOn() {
            return buildingOn;
        }

        public void setBuildingOn(String buildingOn) {
            this.buildingOn = buildingOn;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public long getCheckInTimestamp() {
            return checkInTimestamp;
        }

        public void setCheckInTimestamp(long checkInTimestamp) {
            this.checkInTimestamp = checkInTimestamp;
        }
    }
}
