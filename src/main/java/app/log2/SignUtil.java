/*
 * Builds request signatures as uppercased Base64 of a SHA-256 digest over a canonical string. In
 * that string, keys are sorted, the sign key and empty values are dropped, values are trimmed, and
 * each pair is written as key=value&. The two-argument sign first hands the body to app hooks and
 * appends secretKey=<key> before hashing. The one-argument sign hashes the canonical string alone.
 */
package app.log2;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.core.AppManager;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class SignUtil {
    /**
     * 数字签名
     */
    public static String sign(Map<String, Object> data,String publicKey) throws Exception{
        if(AppManager.getInstance().isEnabled()){
            Logger.debug("OkHttpManager", "debug data: " + data);
        }
        if (AppManager.getInstance().getConfig() != null) {
            try {
                AppManager.getInstance().getConfig().onBody((String) data.get("body"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null map returns null here; the onBody lookup above throws inside its own try, which
        // only prints the trace.
        if (data == null){
            return null;
        }

        String sortedTypeParams = null;
        try {
            StringBuilder dataStr = buildSignString(data);// 组装字符串,排除sign的字段
            // Example: {b=2, a=1, sign=x} with key k hashes a=1&b=2&secretKey=k.
            String singKyestr = dataStr.append("secretKey=").append(publicKey).toString();

            // 生成签名
            sortedTypeParams =  sha256(singKyestr.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.error("SignTool", "generateSign error!!!!!"+e.toString());
            throw new Exception("生成签名失败", e);
        }
        return sortedTypeParams;
    }

    /**
     * 签名字节数组
     * @param data 加密数据
     * @param algorithm 加密算法, 默认SHA-256
     */
    public static String digest(byte[] data, String algorithm) {
        //默认SHA-256
        if(algorithm == null || algorithm.equals("")) {
            algorithm = "SHA-256";
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest
                    .getInstance(algorithm);
            messageDigest.update(data);
            byte[] digestByte = messageDigest.digest();
            Base64 byteCodec = new Base64();
            // Uppercasing is part of the signature format, so a verifier must uppercase its own
            // Base64 digest before comparing.
            return byteCodec.encodeToString(digestByte).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * 签名字节
     */
    public static String sha256(byte[] data) {
        return digest(data, "SHA-256");
    }

    /**
     * App网关请求签名：参数按同样规则排序拼接后取摘要，不附密钥
     */
    public static String sign(Map<String, String> params) {
        // Copying into a HashMap of Object values adapts the String map to buildSignString; no
        // secret is appended.
        return sha256(buildSignString(new HashMap<String, Object>(params)).toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 构造签名的字符串
     */
    public static StringBuilder buildSignString(Map<String, Object> param) {
        // String order compares UTF-16 units, so upper-case keys sort first; for example, Z comes
        // before a.
        String[] keys = param.keySet().toArray(new String[param.keySet().size()]);// 转为数组便于排序
        Arrays.sort(keys);
        StringBuilder dataStr = new StringBuilder();
        // Values are tested by their toString, so 0 is kept while null or "" is skipped. Trimming
        // comes later, so a value of only spaces still writes key=&.
        for (String key : keys) {
            if (("sign").equalsIgnoreCase(key)) { // 排除字段
                continue;
            }
            // Non-null values are checked by their string form.
            if (param.get(key) == null || StringUtils.isEmpty(param.get(key).toString())) { // 空值不参与签名
                continue;
            }
            // 签名顺序的拼装
            dataStr.append(key).append("=").append(param.get(key).toString().trim()).append("&");
        }
        return dataStr;
    }
}
