/*
 * Holds one user id, set at construction and publicly writable afterwards.
 */
package com.pelrolia.ev.tbox.param;

public class VehicleParam {
    public String userId  ;
    public VehicleParam(String userId) {
        this.userId = userId;
    }
}
