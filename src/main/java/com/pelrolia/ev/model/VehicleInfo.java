/*
 * Holds one vehicle answer whose data is the same DataBean type as an entry of CarList.
 */
package com.pelrolia.ev.model;

/**
 * One vehicle.
 */
public class VehicleInfo {
    private int resultCode;
    private String resultMsg;
    private CarList.DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public CarList.DataBean getData() {
        return data;
    }
}
