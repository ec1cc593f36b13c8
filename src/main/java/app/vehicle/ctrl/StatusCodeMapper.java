/*
 * Turns raw string fields of a VehicleStatusBean into a three-state int: 1 for on, 0 for off and
 * -1 for unknown or empty. Each getter reads one field and maps its string codes.
 * CtrlHelper.isCtrlSupported uses getFeatureState and getAutoSwitchState to decide support per
 * model. Every method reads statusBean without a null check, so callers must pass a non-null bean.
 */
package app.vehicle.ctrl;

import android.text.TextUtils;

import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import app.vehicle2.VehicleStatusUtils;

public class StatusCodeMapper {
    /**
     * Derives several feature codes from the single anynetModel field. 00631 is on for "1", 00630
     * for "2", and both 00657 and 00723 for "3", so only one of these groups can report 1 at a
     * time. Unknown feature codes and an empty anynetModel give -1.
     */
    public static int getFeatureState(String featureCode, VehicleStatusBean statusBean) {
        String anynetModel = statusBean.anynetModel;
        if (TextUtils.isEmpty(anynetModel)) {
            return -1;
        }
        switch (featureCode) {
            case "00631":
                return "1".equals(anynetModel) ? 1 : 0;
            case "00630":
                return "2".equals(anynetModel) ? 1 : 0;
            case "00657":
            case "00723":
                return "3".equals(anynetModel) ? 1 : 0;
            default:
                return -1;
        }
    }

    /**
     * Reports 1 when anynetModel is "1", "2" or "3", 0 for any other non-empty value, and -1 when
     * it is empty.
     */
    public static int getAnynetModelState(VehicleStatusBean statusBean) {
        String anynetModel = statusBean.anynetModel;
        if (TextUtils.isEmpty(anynetModel)) {
            return -1;
        }
        if (TextUtils.equals(anynetModel, "1")
                || TextUtils.equals(anynetModel, "2")
                || TextUtils.equals(anynetModel, "3")) {
            return 1;
        }
        return 0;
    }

    /**
     * "1" means on and "2" means off. Any other non-empty value gives -1.
     */
    public static int getAutoSwitchState(VehicleStatusBean statusBean) {
        String autoSwitch = statusBean.autoSwitch;
        if (TextUtils.isEmpty(autoSwitch)) {
            return -1;
        }
        switch (autoSwitch) {
            case "1":
                return 1;
            case "2":
                return 0;
            default:
                return -1;
        }
    }

    /**
     * The mapping is inverted compared with the other fields: "1" gives 0 and "2" gives 1, so a
     * result of 1 means the doorLock field equals "2".
     */
    public static int getDoorLockState(VehicleStatusBean statusBean) {
        String doorLock = statusBean.doorLock;
        if (TextUtils.isEmpty(doorLock)) {
            return -1;
        }
        switch (doorLock) {
            case "1":
                return 0;
            case "2":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Both "0" and "2" count as off, and only "1" counts as on.
     */
    public static int getHeadLightState(VehicleStatusBean statusBean) {
        String leftLampSt = statusBean.headLight;
        if (TextUtils.isEmpty(leftLampSt)) {
            return -1;
        }
        switch (leftLampSt) {
            case "0":
            case "2":
                return 0;
            case "1":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Values "1" through "3" all count as on, and "4" counts as off.
     */
    public static int getTempCirculationState(VehicleStatusBean statusBean) {
        String acCirculationMode = statusBean.tempCirculationMode;
        if (TextUtils.isEmpty(acCirculationMode)) {
            return -1;
        }
        switch (acCirculationMode) {
            case "1":
            case "2":
            case "3":
                return 1;
            case "4":
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Uses the same "1" on, "2" off encoding as getAutoSwitchState.
     */
    public static int getSteeringHeatState(VehicleStatusBean statusBean) {
        String swhHeatSt = statusBean.steeringWheelHeatStatus;
        if (TextUtils.isEmpty(swhHeatSt)) {
            return -1;
        }
        switch (swhHeatSt) {
            case "1":
                return 1;
            case "2":
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Unlike the other methods this never returns -1. It delegates to
     * VehicleStatusUtils.isWindowOpen and gives only 1 or 0.
     */
    public static int isFeatureEnabled(String featureCode, VehicleStatusBean statusBean) {
        return VehicleStatusUtils.isWindowOpen(featureCode, statusBean) ? 1 : 0;
    }
}
