/*
 * Mutable Serializable holder for one binding record, carrying identifiers, codes, status strings,
 * a validity window and a device address list through plain getters and setters. Its fields line
 * up with the bind_grant columns declared in DBCipherHelper, where type is stored as bindType and
 * btversion as btVersion. No accessor validates or converts a value.
 */
package com.zenrilia.winmunet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the bean succeeds only if the list held in macAddress is itself a
 * serializable implementation, since List is not Serializable.
 */
public class BindBean implements Serializable {

    private int id;
    private String bindNo;
    private String authCode;
    private String vin;
    private String sn;
    private String licenseNo;
    private int type;
    private String pinCode;
    private String matchCode;
    private String learnStatus;
    private String userType;
    private String authPhone;
    /**
     * startTime and endTime are boxed Long, so unlike id and type they can be null when never set.
     */
    private Long startTime;
    private Long endTime;
    private String btversion;
    private String source;
    private List<String> macAddress;

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthPhone() {
        return authPhone;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getBtversion() {
        return btversion;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    /**
     * Returns the stored list reference itself, so callers that change it change the bean.
     */
    public List<String> getMacAddress() {
        return macAddress;
    }

    public String getMatchCode() {
        return matchCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getSn() {
        return sn;
    }

    public String getSource() {
        return source;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Defaults to 0 when never set, as an int field.
     */
    public int getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getVin() {
        return vin;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }

    public void setBtversion(String btversion) {
        this.btversion = btversion;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getMacAddress.
     */
    public void setMacAddress(List<String> macAddress) {
        this.macAddress = macAddress;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
