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

	public static String encrypted;
	public static String decrypted;

	/**
	 * 解密
	 */
	public static String decrypt(String tokenkey, String str) {
		try {
			byte[] tempKey = CryptoUtils.deriveKey(tokenkey).getBytes("UTF-8");
			SecretKeySpec localSecretKeySpec = new SecretKeySpec(tempKey,"AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, localSecretKeySpec);
			byte[] data1 = cipher.doFinal(CodecUtils.toBytes(str));
			decrypted =  new String(data1,"UTF-8");
		} catch (Throwable localThrowable) {
			decrypted = null;
			localThrowable.printStackTrace();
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
			Cipher localCipher = Cipher.getInstance("AES");
			localCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			byte[] data1 = localCipher.doFinal(str.getBytes("UTF-8"));
			encrypted = CodecUtils.bytesToString(data1);
		} catch (Throwable localThrowable) {
			encrypted = null;
			localThrowable.printStackTrace();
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
	public static final String deriveKey(String paramString) {
		//MessageDigest类：java.security.MessageDigest类为应用程序提供信息摘要算法的功能
		String result = null;
		try {
			StringBuffer tempStr = new StringBuffer();
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes());
			byte[] arrayOfByte = localMessageDigest.digest();
			for (int i = 0; i < arrayOfByte.length; ++i) {
				int j = arrayOfByte[i];
				if (j < 0) {
					j += 256;
				}
				if (j < 16) {
					tempStr.append("0");
				}
				tempStr.append(Integer.toHexString(j));
			}
			result = tempStr.toString().substring(8, 24);
		} catch (Exception localThrowable) {
			localThrowable.printStackTrace();
		}
		return result;
	}
}
