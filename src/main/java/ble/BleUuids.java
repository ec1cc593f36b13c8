package ble;

/**
 * The BLE key's GATT service and characteristics (lower-case, as BluetoothGattService/
 * BluetoothGattCharacteristic.getUuid().toString() gives them). The vehicle's own values are not
 * in this tree; these are the ones the key's stand-in peripheral offers.
 */
public class BleUuids {

    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String READ_UUID = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static final String INDICATE_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
}
