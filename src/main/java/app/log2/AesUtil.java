/*
 * Encrypts and decrypts text with AES, keyed by a passphrase. The passphrase is MD5-hashed, and
 * the middle 16 hex characters of that digest become a 16-byte AES key. Ciphertext travels as
 * Base64 text. encrypt and decrypt derive the key the same way, so text encrypted with one
 * passphrase only decrypts with that same passphrase.
 */
package app.log2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil  {
    public static String decrypt(String md5Str, String encrypted) throws Exception {
        try {
            // The 16 hex characters are used as their UTF-8 bytes, which gives a 128-bit key.
            // Cipher "AES" uses the provider's default mode and padding, and these must match the
            // other side.
            SecretKeySpec secretKeySpec = new SecretKeySpec(md5Hex16(md5Str).getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64Codec.decode(encrypted)), "UTF-8");
        } catch (Throwable th) {
        	 // Any failure, such as malformed Base64 or a wrong key, is logged and rethrown as a
        	 // checked Exception that wraps the cause.
        	 Logger.error("AesUtil", "AES解密失败" + th.toString());
            throw new Exception("AES解密失败，请核对加密算法与原文是否对应!!", th);
        }
    }
    public static String encrypt(String md5Str, String plain) throws Exception {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(md5Hex16(md5Str).getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] doFinal = instance.doFinal(plain.getBytes("UTF-8"));
            return  Base64Codec.encode(doFinal);
        } catch (Throwable th) {
        	 Logger.error("AesUtil", "AES加密失败" + th.toString());
            throw new Exception("AES加密失败", th);
        }
    }
    public static final String md5Hex16(String text) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255. Values under 16 get a
                // leading zero, so each byte becomes exactly two digits and the string is 32
                // characters.
                int value = digest[i];
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            // Keeps characters 8 to 23 of the hex digest, which are digest bytes 4 through 11.
            return stringBuffer.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
   

}
