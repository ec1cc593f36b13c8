/*
 * Picker entry that pairs an integer value with the label pickDisplayName returns for display.
 */
package com.pelrolia.ev.tbox.bean;

import app.picker.PickerItem;

/**
 * 充电时间
 */
public class ChargingTimeBean implements PickerItem {

    public int val;
    public String name;

    @Override
    public String pickDisplayName() {
        return name;
    }

    public ChargingTimeBean() {
    }

    public ChargingTimeBean(int val, String name) {
        this.val = val;
        this.name = name;
    }

}
