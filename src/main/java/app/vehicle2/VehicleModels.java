/*
 * Classifies vehicle type strings with exact, null-tolerant TextUtils.equals: two codes count as
 * the S51 series and one as SH52.
 */
package app.vehicle2;

import android.text.TextUtils;

public class VehicleModels {

    public static boolean isS51Series(String vehicleType) {
        return TextUtils.equals(vehicleType, "S51EV-MEI") || TextUtils.equals(vehicleType, "S51EV-2023");
    }

    public static boolean isSh52Model(String vehicleType) {
        return TextUtils.equals(vehicleType, "SH52EV");
    }
}
