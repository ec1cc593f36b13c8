/*
 * Static wrappers that turn byte arrays into Base64 text and back, using Apache Commons Codec.
 */
package app.log2;

/**
 * Base64字节串系列化和反系列化
 */
public class Base64Codec {

	/**
	 * Base64字节码编码
	 */
	public static String encode(byte[] bytes) {
		return org.apache.commons.codec.binary.Base64.encodeBase64String(bytes);
	}

	/**
	 * Base64字节码解码
	 */
	public static byte[] decode(String str) {
		return org.apache.commons.codec.binary.Base64.decodeBase64(str);
	}

}
