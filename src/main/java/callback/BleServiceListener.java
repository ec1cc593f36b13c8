package callback;

/**
 * Debug record of the RSSI values read on the link and seen while scanning.
 */
public interface BleServiceListener {

    void onConnectedRssi(int rssi);

    void onScanRssi(int rssi);
}
