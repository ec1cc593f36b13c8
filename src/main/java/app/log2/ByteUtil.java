/*
 * Byte helpers that drain a stream into a String and convert between byte arrays and two-digit
 * lowercase hex text.
 */
package app.log2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteUtil {
    
    /**
     * Reads 1024-byte chunks until end of stream and decodes them with the platform default
     * charset. An IOException gives an empty string instead of throwing.
     */
    public static String readStreamToString(InputStream in) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] data = outStream.toByteArray();
             return new String(data);
        } catch (IOException e) {
        	
        	e.printStackTrace();
        }
        return "";
   
    }
    
    
    /**
     * Null input gives an empty string. Masking with 0xFF turns byte -16 into "f0" instead of a
     * sign-extended value.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if(bytes != null){
	        for (byte b : bytes) {
	            String hex = Integer.toHexString(b & 0xFF);
	            if (hex.length() == 1) {
	                sb.append('0');
	            }
	            sb.append(hex);
	        }
        }

        return sb.toString();
    }
    
    public static byte hexCharToNibble(char aChar) { 
	    // Upper-case digits are lowered first, so "A" and "a" both give 10.
	    return (byte) "0123456789abcdef".indexOf(Character.toLowerCase(aChar)); 
	} 
  
	public static byte[] hexToBytes(String hexString) { 
	    // Takes two characters per byte, and an odd trailing character is ignored: "abc" yields
	    // the single byte 0xab.
	    byte[] result = new byte[hexString.length() / 2]; 
	    char[] cArray = hexString.toCharArray(); 
      
	    for (int i = 0; i < result.length; ++i) { 
	        byte high = hexCharToNibble(cArray[i * 2]); 
	        high = (byte) (high << 4); 
	        byte low = hexCharToNibble(cArray[i * 2 + 1]); 
	        result[i] = (byte) (high | low); 
	    } 
  
	    return result; 
	} 
}
