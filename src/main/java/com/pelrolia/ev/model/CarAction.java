/*
 * Mutable holder for a response made of a result code, a message and a DataBean payload. DataBean
 * holds one int per remote vehicle action, a materialNo string, a needAwakeTbox flag and a list of
 * OnlineAction entries. Each OnlineAction can hold SubFunctionsBean entries, whose own
 * subFunctions is untyped, so typed nesting ends at the second level. The accessors only store and
 * return references, so every list and nested object is shared with whoever set it or read it.
 */
package com.pelrolia.ev.model;

import java.util.List;

public class CarAction {

    /**
     * Stays null until setData is called, so callers must check it before reading action fields.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set. The code here gives no meaning to any value.
     */
    private int resultCode;
    /**
     * Null until set. It is kept alongside resultCode, and neither one is checked against the
     * other.
     */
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
     * Flat holder of per-action integers and shared flags. Every int field starts at 0, the
     * boolean at false, and the String and List at null. Its getters and setters perform no checks
     * or conversions.
     */
    public static class DataBean {

        /**
         * The air conditioner fields are separate ints, one per action. Nothing links them, so any
         * combination of values can be stored.
         */
        private int airConditionerAuto;
        private int airConditionerDefrost;
        private int airConditionerHeating;
        private int airConditionerOff;
        private int airConditionerOpen;
        private int airConditionerRefrigeration;
        private int airConditionerSwitch;
        /**
         * The window open and close values are independent fields, not one toggle.
         */
        private int carWindowClose;
        private int carWindowOpen;
        /**
         * The only String among the action fields. It is null unless set.
         */
        private String materialNo;
        /**
         * Starts false. This is the only boolean in the payload.
         */
        private boolean needAwakeTbox;
        private int openFlash;
        private int openFlashHonking;
        private int openHonking;
        /**
         * The set and set-or-cancel values are separate fields with separate accessors.
         */
        private int rechargeReservationSet;
        private int rechargeReservationSetOrCancel;
        private int safetyLockClose;
        private int safetyLockOpen;
        private int skylightClose;
        private int skylightOpen;
        private int startOrStopRecharge;
        private int trunkOpen;
        /**
         * Holds the dynamic list of action entries. It is null unless set, and it can be empty.
         */
        private List<OnlineAction> functions;

        public int getAirConditionerAuto() {
            return airConditionerAuto;
        }

        public void setAirConditionerAuto(int airConditionerAuto) {
            this.airConditionerAuto = airConditionerAuto;
        }

        public int getAirConditionerDefrost() {
            return airConditionerDefrost;
        }

        public void setAirConditionerDefrost(int airConditionerDefrost) {
            this.airConditionerDefrost = airConditionerDefrost;
        }

        public int getAirConditionerHeating() {
            return airConditionerHeating;
        }

        public void setAirConditionerHeating(int airConditionerHeating) {
            this.airConditionerHeating = airConditionerHeating;
        }

        public int getAirConditionerOff() {
            return airConditionerOff;
        }

        public void setAirConditionerOff(int airConditionerOff) {
            this.airConditionerOff = airConditionerOff;
        }

        public int getAirConditionerOpen() {
            return airConditionerOpen;
        }

        public void setAirConditionerOpen(int airConditionerOpen) {
            this.airConditionerOpen = airConditionerOpen;
        }

        public int getAirConditionerRefrigeration() {
            return airConditionerRefrigeration;
        }

        public void setAirConditionerRefrigeration(int airConditionerRefrigeration) {
            this.airConditionerRefrigeration = airConditionerRefrigeration;
        }

        public int getAirConditionerSwitch() {
            return airConditionerSwitch;
        }

        public void setAirConditionerSwitch(int airConditionerSwitch) {
            this.airConditionerSwitch = airConditionerSwitch;
        }

        public int getCarWindowClose() {
            return carWindowClose;
        }

        public void setCarWindowClose(int carWindowClose) {
            this.carWindowClose = carWindowClose;
        }

        public int getCarWindowOpen() {
            return carWindowOpen;
        }

        public void setCarWindowOpen(int carWindowOpen) {
            this.carWindowOpen = carWindowOpen;
        }

        public String getMaterialNo() {
            return materialNo;
        }

        public void setMaterialNo(String materialNo) {
            this.materialNo = materialNo;
        }

        /**
         * Follows the is-prefix getter form used for booleans, unlike the other getters here.
         */
        public boolean isNeedAwakeTbox() {
            return needAwakeTbox;
        }

        public void setNeedAwakeTbox(boolean needAwakeTbox) {
            this.needAwakeTbox = needAwakeTbox;
        }

        public int getOpenFlash() {
            return openFlash;
        }

        public void setOpenFlash(int openFlash) {
            this.openFlash = openFlash;
        }

        public int getOpenFlashHonking() {
            return openFlashHonking;
        }

        public void setOpenFlashHonking(int openFlashHonking) {
            this.openFlashHonking = openFlashHonking;
        }

        public int getOpenHonking() {
            return openHonking;
        }

        public void setOpenHonking(int openHonking) {
            this.openHonking = openHonking;
        }

        public int getRechargeReservationSet() {
            return rechargeReservationSet;
        }

        public void setRechargeReservationSet(int rechargeReservationSet) {
            this.rechargeReservationSet = rechargeReservationSet;
        }

        public int getRechargeReservationSetOrCancel() {
            return rechargeReservationSetOrCancel;
        }

        public void setRechargeReservationSetOrCancel(int rechargeReservationSetOrCancel) {
            this.rechargeReservationSetOrCancel = rechargeReservationSetOrCancel;
        }

        public int getSafetyLockClose() {
            return safetyLockClose;
        }

        public void setSafetyLockClose(int safetyLockClose) {
            this.safetyLockClose = safetyLockClose;
        }

        public int getSafetyLockOpen() {
            return safetyLockOpen;
        }

        public void setSafetyLockOpen(int safetyLockOpen) {
            this.safetyLockOpen = safetyLockOpen;
        }

        public int getSkylightClose() {
            return skylightClose;
        }

        public void setSkylightClose(int skylightClose) {
            this.skylightClose = skylightClose;
        }

        public int getSkylightOpen() {
            return skylightOpen;
        }

        public void setSkylightOpen(int skylightOpen) {
            this.skylightOpen = skylightOpen;
        }

        public int getStartOrStopRecharge() {
            return startOrStopRecharge;
        }

        public void setStartOrStopRecharge(int startOrStopRecharge) {
            this.startOrStopRecharge = startOrStopRecharge;
        }

        public int getTrunkOpen() {
            return trunkOpen;
        }

        public void setTrunkOpen(int trunkOpen) {
            this.trunkOpen = trunkOpen;
        }

        /**
         * Returns the stored list itself. Changes the caller makes to it show up in this object.
         */
        public List<OnlineAction> getFunctions() {
            return functions;
        }

        /**
         * Stores the given reference without copying it, so a null argument leaves the list null.
         */
        public void setFunctions(List<OnlineAction> functions) {
            this.functions = functions;
        }

        /**
         * One action entry described by desc, id, key and value strings, with a typed list of
         * sub-entries. All of its fields are Strings, so any numeric meaning must be parsed by the
         * caller.
         */
        public static class OnlineAction {

            private String desc;
            private String id;
            private String key;
            private String value;
            private String openValue;
            private String closeValue;
            /**
             * Holds the second level of entries. It is null unless set.
             */
            private List<SubFunctionsBean> subFunctions;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Returns the live list, not a copy.
             */
            public List<SubFunctionsBean> getSubFunctions() {
                return subFunctions;
            }

            public void setSubFunctions(List<SubFunctionsBean> subFunctions) {
                this.subFunctions = subFunctions;
            }

            /**
             * Sub-entry with the same string fields as its parent entry, plus getters and setters
             * for openValue and closeValue. Its subFunctions is a plain Object, so any deeper
             * level must be cast by the caller.
             */
            public static class SubFunctionsBean {

                private String desc          ;
            private String id;
            private String key          ;
            private String value;
            /**
             * openValue and closeValue are plain strings, with no check that they differ or that
             * either one matches value.
             */
            private String openValue;
            private String closeValue;
            /**
             * Typed as Object, so whatever it holds is kept without any structure being enforced.
             */
            private Object subFunctions  ;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getOpenValue() {
                return openValue;
            }

            public void setOpenValue(String openValue) {
                this.openValue = openValue;
            }

            public String getCloseValue() {
                return closeValue;
            }

            public void setCloseValue(String closeValue) {
                this.closeValue = closeValue;
            }

            /**
             * Callers must check the runtime type before using the result, because any object or
             * null can come back.
             */
            public Object getSubFunctions() {
                return subFunctions;
            }

            public void setSubFunctions(Object subFunctions) {
                this.subFunctions = subFunctions;
            }

            }
        }


    }
}
