package callback;

/**
 * The phone's Bluetooth adapter turned on or off.
 */
public interface StateListener {

    void onBluetoothOn();

    void onBluetoothOff();
}
