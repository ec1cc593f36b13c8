/*
 * Converts between Base64 text and raw bytes by delegating to Base64Codec.
 */
package app.common;

import app.log2.Base64Codec;

public class CodecUtils {

	public static byte[] toBytes(String s) {
		return Base64Codec.decode(s);
	}

	public static String bytesToString(byte[] b) {
		return Base64Codec.encode(b);
	}
}
