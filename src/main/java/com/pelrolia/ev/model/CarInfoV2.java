/*
 * Mutable response holder that pairs a result code and message with a DataBean of vehicle status
 * values. Each status is a plain int with a getter and setter, and nothing checks or converts the
 * stored values. data stays null until it is set, so callers need a null check before reading any
 * state.
 */
package com.pelrolia.ev.model;

public class CarInfoV2 {

    /**
     * Null until setData runs, so reading fields through getData without a check can throw.
     */
    private DataBean data;
    /**
     * Starts at 0 when never assigned.
     */
    private int resultCode;
    private String resultMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Holds nine independent int status fields. Unset fields read as 0, so an unset field cannot
     * be told apart from an explicit 0.
     */
    public static class DataBean {

        /**
         * Window state is one int shared by all windows, unlike the doors, which each have their
         * own field.
         */
        private int carWindowState;
        /**
         * Tail gate lock state and tail gate state are kept as separate values.
         */
        private int electricTailGateLockState;
        private int electricTailGateState;
        /**
         * Each of the four doors has its own field, so mixed states such as one door 1 and the
         * rest 0 can be stored.
         */
        private int frontLeftDoorState;
        private int frontRightDoorState;
        private int rearLeftDoorState;
        private int rearRightDoorState;
        private int skylightStateForApp;
        /**
         * An int like the other states. This holder applies no unit, scale or range.
         */
        private int tirePressure;

        public int getCarWindowState() {
            return carWindowState;
        }

        public void setCarWindowState(int carWindowState) {
            this.carWindowState = carWindowState;
        }

        public int getElectricTailGateLockState() {
            return electricTailGateLockState;
        }

        public void setElectricTailGateLockState(int electricTailGateLockState) {
            this.electricTailGateLockState = electricTailGateLockState;
        }

        public int getElectricTailGateState() {
            return electricTailGateState;
        }

        public void setElectricTailGateState(int electricTailGateState) {
            this.electricTailGateState = electricTailGateState;
        }

        public int getFrontLeftDoorState() {
            return frontLeftDoorState;
        }

        public void setFrontLeftDoorState(int frontLeftDoorState) {
            this.frontLeftDoorState = frontLeftDoorState;
        }

        public int getFrontRightDoorState() {
            return frontRightDoorState;
        }

        public void setFrontRightDoorState(int frontRightDoorState) {
            this.frontRightDoorState = frontRightDoorState;
        }

        public int getRearLeftDoorState() {
            return rearLeftDoorState;
        }

        public void setRearLeftDoorState(int rearLeftDoorState) {
            this.rearLeftDoorState = rearLeftDoorState;
        }

        public int getRearRightDoorState() {
            return rearRightDoorState;
        }

        public void setRearRightDoorState(int rearRightDoorState) {
            this.rearRightDoorState = rearRightDoorState;
        }

        public int getSkylightStateForApp() {
            return skylightStateForApp;
        }

        public void setSkylightStateForApp(int skylightStateForApp) {
            this.skylightStateForApp = skylightStateForApp;
        }

        /**
         * Returns the stored int unchanged, with no range check.
         */
        public int getTirePressure() {
            return tirePressure;
        }

        public void setTirePressure(int tirePressure) {
            this.tirePressure = tirePressure;
        }
    }
}
