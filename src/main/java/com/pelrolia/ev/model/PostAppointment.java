/*
 * Holds a booking body in which every field has a setter, while only the car name, number, VIN,
 * time and distributor id can be read back. No setter checks its input, so empty strings, 0 or
 * negative values are stored as given.
 */
package com.pelrolia.ev.model;

/**
 * Service booking request body.
 */
public class PostAppointment {
    private String carName;
    private String carNo;
    private String carVin;
    private String mtDesc;
    private String mtPhone;
    /**
     * distributorId is an int and distributorErp a string, which match a ServiceerListBean entry's
     * getDistributorId and getErp, so both can be copied from the same dealer.
     */
    private int mtType;
    private int mileage;
    private long mtTime;
    private String mtName;
    private int distributorId;
    private String distributorErp;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public void setMtDesc(String mtDesc) {
        this.mtDesc = mtDesc;
    }

    public void setMtPhone(String mtPhone) {
        this.mtPhone = mtPhone;
    }

    public void setMtType(int mtType) {
        this.mtType = mtType;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public long getMtTime() {
        return mtTime;
    }

    public void setMtTime(long mtTime) {
        this.mtTime = mtTime;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorErp(String distributorErp) {
        this.distributorErp = distributorErp;
    }
}
