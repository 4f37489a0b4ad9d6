/*
 * Holds a picked building's name, address, region codes and names, and its coordinates, all as
 * plain fields with getters and setters, so it can pass between screens as a Serializable. The
 * nested point type is Serializable as well, because Java serialization needs every object the
 * outer one refers to to be serializable; without that, sending a bean that has a point would
 * throw NotSerializableException. No field is checked or converted here, and each one stays null
 * until it is set or filled from JSON.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * A building picked in SearchAddHouseActivity (copied from an AMap PoiItem): its name, address,
 * region codes and names, and its point.
 */
public class PoiHouseBean implements Serializable {
    /**
     * The name shown for the building; nothing here requires it to be non-empty.
     */
    private String title;
    private String snippet;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String adCode;
    private String adName;
    /**
     * Null until setLatLonPoint runs or the JSON carries a point, so check it before reading the
     * coordinates.
     */
    private latLonPoint latLonPoint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public latLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(latLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    /**
     * The point of the building, named as in the PoiItem's JSON.
     */
    public static class latLonPoint implements Serializable {
        /**
         * Degrees as doubles, and an unset value stays 0.0 rather than null, so a missing point
         * cannot be told apart from 0,0 by these fields alone.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
