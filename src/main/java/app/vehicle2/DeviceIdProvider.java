/*
 * Returns a device identifier, trying DeviceUtils' unique id, then the MAC address, then
 * manufacturer plus model plus ABIs; any exception or empty result falls back to a fixed constant,
 * so the result is never empty.
 */
package app.vehicle2;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceIdProvider {

    public static String getDeviceSn() {
        String deviceId = "";
        try {
            deviceId = DeviceUtils.getUniqueDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getMacAddress();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceUtils.getManufacturer() + DeviceUtils.getModel() + DeviceUtils.getABIs();
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "lion_sdk_phone_unique_sn";
        }
        return deviceId;
    }

}
