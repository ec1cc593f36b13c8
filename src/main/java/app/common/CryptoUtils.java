/*
 * Encrypts and decrypts strings with AES, using a 16-character key derived from a caller-supplied
 * token by MD5, and carries ciphertext as Base64 text through CodecUtils. encrypt and decrypt each
 * store their latest result in a shared static field before returning it, so concurrent callers
 * share those fields. Any failure is printed and yields null rather than an exception.
 */
package app.common;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密工具类
 * Crypto 通常表示与密码学（cryptography）或加密（encryption）相关的内容
 *
 */
public class CryptoUtils {

	/**
	 * Last result of encrypt; null after a failed call.
	 */
	public static String encrypted;
	/**
	 * Last result of decrypt; null after a failed call.
	 */
	public static String decrypted;

	/**
	 * 解密
	 */
	public static String decrypt(String tokenkey, String str) {
		try {
			// The 16 hex characters from deriveKey become 16 UTF-8 bytes, which gives a 128-bit
			// AES key; a null key from deriveKey throws here and is caught below.
			byte[] tempKey = CryptoUtils.deriveKey(tokenkey).getBytes("UTF-8");
			SecretKeySpec secretKeySpec = new SecretKeySpec(tempKey,"AES");
			// "AES" without mode or padding uses the provider's default transformation, so both
			// sides must run on compatible providers.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] data1 = cipher.doFinal(CodecUtils.toBytes(str));
			decrypted =  new String(data1,"UTF-8");
		} catch (Throwable e) {
			decrypted = null;
			e.printStackTrace();
		}
		return decrypted;
	}

	/**
	 * 加密
	 */
	public static String encrypt(String tokenkey, String str) {
		try {
			byte[] tempKey = CryptoUtils.deriveKey(tokenkey).getBytes("UTF-8");
			SecretKeySpec secretKeySpec = new SecretKeySpec(tempKey, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			byte[] data1 = cipher.doFinal(str.getBytes("UTF-8"));
			encrypted = CodecUtils.bytesToString(data1);
		} catch (Throwable e) {
			encrypted = null;
			e.printStackTrace();
		}
		return encrypted;
	}

	public static final String encryptPublic(String tokenkey, String str) {
		return encrypt(tokenkey, str);
	}

	public static final String decryptPublic(String tokenkey, String str) {
		return decrypt(tokenkey, str);
	}

	/**
	 * 获取加密密钥
	 */
	public static final String deriveKey(String tokenkey) {
		//MessageDigest类：java.security.MessageDigest类为应用程序提供信息摘要算法的功能
		String result = null;
		try {
			StringBuffer tempStr = new StringBuffer();
			// Hashes the token with MD5 and renders the 16-byte digest as 32 lowercase hex
			// characters; each signed byte is shifted into 0..255, for example -3 becomes 253 and
			// prints "fd", and values below 16 get a leading zero, so 5 prints "05".
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(tokenkey.getBytes());
			byte[] digest = messageDigest.digest();
			for (int i = 0; i < digest.length; ++i) {
				int j = digest[i];
				if (j < 0) {
					j += 256;
				}
				if (j < 16) {
					tempStr.append("0");
				}
				tempStr.append(Integer.toHexString(j));
			}
			// Keeps the hex characters at positions 8 to 23, the middle 16 of the 32.
			result = tempStr.toString().substring(8, 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
