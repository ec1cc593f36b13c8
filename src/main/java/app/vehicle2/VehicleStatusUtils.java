/*
 * Turns string status codes from VehicleStatusBean into display labels and boolean checks. Each
 * method compares a code with fixed strings, so null, empty and unknown values fall to "--" or
 * false. The one exception is isNonZero, where null counts as nonzero. Methods that take the bean
 * read its fields without a null check.
 */
package app.vehicle2;

import android.text.TextUtils;

import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

public class VehicleStatusUtils {
    /**
     * Codes "1" and "2" map to the two fixed labels, and anything else, including null, maps to
     * "--".
     */
    public static String getHandBrakeText(VehicleStatusBean status) {
        String value = status.handBreak;
        return "1".equals(value) ? "已驻车" : "2".equals(value) ? "未驻车" : "--";
    }

    /**
     * Switches on the hash and then confirms with equals; 51 is the hashCode of "3". c keeps the
     * sentinel 65535 when nothing matches, which leads to false, so the result equals
     * "3".equals(value).
     */
    public static boolean isStateThree(String value) {
        if (!TextUtils.isEmpty(value)) {
            char c = 65535;
            switch (value.hashCode()) {
                case 51:
                    if (value.equals("3")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Null, empty and "-1" all display as "--", and every other value is shown unchanged.
     */
    public static String displayValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        return TextUtils.equals("-1", value) ? "--" : value;
    }

    public static boolean isOn(String value) {
        return "1".equals(value);
    }

    /**
     * For S51-series and Sh52 models only lfbfWind and rhbfWind are checked; other models also
     * check lfatWind and rhatWind.
     */
    public static boolean isWindowOpen(String modelCode, VehicleStatusBean status) {
        return VehicleModels.isS51Series(modelCode) || VehicleModels.isSh52Model(modelCode) ? isNonZero(status.lfbfWind) || isNonZero(status.rhbfWind) : anyWindowOpen(status.lfbfWind, status.rhbfWind, status.lfatWind, status.rhatWind);
    }

    public static boolean anyWindowOpen(String lfbf, String rhbf, String lfat, String rhat) {
        return isNonZero(lfbf) || isNonZero(rhbf) || isNonZero(lfat) || isNonZero(rhat);
    }

    public static boolean isAutoSwitchOn(VehicleStatusBean status) {
        return TextUtils.equals(status.autoSwitch, "1");
    }

    public static boolean isStatusFour(String value) {
        return "4".equals(value);
    }

    public static boolean isActiveState(String value) {
        return "1".equals(value) || "2".equals(value);
    }

    public static boolean isEnabledFlag(String value) {
        return "1".equals(value);
    }

    public static boolean isLockedState(String value) {
        return TextUtils.equals("2", value) || TextUtils.equals("4", value);
    }

    public static boolean isStatusCodeThree(String value) {
        return TextUtils.equals("3", value);
    }

    public static boolean isOffOrOn(String value) {
        return TextUtils.equals("0", value) || TextUtils.equals("1", value);
    }

    /**
     * True only when engineSts is "1" and handBreak is "2".
     */
    public static boolean isEngineRunningAndParked(VehicleStatusBean status) {
        return isEnabledFlag(status.engineSts) && "2".equals(status.handBreak);
    }

    /**
     * Null and empty count as nonzero, so a missing window field reads as open; for example,
     * isNonZero(null) is true.
     */
    public static boolean isNonZero(String value) {
        return !"0".equals(value);
    }
}
