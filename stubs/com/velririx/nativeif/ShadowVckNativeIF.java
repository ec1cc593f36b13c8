// Stand-in for the key vendor's native library libnativevck-lib (System.loadLibrary in vckNativeIF),
// which can't be had: a Robolectric shadow of vckNativeIF's native methods, registered in
// robolectric.properties. Frames go to the car in plain form on the channels the auth steps
// use (2 'A' auth, 3 'S' session, 4 'C' command) through vckNativeIF.sendToBleCharacValue, and
// the car's frames come back as they are; the hash and the key decryption are real.
package com.velririx.nativeif;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(className = "com.velririx.nativeif.vckNativeIF", isInAndroidSdk = false)
public class ShadowVckNativeIF {

    private static byte[] sessionKey;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int InitVck(byte[] keys, byte[] nextKey, byte[] readKey, String pairKey, String macStr, String vin, int keyVersion) {
        sessionKey = null;
        return 0;
    }

    @Implementation
    protected static int createVckAuthKey(byte[] keys, int key) {
        send(Arrays.copyOf(keys, key), 2);
        return 0;
    }

    @Implementation
    protected static int activeVckSession(int sessionId) {
        send(new byte[]{(byte) sessionId}, 3);
        return 0;
    }

    @Implementation
    protected static int createVckCmdKey(byte[] keys, int key) {
        sessionKey = Arrays.copyOf(keys, key);
        return 0;
    }

    @Implementation
    protected static byte[] sendVcmCmd(int cmd, byte[] value, int valueLen) {
        byte[] frame = Arrays.copyOf(value, valueLen);
        send(frame, 4);
        return frame;
    }

    @Implementation
    protected static byte[] getCanMessageCode(byte[] value, int dlc) {
        return Arrays.copyOf(value, dlc);
    }

    @Implementation
    protected static byte[] getMessageCmdCode(byte[] value, int dlc) {
        return sessionKey == null ? null : Arrays.copyOf(value, dlc);
    }

    @Implementation
    protected static byte[] sha256hash(byte[] binData) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(binData);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Implementation
    protected static byte[] aescbcDecrypt(byte[] binData, byte[] keys, byte[] nextKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys, "AES"), new IvParameterSpec(nextKey));
            return cipher.doFinal(binData);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static void send(byte[] frame, int channel) {
        try {
            Class.forName("com.velririx.nativeif.vckNativeIF")
                    .getMethod("sendToBleCharacValue", byte[].class, int.class, int.class)
                    .invoke(null, frame, 0, channel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
