/*
 * Turns protobuf ByteString or raw byte payloads into Java strings with a chosen charset, using
 * GB2312 when none is given. Decoding failures are printed and yield null rather than throwing.
 */
package app.log2;

import com.google.protobuf.ByteString;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * @description 安卓中，接收到的字节码数据的解码
 */
public class ByteStringDecoder {
    /**
     * 明文：接收字节码转字符串
     */
    public static String decode(ByteString byteString){
        return decode(byteString,null);
    }

    /**
     * 解码实现，默认字符集GB2312
     */
    public static String decode(ByteString byteString, String charSet) {
        if(charSet == null){
            charSet = "GB2312";
        }
        return decodeBytes(byteString.toByteArray(),charSet);
    }

    /**
     * 字节码转字符串
     */
    public static String decodeBytes(byte[] bytes, String charSet) {
        if(bytes == null){
            return null;
        }

        // Copies the bytes into a heap buffer; flip sets the limit to the copied length and the
        // position to zero, so the decoder reads from the start.
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.put(bytes);
        ((Buffer) buffer).flip();
        try {
            // Unknown charset names and malformed input both throw here and end in the null return
            // below.
            CharsetDecoder decoder = Charset.forName(charSet).newDecoder();
            CharBuffer charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
            String jsonStr = charBuffer.toString();
            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
