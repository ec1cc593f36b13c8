/*
 * Exposes the device brand and model strings from android.os.Build.
 */
package app.ble.rssi;

import android.os.Build;

public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
