package app.log2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil  {
    public static String decrypt(String md5Str, String str) throws Exception {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(md5Hex16(md5Str).getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES");
            instance.init(2, secretKeySpec);
            return new String(instance.doFinal(Base64Codec.decode(str)), "UTF-8");
        } catch (Throwable th) {
        	 Logger.error("AesUtil", "AES解密失败" + th.toString());
            throw new Exception("AES解密失败，请核对加密算法与原文是否对应!!", th);
        }
    }
    public static String encrypt(String md5Str, String str) throws Exception {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(md5Hex16(md5Str).getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES");
            instance.init(1, secretKeySpec);
            byte[] doFinal = instance.doFinal(str.getBytes("UTF-8"));
            return  Base64Codec.encode(doFinal);
        } catch (Throwable th) {
        	 Logger.error("AesUtil", "AES加密失败" + th.toString());
            throw new Exception("AES加密失败", th);
        }
    }
    public static final String md5Hex16(String str) {
        String str2 = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                int i2 = digest[i];
                if (i2 < 0) {
                    i2 += 256;
                }
                if (i2 < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i2));
            }
            return stringBuffer.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
   

}
