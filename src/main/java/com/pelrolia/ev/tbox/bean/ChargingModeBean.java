/*
 * Picker entry for a charging mode: mode holds one of the MODE_ constants, and pickDisplayName
 * shows name. MODE_UNKNOWN (-1) lies outside the 0–2 range used by the real modes.
 */
package com.pelrolia.ev.tbox.bean;

import app.picker.PickerItem;

/**
 * 充电模式
 */
public class ChargingModeBean implements PickerItem {

    public static final int MODE_UNKNOWN = -1;
    public static final int MODE_NOW = 0;//即时充电
    public static final int MODE_ONCE_RESERVATION = 1;//一次预约
    public static final int MODE_CIRCULAR_RESERVATION = 2;//循环预约


    public int mode; // 即时充电 or 预约充电，预约充电时，需要选择预约方式，一次预约或者循环预约
    public String name;

    public ChargingModeBean() {
    }

    public ChargingModeBean(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    @Override
    public String pickDisplayName() {
        return name;
    }
}
