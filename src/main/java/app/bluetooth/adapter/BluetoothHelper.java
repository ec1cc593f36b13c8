/*
 * A lazily created singleton that wraps the default Bluetooth adapter. Each method looks the
 * adapter up again and treats a missing adapter as "no" or "failed".
 */
package app.bluetooth.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * The phone's Bluetooth adapter: whether there is one, whether it is on, and turning it on.
 */
public class BluetoothHelper {

    /**
     * Volatile, so the double-checked locking below never hands another thread a half-built
     * instance.
     */
    private static volatile BluetoothHelper instance;

    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressLint("MissingPermission")
    public boolean enable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Gives false on a phone with no adapter, and otherwise returns the adapter's own answer
        // to the request to turn on.
        return adapter != null && adapter.enable();
    }
}
