package app.ble.rssi;

import android.bluetooth.BluetoothAdapter;

/**
 * Whether the phone can take RSSI readings from the car now: it has a Bluetooth adapter and the
 * adapter is on.
 */
public class RssiListener {

    public static boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
