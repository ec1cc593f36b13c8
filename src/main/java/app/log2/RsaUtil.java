/*
 * Does RSA with PKCS#1 v1.5 padding, using an X.509 public key supplied as Base64 text. Encryption
 * splits the string's platform-default bytes into chunks, encrypts each chunk separately and
 * Base64-encodes the joined ciphertext blocks. Decryption reverses this by cutting the decoded
 * ciphertext into 256-byte blocks. Both methods let key, cipher and Base64 errors propagate as
 * exceptions.
 */
package app.log2;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    /**
     * 使用公钥加密字符
     */
    public static String encryptWithPublicKey(String str,String pubKey) throws Exception{
        //获取公钥
        byte[] buffer = Base64Codec.decode(pubKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        //加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        //字节数组 长度的最大限制
        int maxLengthUnit = 245;
        int fragmentCount = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = str.getBytes();
        int dataLength = data.length;
        // Chunks hold at most 245 bytes, which is a 2048-bit key's 256-byte block minus 11 bytes
        // of PKCS#1 v1.5 padding. For example, 600 bytes go out as 245, 245 and 110. Empty input
        // skips the loop and yields an empty result.
        while (dataLength - fragmentCount*maxLengthUnit > 0) {
            byte[] cache = null;
            if(dataLength - fragmentCount*maxLengthUnit > maxLengthUnit){
                cache = cipher.doFinal(data,fragmentCount*maxLengthUnit,maxLengthUnit);
            }else{
                cache = cipher.doFinal(data,fragmentCount*maxLengthUnit,dataLength - fragmentCount*maxLengthUnit);
            }
            outputStream.write(cache,0,cache.length);
            fragmentCount++;
        }
        byte[] cryptData = outputStream.toByteArray();
        outputStream.close();
        return Base64Codec.encode(cryptData);
    }


    /**
     * RSA 公钥对数据进行解密
     */
    public static String decryptWithPublicKey(String encrypedText,
                                              String encodedPublicKey) throws Exception {
        Logger.info("RSAUtil", "使用公钥解密数据");
        byte[] pubKeyInfo = Base64Codec.decode(encodedPublicKey);
        KeyFactory keyGen = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec pubEnc = new X509EncodedKeySpec(pubKeyInfo);
        PublicKey pubKey = keyGen.generatePublic(pubEnc);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");// 使用默认的provider
        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] encryptByte = Base64Codec.decode(encrypedText);
        int j = 0;

        // Each 256-byte block is decrypted on its own, matching one 2048-bit RSA block, and the
        // plain chunks are joined in order.
        while (encryptByte.length - j * 256 > 0) {
            byte[] tmpByte;
            if (encryptByte.length - j * 256 > 256)
                tmpByte = cipher.doFinal(encryptByte, j * 256, 256);
            else
                tmpByte = cipher.doFinal(encryptByte, j * 256,
                        encryptByte.length - (j * 256));
            bout.write(tmpByte, 0, tmpByte.length);
            j++;
        }

        byte[] result = bout.toByteArray();
        bout.close();

        // Decodes with the platform default charset, mirroring the getBytes() call in
        // encryptWithPublicKey.
        String resultString = new String(result);
        return resultString;
    }
}
