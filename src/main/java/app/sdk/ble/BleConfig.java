/*
 * Holder for one car's BLE scan settings, as read and written by AbsBleDetector.
 */
package app.sdk.ble;

import android.bluetooth.le.ScanFilter;

public final class BleConfig {
    public String carUuid;

    public String customData;
    public int rssi;
    public ScanFilter scanFilter;
    public String carTypeCode;
}
