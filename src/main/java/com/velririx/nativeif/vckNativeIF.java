/*
 * Declares static JNI entry points implemented in the nativevck-lib library. It also offers static
 * helpers that send a byte range over BLE through the BleCommandSender singleton, with an optional
 * write callback.
 */
package com.velririx.nativeif;

import m.r0.a.d.callback.WriteCallback;
import app.ble.connect.BleCommandSender;
import app.log2.Logger;

public class vckNativeIF {

    public final static String TAG = "vckNativeIF";
    static {
        // Runs once when the class is first used, so the library is loaded before any native
        // method can be called. If the library cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("nativevck-lib");
    }

    // 设置本地库要同步的信息
    public native static int InitVck(byte[] keys, byte[] nextKey, byte[] readKey,
                                     String pairKey, String macStr, String vin,
                                     int keyVersion);

    public native static byte[] sendVcmCmd(int cmd, byte[] value, int valueLen);

    // 获取Can 发送值
    public native static byte[] getCanMessageCode(byte[] value, int dlc);

    public native static byte[] getMessageCmdCode(byte[] value, int dlc);

    // VCK KEY生成
    public native static int createVckAuthKey(byte[] keys, int key);

    // VCK 激活
    public native static int activeVckSession(int sessionId);

    public native static int createVckCmdKey(byte[] keys, int key);

    // VCK 激活BLE
    public native static byte[] activeBleDev(String verifyKey);

    public native static byte[] sbminfoHash(byte[] binData);

    public native static byte[] sha256hash(byte[] binData);

    public native static byte[] aescbcDecrypt(byte[] binData, byte[] keys, byte[] nextKey);

    public native static byte[] aescbcDecodeSAck(byte[] binData, byte[] keys, byte[] nextKey);

    /**
     * Convenience overload that sends with no write callback.
     */
    public static void sendToBleCharacValue(byte[] data, int offset, int length) {

        sendToBleCharacValue(data,offset,length,null);

    }

    public static void sendToBleCharacValue(byte[] data, int offset, int length,WriteCallback callback) {

        // Only the first byte is logged, and only when data is non-empty. Null or empty arrays
        // skip the log but are still passed to sendCommand.
        if (data != null && data.length > 0) {
            Logger.log("vckNativeIF 发送(" + data[0] + ")", false);
        }
        // offset and length inside data are handed on unchanged.
        BleCommandSender.getInstance().sendCommand(data, offset, length,callback);
    }
}
