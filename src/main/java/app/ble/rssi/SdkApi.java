/*
 * Converts bytes to hex text and starts bonding with a device. Both helpers are static and keep no
 * state.
 */
package app.ble.rssi;

import android.bluetooth.BluetoothDevice;

/**
 * Small BLE helpers shared by the key SDK's parsers and receivers.
 */
public class SdkApi {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        char[] digits = upperCase ? HEX_UPPER : HEX_LOWER;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign bits of negative bytes: 0xFF gives digits 15
            // and 15, so {0x0A, (byte) 0xFF} becomes "0aff", or "0AFF" in upper case.
            sb.append(digits[(b >> 4) & 0x0F]).append(digits[b & 0x0F]);
        }
        return sb.toString();
    }

    public static boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }
}
