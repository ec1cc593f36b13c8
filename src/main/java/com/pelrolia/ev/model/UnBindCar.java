package com.pelrolia.ev.model;

/**
 * Answer to unbinding a vehicle.
 */
public class UnBindCar {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }
}
