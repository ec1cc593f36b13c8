/*
 * Holds one vehicle binding record, and as a picker item it is shown as "vin:licenseNo".
 */
package com.pelrolia.ev.tbox.bean;

import app.picker.PickerItem;

/**
 * 车辆绑定类
 *
 */
public class VehicleBindBean implements PickerItem {
    public String vin;  // 车号
    public String licenseNo; // 车牌号
    public String bindNo; // 绑定手机号码
    public String learnStatus;
    public String btAddress;
    public String authCode;
    public String userType;
    public String matchCode;
    public String pinCode;
    public String sn;

    @Override
    public String pickDisplayName() {
        return vin + ":" + licenseNo;
    }
}
