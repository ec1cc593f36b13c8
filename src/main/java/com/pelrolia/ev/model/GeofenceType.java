/*
 * Holds a list of area kinds typed as EnclosureBean.DataBean.AreaTypeBean, the type that
 * SetEnclosure sends as areaType.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Kinds of geofence area.
 */
public class GeofenceType {
    private int resultCode;
    private String resultMsg;
    private List<EnclosureBean.DataBean.AreaTypeBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<EnclosureBean.DataBean.AreaTypeBean> getData() {
        return data;
    }
}
