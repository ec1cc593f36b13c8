/*
 * Holds one delivery address: name, phone, a default flag, a receiveId, and province, city, region
 * and detail lines. The province, city and region getters turn null into an empty string. Name,
 * phone and detailAddress are returned as stored and may be null.
 */
package com.pelrolia.ev.model;

public class PostAddress {

    private String name;
    private String phoneNumber;
    private boolean  defaultStatus;
    private int receiveId;
    private String province;
    private String city;
    private String region;
    private String detailAddress;

    /**
     * Returns "" for null, so joining province, city and region never prints "null"; for example,
     * province "A", city null and region "B" join to "AB".
     */
    public String getCity() {
        return city==null?"":city;
    }

    /**
     * Unlike the three area getters, this one does no null substitution, so callers that
     * concatenate it must handle null themselves.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province==null?"":province;
    }

    public String getRegion() {
        return region==null?"":region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getReceiveId() {
        return receiveId;
    }

    /**
     * A primitive boolean, so an unset address reads as not default.
     */
    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }
}
