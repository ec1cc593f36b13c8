package ble;

/**
 * UUIDs that BluetoothService works with: the key service, the client characteristic
 * configuration descriptor, and the two characteristics whose values are passed on as bare hex.
 */
public class GattAttributes {

    public static final String DEFAULT_UUID = BleUuids.SERVICE_UUID;
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    public static final String HEX_CHARACTERISTIC = BleUuids.NOTIFY_UUID;
    public static final String HEX_CHARACTERISTIC_2 = BleUuids.INDICATE_UUID;
}
