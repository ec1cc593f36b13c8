package com.velririx.nativeif;

/**
 * Hex text of the frames going to the key, for the logs: encodeHexStr in lower case,
 * bytesToHexString in upper case. A null array gives "".
 */
public class HexUtil {

    private static final char[] LOWER = "0123456789abcdef".toCharArray();
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    public static String encodeHexStr(byte[] data) {
        return toHex(data, LOWER);
    }

    public static String bytesToHexString(byte[] data) {
        return toHex(data, UPPER);
    }

    private static String toHex(byte[] data, char[] digits) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(digits[(b >> 4) & 0x0F]).append(digits[b & 0x0F]);
        }
        return sb.toString();
    }
}
