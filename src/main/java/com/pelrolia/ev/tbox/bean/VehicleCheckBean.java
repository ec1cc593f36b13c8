/*
 * Groups check-status entries under one module name, with the list starting empty and normal
 * starting false.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.ArrayList;

public class VehicleCheckBean {

    public ArrayList<VehCheckStatusBean> vehChildModes = new ArrayList<>();
    public String vehModuleName;    // 车辆模块
    public boolean normal;      // 是否正常

    public VehicleCheckBean(String vehModuleName) {
        this.vehModuleName = vehModuleName;
    }
}
