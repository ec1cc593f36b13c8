/*
 * Tree node for a region picker. children nest regions one level down, and pickDisplayName
 * supplies name as the visible text.
 */
package com.pelrolia.ev.model;

import java.util.List;

import app.picker.PickerItem;

public class AdministrativeRegion implements PickerItem {
    public int code;//当前省市区的编号id
    public int pcode;//父级编号id
    public int level;//级别
    public String name;//名字
    public List<AdministrativeRegion> children;//子节点

    @Override
    public String pickDisplayName() {
        return name;
    }
}
