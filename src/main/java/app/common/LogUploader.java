/*
 * Static helpers for hex-string framing, random tokens and HTTP, ending in a signed, encrypted
 * upload of stored app logs. hexToBytes turns hex digits into bytes, and byte sums feed
 * byteSumHex, xorHexTail and byteSumCheck. Those three produce the two-character check values that
 * encryptWithKey and reEncryptWithKey place in a frame after encrypting its last block with
 * TeaCipher, using a key chosen by the command code at characters 11 to 13. Both methods read key,
 * keyCount and phoneIndexNew through PreferenceStore. uploadLogs reads the stored log list, signs
 * and posts it, and clears it when errorCode is 200. The public static fields hold the latest
 * call's values and are overwritten by the next one.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.log2.SignUtil;
import app.vehiclekey.BluetoothKeyManager;
import callback.HttpCallback;
import model.AppLogRecord;
import util.TimeFormats;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.entity.StringEntity;

public class LogUploader {

    /**
     * Each is overwritten by the method that produces it, and uploadLogs sets all five, so a
     * reader only ever sees the most recent request's values.
     */
    public static String randomStr = "", transactionId = "", timestamp = "", bodyJson = "", sign = "";

    /**
     * Result of the last encryptWithKey or reEncryptWithKey call, built up step by step and then
     * returned.
     */
    public static String encryptedBody = "";

    /**
     * Map handed to SignUtil.sign; uploadLogs clears and refills it on every call, so entries from
     * an earlier upload never reach a new signature.
     */
    public static Map<String, Object> params = new HashMap<String, Object>();

    static {
        //密钥保存路径和日志压缩路径,只计算不保存
        String saveLocation = BluetoothKeyManager.EXTERNAL_STORAGE_PATH + File.separator + "savefile";
        String zipLocation = BluetoothKeyManager.EXTERNAL_STORAGE_PATH + File.separator + "zipfile";
    }

    //十六进制转byte
    public static byte[] hexToBytes(String s) {
        // Two hex characters make one byte, so an odd-length string drops its last character. Each
        // pair goes through xorBytes, e.g. "A5" gives 0xA5 (-91 as a signed byte). A character
        // that is not a hex digit makes Byte.decode throw NumberFormatException.
        byte[] bytes;
        bytes = new byte[s.length() / 2];
        byte[] bytes1 = s.getBytes();
        for (int idx = 0; idx < bytes.length; ++idx) {
            bytes[idx] = (byte)xorBytes(bytes1[2*idx], bytes1[2*idx+1]);
        }
        return bytes;
    }

    //十六进制转无符号byte数组
    public static byte[] hexToUnsignedBytes(String s) {
        byte[] bytes = hexToBytes(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] & 0xFF);
        }
        return bytes;
    }

    //两个byte做异或运算
    public static byte xorBytes(byte b1, byte b2) {
        //异或后取半字节生成新的byte
        Byte B1 = Byte.decode("0x" + new String(new byte[] {b1}));
        // The first digit is shifted into the high nibble, leaving its low nibble zero, so XOR
        // with the second digit just joins them: 'A' and '5' give 0xA0 ^ 0x05 = 0xA5. For digits 8
        // to F the shift no longer fits a signed byte and becomes negative, which is the same bit
        // pattern.
        B1 = (byte) (B1 << 4);
        Byte B2 = Byte.decode("0x" + new String(new byte[] {b2}));
        return (byte) (B1 ^ B2);
    }

    //半字节转换为16进制
    public static String toHex2(int value) {
        // Only values 0 to 15 are padded, e.g. 10 gives "0a". Output is lowercase, and values
        // above 255 give three or more characters.
        String hexString = (value < 16? "0" + Integer.toHexString(value) : Integer.toHexString(value));
        return hexString;
    }

    /**
     * 按passcode反馈设置四位
     */
    public static String toHex4(int value) {
        // Always yields four lowercase hex characters. Short values are zero-padded (255 gives
        // "00ff") and longer ones keep only the low four digits (0x12345 gives "2345").
        String hexString = Integer.toHexString(value);
        if (hexString.length() == 1){
            hexString = "000" + hexString;
        } else if (hexString.length() == 2){
            hexString = "00" + hexString;
        } else if (hexString.length() == 3){
            hexString = "0" + hexString;
        } else {
            hexString = hexString.substring(hexString.length()-4, hexString.length());
        }
        return hexString;
    }

    //随机生成数字
    public static String randomDigits(int length) {
        String val = "";
        // Each call creates its own SecureRandom and draws every character independently; a length
        // of 0 yields an empty string.
        Random random = new SecureRandom();
        StringBuffer pwd = new StringBuffer("");
        String charStr = "0123456789";
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(charStr.length());
            char ch = charStr.charAt(index);
            pwd.append(ch);
        }
        String str = pwd.toString();
        val += str;
        return val;
    }

    //十六进制随机生成字符串
    public static String randomHex(int length) {
        String val = "";
        Random random = new SecureRandom();
        StringBuffer pwd = new StringBuffer("");
        // Both letter cases are in the alphabet, so the output mixes upper- and lowercase hex
        // letters.
        String charStr = "0123456789abcdefABCDEF";
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(charStr.length());
            char ch = charStr.charAt(index);
            pwd.append(ch);
        }
        String str = pwd.toString();
        val += str;
        return val;
    }

    //随机生成数字+字母
    public static String randomAlphanumeric(int length) {
        String val = "";
        Random random = new SecureRandom();
        StringBuffer pwd = new StringBuffer("");
        // 62 symbols; uploadLogs and regenerateRandomStr draw 32 of them for randomstr.
        String charStr = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(charStr.length());
            char ch = charStr.charAt(index);
            pwd.append(ch);
        }
        String str = pwd.toString();
        val += str;
        return val;
    }

    //把十六进制转换成二进制
    public static String hexToBinary4(String num) {
        String returnStr = "";
        // Returns null for null or odd-length input. Otherwise each hex digit becomes four bits,
        // so "0A" gives "00001010", and a non-hex character makes Integer.parseInt throw.
        if (num != null && num.length()%2 == 0) {
            for (int i = 0; i < num.length(); i++) {
                // Prefixing three zeros and keeping the last four characters left-pads each
                // digit's binary form to exactly four bits.
                String binaryString = "000" + Integer.toBinaryString(Integer.parseInt(num.substring(i, i+1), 16));
                returnStr += binaryString.substring(binaryString.length()-4);
            }
            return returnStr;
        }
        return null;
    }

    //16进制尾部异或
    public static String xorHexTail(String hex, String key) {
        String res = "";
        // Sums the bytes of hex with byteSumHex and XORs the low eight bits of that sum with the
        // key, bit by bit. With key "FF" every bit flips: hex "8001" sums to -127, byteSumHex
        // gives "81", 10000001 XOR 11111111 is 01111110, and the method returns "7e".
        String hexStr1 = byteSumHex(hex);
        String hexStr2 = key;
        String binaryStr1 = Long.toBinaryString(Long.valueOf(hexStr1, 16));
        String binaryStr2 = Long.toBinaryString(Long.valueOf(hexStr2, 16));
        if (binaryStr1.length() <= 8) {
            for (int i = binaryStr1.length(); i < 8; i++) {
                binaryStr1 = "" + binaryStr1;
            }
        } else if (binaryStr1.length() > 8) {
            // Only the low byte of the sum takes part in the XOR.
            binaryStr1 = binaryStr1.substring(binaryStr1.length()-8, binaryStr1.length());
            for (int i = binaryStr1.length(); i < 8; i++) {
                binaryStr1 = "" + binaryStr1;
            }
        }
        if (binaryStr2.length() != 8) {
            for (int i = binaryStr2.length(); i < 8; i++) {
                // The key is left-padded with zeros to eight bits, so "F" and "0F" behave the
                // same.
                binaryStr2 = "0" + binaryStr2;
            }
        }
        for (int i = 0; i < binaryStr1.length(); i++) {
            if (binaryStr2.charAt(i) == binaryStr1.charAt(i)) {
                res = res + "0";
            } else {
                res = res + "1";
            }
        }
        // The result is normalised to exactly two lowercase hex characters, either padded with a
        // zero or cut to its last two.
        res = Long.toHexString(Long.parseLong(res, 2));
        if (res.length() == 0) {
            res = "00";
        } else if (res.length() == 1) {
            res = "0" + res;
        } else if (res.length() > 2) {
            res = res.substring(res.length()-2, res.length());
        }
        return res;
    }

    //求和各字节再十六进制后的后两位字符串
    public static String byteSumCheck(String hexString) {
        String result = "";
        Long checkValue = 0L;
        byte[] b = hexToBytes(hexString);
        for (int i = 0; i < b.length; i++) {
            checkValue += (long) b[i];
        }
        // Adds the bytes as signed values and takes the sum modulo 256, and Java's remainder keeps
        // the sign. A sum of -127 stays -127, and its 16-digit two's-complement hex is cut to
        // "81". A positive remainder is padded, so a sum of 5 gives "05" and 300 gives "2c".
        result = Long.toHexString((checkValue % Long.parseLong("100", 16)));
        if ((checkValue % Long.parseLong("100", 16)) < 0) {
            result = result.substring(result.length()-2, result.length());
        } else if (result.length() < 2) {
            result = "0" + result;
        }
        return result;
    }

    //连接三个字符串
    public static String concat3(String a, String b, String c) {
        return a.concat(b).concat(c);
    }

    //Bluetooth
    public static String replaceTailEncrypted(String hexString) {
        // Keeps all but the last two characters and appends xorHexTail over the seven bytes just
        // before them (characters length-16 to length-2). Input shorter than 16 characters makes
        // substring throw.
        String result = hexString.substring(0, hexString.length() - 2)
                + xorHexTail(hexString.substring(hexString.length() - 16, hexString.length() - 2), "FF");
        return result;
    }

    //Bluetooth
    public static String bytesToString(byte[] b) {
        String result = "";
        if (b.length != 0) {
            for (int i = 0; i < b.length; i++) {
                // A direct cast turns each negative byte (above 0x7F) into a char from 0xFF80 to
                // 0xFFFF rather than a Latin-1 letter. Every char is also echoed to standard
                // output, and an empty array gives "".
                result += (char) b[i];
                System.out.print("--" + (char) b[i]);
            }
        }
        return result;
    }

    //Bluetooth
    public static String replaceTailChecksum(String hexString) {
        // The check value here covers every byte before the last two characters, which it then
        // replaces; input shorter than two characters throws.
        String result = hexString.substring(0, hexString.length()-2)
                + xorHexTail(hexString.substring(0, hexString.length()-2), "FF");
        return result;
    }

    public static String userIdJson(String sn, String userId) {
        // Only userId goes into the JSON, inserted as-is between quotes; sn does not appear in the
        // result.
        return "{\"userId\": \"".concat(userId).concat("\"}");
    }

    public static String checkCodeJson(String sn, String simNumber, String checkCode, String userId) {
        // phoneSn holds sn and simNumber joined with nothing between them, e.g. "AB" and "12" give
        // "AB12"; all values are inserted unescaped.
        return "{\"phoneSn\": \"".concat(sn).concat("").concat(simNumber).concat("\",\"userId\": \"").concat(userId)
                .concat("\",\"checkCode\": \"").concat(checkCode).concat("\"}");
    }

    //用于求和时求出两位16进制字符串
    public static String byteSumHex(String hexString) {
        String result = "";
        Long checkValue = 0L;
        byte[] b = hexToBytes(hexString);
        for (int i = 0; i < b.length; i++) {
            checkValue += (long) b[i];
        }
        // A negative sum keeps only its last two two's-complement digits, so -127 gives "81". A
        // non-negative sum keeps all its digits without padding, so 5 gives "5" and 300 gives
        // "12c".
        if (checkValue < 0) {
            result = Long.toHexString(checkValue);
            result = result.substring(
                    Long.toHexString(checkValue).length()-2,
                    Long.toHexString(checkValue).length());
        } else {
            result = Long.toHexString(checkValue);
        }
        return result;
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service or the active network is missing; otherwise both
        // isConnected and the CONNECTED state are required.
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static String encryptWithKey(String data, Context context) {
        // data is a hex frame whose last two characters are first replaced by the xorHexTail check
        // of everything from character 14 up to them. It needs at least 16 characters for the
        // substrings below.
        String body = data.substring(0, data.length() - 2)
                + xorHexTail(data.substring(14, data.length() - 2), "FF");
        // A stored keyCount replaces the first eight characters. The later cut at data.length() -
        // 16 lines up with body only when keyCount is eight characters long.
        if (!PreferenceStore.getPreference(context, "keyCount", "").toString().equals("")) {
            body = PreferenceStore.getPreference(context, "keyCount", "").toString()
                    + body.substring(8, body.length());
        }
        // The last 16 hex characters (eight bytes) form the block to encrypt, and they include the
        // check value written above.
        byte[] unEncryptedBytes = LogUploader.hexToBytes(body.substring(body.length() - 16, body.length()));
        // Characters 11 to 13 hold the command code. Codes 801, 803, 804 and 805 use
        // TeaCipher.KEY; 807 uses the stored key, or stays plain text when none is stored; any
        // other code leaves the block unencrypted.
        if (body.substring(11, 14).equals("801")
                || body.substring(11, 14).equals("803")
                || body.substring(11, 14).equals("804")
                || body.substring(11, 14).equals("805")) {
                TeaCipher.encrypt(unEncryptedBytes, unEncryptedBytes.length, TeaCipher.KEY);
        } else if (body.substring(11, 14).equals("807")
                || body.substring(11, 14).equals("")){
            if (!PreferenceStore.getPreference(context, "key", "").toString().equals("")) {
                TeaCipher.encrypt(unEncryptedBytes, unEncryptedBytes.length,
                        LogUploader.hexToUnsignedBytes(PreferenceStore.getPreference(context, "key", "").toString()));
            }
        }
        // Rebuilds the frame from the untouched prefix and the block read back from the same array
        // after the call, hex-formatted with spaces removed.
        encryptedBody = body.substring(0, data.length() - 16).concat(
                TeaCipher.toHexString(unEncryptedBytes).replaceAll("", "")
                        .replaceAll("", "").replaceAll(" ", ""));
        // A stored phoneIndexNew replaces the single character at index 10; a longer stored value
        // lengthens the frame.
        if (!PreferenceStore.getPreference(context, "phoneIndexNew", "").toString().equals("")) {
            encryptedBody = encryptedBody.substring(0, 10)
                    + PreferenceStore.getPreference(context, "phoneIndexNew", "").toString()
                    + encryptedBody.substring(11, encryptedBody.length());
        }
        // xorHexTail returns one byte as two characters, and byteSumCheck of a single byte gives
        // it back in lowercase ("7e" stays "7e", "81" stays "81"). The frame therefore grows by
        // exactly those two check characters.
        String encryptedBodyEnd = LogUploader.xorHexTail(encryptedBody, "FF");//校验码
        encryptedBody = encryptedBody + LogUploader.byteSumCheck(encryptedBodyEnd);
        return encryptedBody;
    }

    //用保存的key、keyCount和phoneIndexNew重新加密
    public static String reEncryptWithKey(String data, Context context) {
        // Works like encryptWithKey, but every stored value has a fallback, so the frame is always
        // rewritten. A missing key, phoneIndexNew or keyCount becomes a fixed default of 16, 1 or
        // 8 characters.
        String mkey = "", mphoneIndexNew = "", mkeyCount = "";
        if (!PreferenceStore.getPreference(context, "key", "").toString().equals("")) {
            mkey = PreferenceStore.getPreference(context, "key", "").toString();
        } else {
            mkey = "0000000000000000";
        }
        if (!PreferenceStore.getPreference(context, "phoneIndexNew", "").toString().equals("")) {
            mphoneIndexNew = PreferenceStore.getPreference(context, "phoneIndexNew", "").toString();
        } else {
            mphoneIndexNew = "0";
        }
        if (!PreferenceStore.getPreference(context, "keyCount", "").toString().equals("")) {
            mkeyCount = PreferenceStore.getPreference(context, "keyCount", "").toString();
        } else {
            mkeyCount = "00000000";
        }
        String body = "";
        // Code 801 keeps the frame as given, trailing characters included; other codes get their
        // last two characters recomputed by xorHexTail first.
        if (data.substring(11, 14).equals("801")){
            body = data;
        } else {
            body = data.substring(0, data.length() - 2)
                    + xorHexTail(data.substring(14, data.length() - 2), "FF");
        }
        // keyCount always replaces the first eight characters, so with the eight-character default
        // the frame length is unchanged.
        body = mkeyCount
                + body.substring(8, body.length());

        byte[] unEncryptedBytes;
        // Code 801 encrypts the last 32 hex characters (16 bytes) with the stored key. Codes 803,
        // 804 and 805 encrypt the last eight bytes with TeaCipher.KEY, and 807 encrypts eight
        // bytes with the stored key. Any other code leaves the block as plain text.
        if (body.substring(11, 14).equals("801")) {
            unEncryptedBytes = LogUploader.hexToBytes(body.substring(body.length() - 32, body.length()));
        } else {
            unEncryptedBytes = LogUploader.hexToBytes(body.substring(body.length() - 16, body.length()));
        }

        if (body.substring(11, 14).equals("801")
                || body.substring(11, 14).equals("803")
                || body.substring(11, 14).equals("804")
                || body.substring(11, 14).equals("805")){
                if (body.substring(11, 14).equals("801")) {
                    TeaCipher.encrypt(unEncryptedBytes, 16, LogUploader.hexToUnsignedBytes(mkey));
                } else {
                    TeaCipher.encrypt(unEncryptedBytes, 8, TeaCipher.KEY);
                }

        } else if (body.substring(11, 14).equals("807")) {
            TeaCipher.encrypt(unEncryptedBytes, 8, LogUploader.hexToUnsignedBytes(mkey));
        }

        if (body.substring(11, 14).equals("801")){
            // The cut uses data.length(), which matches body only when keyCount is eight
            // characters long.
            encryptedBody = body.substring(0, data.length() - 32).concat(
                    TeaCipher.toHexString(unEncryptedBytes).replaceAll("", "")
                            .replaceAll("", "").replaceAll(" ", ""));
        } else  {
            encryptedBody = body.substring(0, data.length() - 16).concat(
                    TeaCipher.toHexString(unEncryptedBytes).replaceAll("", "")
                            .replaceAll("", "").replaceAll(" ", ""));
        }
        // Index 10 is replaced on every call, by the default "0" when nothing is stored.
        encryptedBody = encryptedBody.substring(0, 10)
                + mphoneIndexNew
                + encryptedBody.substring(11, encryptedBody.length());
        String encryptedBodyEnd = LogUploader.xorHexTail(encryptedBody, "FF");//校验码
        // Appends the same two-character check as encryptWithKey.
        encryptedBody = encryptedBody + LogUploader.byteSumCheck(encryptedBodyEnd);
        return encryptedBody;
    }

    public static String regenerateRandomStr() {
        // Stores the fresh 32-character token in randomStr as well as returning it.
        randomStr = randomAlphanumeric(32);
        return randomStr;
    }

    public static String generateTransactionId() {
        // appId, then the current time in TimeFormats.transactionFormat, then eight random digits;
        // the result is also kept in transactionId.
        transactionId = LogUploader.concat3(BluetoothKeyManager.getInstance().getAppId(),
                TimeFormats.transactionFormat.format(Long.valueOf(System.currentTimeMillis())), LogUploader.randomDigits(8));
        return transactionId;
    }

    public static String currentTimestamp() {
        timestamp = TimeFormats.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
        return timestamp;
    }

    /**
     * POST请求
     * @param jsonStr json格式文件
     */
    public static  void postJson(String jsonStr, String url, final HttpCallback callback, String accessToken) {
        // Prints the whole body to standard output, then POSTs it as UTF-8 JSON with the
        // Encry_Method and Access_token headers and forwards the outcome to callback.
        System.out.println("jsonStr:" + jsonStr);
        HttpUtils hc = new HttpUtils();
        RequestParams param = new RequestParams();
        try {
            StringEntity entity = new StringEntity(jsonStr, "UTF-8");
            param.setBodyEntity(entity);
            param.setContentType("application/json");
            param.addHeader("Encry_Method", "AES");
            param.addHeader("Access_token", accessToken);
            hc.send(HttpRequest.HttpMethod.POST, url, param, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    callback.onSuccess(responseInfo);
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    callback.onFailure(e, s);
                }
            });
        } catch (UnsupportedEncodingException e1) {
            // If building the entity throws, only the stack trace is printed and callback is never
            // called.
            e1.printStackTrace();
        }
    }

    public static void uploadLogs(Context context, String userId, String tokenStr, String key, String url) {
        HttpUtils hc = new HttpUtils();
        hc.configCacheExpiry(10000L);
        hc.configTimeout(10000);
        hc.configSoTimeout(10000);
        RequestParams param = new RequestParams();
        JSONObject data = new JSONObject();

        // Produces the same values as regenerateRandomStr, generateTransactionId and
        // currentTimestamp, built inline and stored in the static fields.
        randomStr = LogUploader.randomAlphanumeric(32);//32 length
        transactionId = LogUploader.concat3(BluetoothKeyManager.getInstance().getAppId(),
                TimeFormats.transactionFormat.format(Long.valueOf(System.currentTimeMillis())), LogUploader.randomDigits(8));
        timestamp = TimeFormats.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
        JSONArray Jsarr = new JSONArray();
        // Reads the whole stored log list. Each record becomes one JSON object, with its
        // description under an empty-string key.
        List<AppLogRecord> list = PreferenceStore.getLogEntries(context, "appLogInfo");
        for (int i = 0; i < list.size(); i++) {
            JSONObject itemObj = new JSONObject();
            itemObj.put("operate", list.get(i).getOperate());
            itemObj.put("operateTime", list.get(i).getOperateTime());
            itemObj.put("phoneSn", list.get(i).getPhoneSn());
            itemObj.put("result", list.get(i).getResult());
            itemObj.put("", list.get(i).getDescription());
            Jsarr.add(itemObj);
        }
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("userId", userId);
        bodyObj.put("appLogs", Jsarr);

        // bodyJson is the plaintext that gets signed; the request itself carries it encrypted.
        bodyJson = bodyObj.toJSONString();

        //每次都先将其清空，再重新赋值
        if (!params.isEmpty()) {
            params.clear();
        }
        // The key names, including transationid, are shared by the signed map and the sent object,
        // so they must stay identical in both. Here sign is empty while the signature is computed.
        params.put("transationid", transactionId);
        params.put("timestamp", timestamp);
        params.put("randomstr", randomStr);
        params.put("appId", BluetoothKeyManager.getInstance().getAppId());
        params.put("sign", "");
        params.put("apiCode", "RSA");
        params.put("body", bodyJson);
        try {
            // Signs with the app secret from BluetoothKeyManager. If signing throws, the exception
            // is printed and the upload still goes ahead.
            sign = SignUtil.sign(params, BluetoothKeyManager.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
        }

        data.put("transationid", transactionId);
        data.put("timestamp", timestamp);
        data.put("randomstr", randomStr);
        data.put("appId", BluetoothKeyManager.getInstance().getAppId());
        data.put("apiCode", "RSA");
        data.put("sign", sign);
        // body is sent encrypted by CryptoUtils.encryptPublic with key, while the signature was
        // computed over the plaintext bodyJson.
        data.put("body", CryptoUtils.encryptPublic(key, bodyJson));//encry

        try {
            StringEntity entity = new StringEntity(data.toJSONString(), "UTF-8");
            param.setBodyEntity(entity);
            param.setContentType("application/json");
            param.addHeader("Encry_Method", "AES");
            param.addHeader("Access_token", tokenStr);
            // The endpoint path is appended directly to url, so url must end with a slash.
            hc.send(HttpRequest.HttpMethod.POST, url + "app-log/v1/btLogApi/logUpload", param, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    JSONObject resultObj = JSON.parseObject(responseInfo.result);
                    String responseCode = resultObj.getString("errorCode");
                    // Stored logs are cleared only when errorCode is "200"; on any other code, or
                    // on failure, they stay for the next upload.
                    if ("200".equals(responseCode)) {
                        PreferenceStore.saveLogEntries(context, "appLogInfo", new ArrayList<AppLogRecord>());
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                }
            });
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }
}
