package app.common;

import app.codec.ByteCodec;

public class CodecUtils {

	public static byte[] toBytes(String s) {
		return ByteCodec.decode(s);
	}

	public static String bytesToString(byte[] b) {
		return ByteCodec.encode(b);
	}
}
