/*
 * Models a vehicle status response in which a result code and message wrap one DataBean. DataBean
 * holds door, window, tyre, charging, climate and mileage readings as plain ints, doubles and
 * longs. A few accessors derive values instead of only storing them: setTfStats copies one value
 * into all four window fields, setLiftGate also overwrites the lift gate lock, getLiftGateLock
 * reports 1 whenever the lift gate reads 1, and the three mileage getters cut the stored double
 * down to an int. Because of these links, the order in which setters run decides what the getters
 * return.
 */
package com.pelrolia.ev.model;

import android.text.TextUtils;

public class CarStats {

    private int resultCode;
    private String resultMsg;
    /**
     * Null until setData runs or a deserializer fills it, so callers must check getData before
     * reading status fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Numeric fields default to 0 and modelCode to null until set. No setter checks ranges.
     */
    public static class DataBean {

        private int liftGate;

        private int chargeStatus;
        private int doorDriver;
        private int liftGateLock;
        private int acOption;
        private double totalMileage;
        private int chargeSpotsState;
        private int rearTireLeftWheel;

        private int doorPassenger;
        private int doorRR;
        private int autoOption;
        private int acStatus;
        private int accStatus;
        private int rearTireRightWheel;
        private double maintainMileage;
        private int frontTireLeftWheel;
        private int sunroof;

        private long startChargeTime;
        private double soc;
        private int frontTireRightWheel;
        private String modelCode;
        private int onlineStatus;
        private int remainChargeTime;
        private int defrostHead;
        private int inUse;
        private int doorRL;
        private double remainMileage;

        private int ptcOption;
        private Object controlId;
        private long updateTime;
        private int defenseMode;

        /**
         * Written only by setTfStats, which also copies the value to glassRL, glassRR,
         * glassPassenger and glassDriver.
         */
        private int tfStats;
        private int glassRL;
        private int glassRR;
        private int glassPassenger;
        private int glassDriver;

        public int getGlassDriver() {
            return glassDriver;
        }

        public int getGlassPassenger() {
            return glassPassenger;
        }

        public int getGlassRL() {
            return glassRL;
        }

        public int getGlassRR() {
            return glassRR;
        }

        public int getTfStats() {
            return tfStats;
        }

        /**
         * Fans one value out to the four window fields before storing it: setTfStats(2) makes all
         * four glass getters return 2. A later setGlassDriver(0) changes only the driver window,
         * after which the glass fields can differ from tfStats.
         */
        public void setTfStats(int tfStats) {
            // None of these five writes reads another field, so their order among themselves does
            // not change the result.
            setGlassRR(tfStats);
            setGlassRL(tfStats);
            setGlassPassenger(tfStats);
            setGlassDriver(tfStats);
            this.tfStats = tfStats;
        }

        public int getAcOption() {
            return acOption;
        }

        public int getAcStatus() {
            return acStatus;
        }

        public int getAutoOption() {
            return autoOption;
        }

        public int getChargeSpotsState() {
            return chargeSpotsState;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public Object getControlId() {
            return controlId;
        }

        public int getDefenseMode() {
            return defenseMode;
        }

        public int getDefrostHead() {
            return defrostHead;
        }

        public int getDoorDriver() {
            return doorDriver;
        }

        public int getDoorPassenger() {
            return doorPassenger;
        }

        public int getDoorRL() {
            return doorRL;
        }

        public int getDoorRR() {
            return doorRR;
        }

        public int getFrontTireLeftWheel() {
            return frontTireLeftWheel;
        }

        public int getFrontTireRightWheel() {
            return frontTireRightWheel;
        }

        public int getInUse() {
            return inUse;
        }

        public int getLiftGate() {
            return liftGate;
        }

        /**
         * An open lift gate overrides the stored lock value. With liftGate 1 and liftGateLock 0
         * this returns 1; with liftGate 0 and liftGateLock 2 it returns the stored 2.
         */
        public int getLiftGateLock() {
            if (getLiftGate() == 1)
                return getLiftGate();
            else
                return liftGateLock;
        }

        /**
         * The cast truncates toward zero, so 1234.9 becomes 1234 and -0.5 becomes 0. A value
         * beyond the int range clamps to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
         * getRemainMileage and getTotalMileage narrow the same way.
         */
        public int getMaintainMileage() {
            return (int)maintainMileage;
        }

        /**
         * isEmpty covers both null and "", so callers always get a non-null string.
         */
        public String getModelCode() {
            return TextUtils.isEmpty(modelCode) ? "" : this.modelCode;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public int getPtcOption() {
            return ptcOption;
        }

        public int getRearTireLeftWheel() {
            return rearTireLeftWheel;
        }

        public int getRearTireRightWheel() {
            return rearTireRightWheel;
        }

        public int getRemainChargeTime() {
            return remainChargeTime;
        }

        public int getRemainMileage() {
            return (int)remainMileage;
        }

        /**
         * Unlike the mileage getters, this keeps the fraction, so 56.7 stays 56.7.
         */
        public double getSoc() {
            return soc;
        }

        public long getStartChargeTime() {
            return startChargeTime;
        }

        public int getSunroof() {
            return sunroof;
        }

        public int getTotalMileage() {
            return (int)totalMileage;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Reads the displayMaintainTips field declared at the end of DataBean, which is false
         * until set.
         */
        public boolean isDisplayMaintainTips() {
            return displayMaintainTips;
        }

        public void setAcOption(int acOption) {
            this.acOption = acOption;
        }

        public void setAcStatus(int acStatus) {
            this.acStatus = acStatus;
        }

        public void setAccStatus(int accStatus) {
            this.accStatus = accStatus;
        }

        public int getAccStatus(){
            return 0;
        }

        public void setAutoOption(int autoOption) {
            this.autoOption = autoOption;
        }

        public void setChargeSpotsState(int chargeSpotsState) {
            this.chargeSpotsState = chargeSpotsState;
        }

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setControlId(Object controlId) {
            this.controlId = controlId;
        }

        public void setDefenseMode(int defenseMode) {
            this.defenseMode = defenseMode;
        }

        public void setDefrostHead(int defrostHead) {
            this.defrostHead = defrostHead;
        }

        public void setDisplayMaintainTips(boolean displayMaintainTips) {
            this.displayMaintainTips = displayMaintainTips;
        }

        public void setDoorDriver(int doorDriver) {
            this.doorDriver = doorDriver;
        }

        public void setDoorPassenger(int doorPassenger) {
            this.doorPassenger = doorPassenger;
        }

        public void setDoorRL(int doorRL) {
            this.doorRL = doorRL;
        }

        public void setDoorRR(int doorRR) {
            this.doorRR = doorRR;
        }

        public void setFrontTireLeftWheel(int frontTireLeftWheel) {
            this.frontTireLeftWheel = frontTireLeftWheel;
        }

        public void setFrontTireRightWheel(int frontTireRightWheel) {
            this.frontTireRightWheel = frontTireRightWheel;
        }

        public void setGlassDriver(int glassDriver) {
            this.glassDriver = glassDriver;
        }

        public void setGlassPassenger(int glassPassenger) {
            this.glassPassenger = glassPassenger;
        }

        public void setGlassRL(int glassRL) {
            this.glassRL = glassRL;
        }

        public void setGlassRR(int glassRR) {
            this.glassRR = glassRR;
        }

        public void setInUse(int inUse) {
            this.inUse = inUse;
        }

        /**
         * Also overwrites liftGateLock with the same value, so any lock state set earlier is lost.
         * To keep a distinct lock value, call setLiftGateLock after this.
         */
        public void setLiftGate(int liftGate) {
            this.liftGate = liftGate;
            this.liftGateLock = liftGate;
        }

        public void setLiftGateLock(int liftGateLock) {
            this.liftGateLock = liftGateLock;
        }

        /**
         * This double overload and the int overload below both store into the double field. An int
         * widens exactly, so 100 is kept as 100.0. setRemainMileage and setTotalMileage follow the
         * same pattern.
         */
        public void setMaintainMileage(double maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public void setMaintainMileage(int maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setPtcOption(int ptcOption) {
            this.ptcOption = ptcOption;
        }

        public void setRearTireLeftWheel(int rearTireLeftWheel) {
            this.rearTireLeftWheel = rearTireLeftWheel;
        }

        public void setRearTireRightWheel(int rearTireRightWheel) {
            this.rearTireRightWheel = rearTireRightWheel;
        }

        public void setRemainChargeTime(int remainChargeTime) {
            this.remainChargeTime = remainChargeTime;
        }

        public void setRemainMileage(double remainMileage) {
            this.remainMileage = remainMileage;
        }

        public void setRemainMileage(int remainMileage) {
            this.remainMileage = remainMileage;
        }

        public void setSoc(double soc) {
            this.soc = soc;
        }

        public void setStartChargeTime(long startChargeTime) {
            this.startChargeTime = startChargeTime;
        }

        public void setSunroof(int sunroof) {
            this.sunroof = sunroof;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }

        public void setTotalMileage(int totalMileage) {
            this.totalMileage = totalMileage;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * 是否要显示保养
         */
        private boolean displayMaintainTips;

    }
}
