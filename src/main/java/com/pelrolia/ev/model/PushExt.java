/*
 * Holds one push message: its text, a vehicle identifier, error text, a control key and a vehicle
 * status snapshot typed as CarStats.DataBean. Values go in through setters and come back through
 * getters unchanged, except getControlKey, which never returns null. The nested DataBean is a flat
 * record of vehicle status fields, each with its own getter and setter, and each holding its Java
 * default until set.
 */
package com.pelrolia.ev.model;

import android.text.TextUtils;

public class PushExt {

    /**推送内容**/
    private String message;
    /**vin**/
    private String vin;
    /**
     * Returned as stored, so it is null unless setErrMsg was called.
     */
    private String errMsg;
    /**
     * Typed as CarStats.DataBean, a separate class from the nested DataBean declared below, so the
     * two must not be confused when changing fields.
     */
    private CarStats.DataBean data;
    //遥控提醒
    private String controlKey;


    /**
     * Maps both null and an empty string to "", so callers get a non-null value; for example, a
     * push with no controlKey yields "" rather than null.
     */
    public String getControlKey() {
        if (TextUtils.isEmpty(controlKey)){
            return "";
        }
        return controlKey;
    }

    /**
     * Returns the same CarStats.DataBean reference passed to setData, or null if none was set.
     */
    public CarStats.DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Unlike getControlKey, message, vin and errMsg are returned without null mapping.
     */
    public String getMessage() {
        return message;
    }

    public String getVin() {
        return vin;
    }

    public void setControlKey(String controlKey) {
        this.controlKey = controlKey;
    }

    public void setData(CarStats.DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Flat status record: ints for switch, door, window and tire states, doubles for mileage and
     * soc, longs for times. No method here checks ranges or meanings, and each field holds 0, 0.0,
     * false or null until its setter runs.
     */
    public static class DataBean {

        /**
         * The only String field here; getModelCode returns null if it was never set.
         */
        private String modelCode;
        /**空调状态**/
        private int acStatus;
        /**空调开关**/
        private int acOption;
        /**
         * An unset chargeStatus reads as 0, so code 0 and missing data look the same to callers;
         * the same holds for every int field in this class.
         */
        private int chargeStatus;
        /**暖风开关**/
        private int ptcOption;
        /**自动按钮**/
        private int autoOption;
        /**除雾开关**/
        private int defrostHead;
        private int defenseMode;
        /**充电枪**/
        private int chargeSpotsState;
        /**剩余充电时间**/
        private int remainChargeTime;
        /**总里程**/
        private double totalMileage;
        /**剩余里程**/
        private double remainMileage;
        /**
         * Stored as a long; this class does no conversion, so units depend on whoever sets it.
         */
        private long startChargeTime;
        /**剩余电池电量**/
        private double soc;
        /**
         * Declared as Object, so callers must check its runtime type before casting.
         */
        private Object controlId;
        /**
         * Boolean, so its getter takes the is-prefix form isDisplayMaintainTips rather than get.
         */
        private boolean displayMaintainTips;
        private double maintainMileage;
        private long updateTime;
        private int tfStats;
        /**
         * One int per door; the RL and RR suffixes match the glass fields and the getter names, so
         * keep them in step when adding or renaming.
         */
        private int doorDriver;
        private int doorPassenger;
        private int doorRL;
        private int doorRR;
        private int glassDriver;
        private int glassPassenger;
        private int glassRL;
        private int glassRR;
        private int sunroof;
        private int liftGate;
        /**
         * Four tire fields with separate getters and setters; nothing here groups or compares
         * them.
         */
        private int frontTireLeftWheel;
        private int rearTireLeftWheel;
        private int frontTireRightWheel;
        private int rearTireRightWheel;
        /**
         * Distinct from acStatus above; getAcStatus and getAccStatus differ by one letter, so
         * check which one a caller needs.
         */
        private int accStatus;

        public int getAcOption() {
            return acOption;
        }

        public int getAcStatus() {
            return acStatus;
        }

        public int getAccStatus() {
            return accStatus;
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

        public int getLiftGate() {
            return liftGate;
        }

        public double getMaintainMileage() {
            return maintainMileage;
        }

        public String getModelCode() {
            return modelCode;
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

        public double getRemainMileage() {
            return remainMileage;
        }

        /**
         * Returns soc as a double with no rounding or clamping.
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

        public double getTotalMileage() {
            return totalMileage;
        }

        public int getTfStats() {
            return tfStats;
        }

        /**
         * updateTime is returned as stored; no comparison with startChargeTime or the current time
         * is made here.
         */
        public long getUpdateTime() {
            return updateTime;
        }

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

        public void setAutoOption(int autoOption) {
            this.autoOption = autoOption;
        }

        public void setChargeSpotsState(int chargeSpotsState) {
            this.chargeSpotsState = chargeSpotsState;
        }

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        /**
         * Accepts any object, including null, and stores the reference as given.
         */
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

        public void setLiftGate(int liftGate) {
            this.liftGate = liftGate;
        }

        public void setMaintainMileage(double maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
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

        public void setSoc(double soc) {
            this.soc = soc;
        }

        public void setStartChargeTime(long startChargeTime) {
            this.startChargeTime = startChargeTime;
        }

        public void setSunroof(int sunroof) {
            this.sunroof = sunroof;
        }

        public void setTfStats(int tfStats) {
            this.tfStats = tfStats;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }

        /**
         * Like every setter here it only assigns, so setting fields in any order gives the same
         * result.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
