package app.ble.rssi;

import android.util.SparseArray;

/**
 * The manufacturer-specific data of a BLE advertisement: AD structures of type 0xFF, keyed by the
 * little-endian company id that starts each of them.
 */
public class ScanRecord {

    private final SparseArray<byte[]> manufacturerSpecificData;

    private ScanRecord(SparseArray<byte[]> manufacturerSpecificData) {
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    /**
     * Walks the length-type-value structures up to the first zero length. Returns null when a
     * structure runs past the end of the record.
     */
    public static ScanRecord parse(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        SparseArray<byte[]> data = new SparseArray<>();
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index++] & 0xFF;
            if (length == 0) {
                break;
            }
            if (index + length > scanRecord.length) {
                return null;
            }
            int type = scanRecord[index] & 0xFF;
            if (type == 0xFF && length >= 3) {
                int companyId = ((scanRecord[index + 2] & 0xFF) << 8) | (scanRecord[index + 1] & 0xFF);
                byte[] value = new byte[length - 3];
                System.arraycopy(scanRecord, index + 3, value, 0, value.length);
                data.put(companyId, value);
            }
            index += length;
        }
        return new ScanRecord(data);
    }
}
