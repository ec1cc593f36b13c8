/*
 * Parses raw BLE advertisement bytes into a ScanRecord and extracts its manufacturer data as hex.
 */
package app.ble.rssi;

import android.util.SparseArray;

public class ScanRecordParser {

    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        return ScanRecord.parse(scanRecord);
    }

    /**
     * Returns null for null or empty input, a null parse, missing manufacturer data or any
     * exception. Otherwise it returns the hex of the entry at index 0, which has the smallest key.
     */
    public static String parseHexPayload(byte[] scanRecord) {
        if (scanRecord != null && scanRecord.length > 0) {
            try {
                ScanRecord parsed = ScanRecord.parse(scanRecord);
                if (parsed == null) {
                    return null;
                } else {
                    SparseArray<byte[]> arr = parsed.getManufacturerSpecificData();
                    return arr != null && arr.size() > 0 ? SdkApi.bytesToHex((byte[])arr.valueAt(0), false) : null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
