/*
 * Wraps the geofence entries in a single list named fenceInfos.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

public class VehFenceListBean {

    public List<VehFenceBean> fenceInfos;
}
