/*
 * Holds one vehicle binding record as a serializable bean with public fields and matching getters
 * and setters. Every String field starts as an empty string, so reads return "" rather than null
 * until a setter or a direct assignment stores null.
 */
package bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape, and adding
 * or removing fields breaks reading instances serialized before the change.
 */
public class BindVehicleBean implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
    public int id;//序号
    public String bindNo="";
    public String authCode="";//授权码
    public String vin="";// 车架号
    public String licenseNo="";//车牌号
    public String btAddress="";//蓝牙地址
    public String pinCode="";
    public String matchCode="";
    public String sn="";
    /**
     * Fields are public, so callers can bypass the setters; this flag's getter is isSelect() and
     * its setter is setSelect(), both bound to this field.
     */
    public boolean isSelect=false;//是否选中
    public String learnStatus="";
    public String userType="";//账号类型
    public String macAddress="";

    public String getAuthCode() {
        return authCode;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getBtAddress() {
        return btAddress;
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

    public String getMacAddress() {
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

    public String getUserType() {
        return userType;
    }

    public String getVin() {
        return vin;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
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

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
