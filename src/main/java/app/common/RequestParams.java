/*
 * Assembles request payloads for the vehicle key service from a user id, device type and device
 * code. buildRequest hands fresh transaction id, timestamp and random string from LogUploader, the
 * app id, a signature and an encrypted body to RequestBuilder. buildParams instead reads
 * LogUploader's stored transaction id, timestamp and random string, so its values are those
 * LogUploader holds at call time.
 */
package app.common;

import com.alibaba.fastjson.JSONObject;

import app.vehiclekey.BluetoothKeyManager;
import app.vehiclekey.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 *
 */
public class RequestParams {

    /**
     * 构建请求
     * @return JSONObject
     */
    public static JSONObject buildRequest(String userId, String deviceType, String deviceCode, String checkCode, String bluetoothHex) {
        // The body is encrypted with a key derived from the device code, so the receiver must know
        // the device code to decrypt it; a failed encryption passes null.
        return RequestBuilder.getInstance().buildRequest(LogUploader.generateTransactionId(),LogUploader.currentTimestamp(), LogUploader.regenerateRandomStr(), BluetoothKeyManager.getInstance().getAppId(),
                RequestBuilder.getInstance().signRequest(userId, deviceType, deviceCode), CryptoUtils.encryptPublic(deviceCode, LogUploader.checkCodeJson(userId, deviceType, deviceCode, checkCode)),
                checkCode, bluetoothHex);
    }

    /**
     * 构建参数
     * @return Map<String,Object>
     */
    public static Map<String,Object> buildParams(String userId, String deviceType, String deviceCode) {
        Map<String,Object> requestParamMap = new HashMap<String, Object>();
        if(!requestParamMap.isEmpty())
            requestParamMap.clear();
        // The key spelling "transationid" is what goes into the map and must match what the
        // receiver expects.
        requestParamMap.put("transationid", LogUploader.transactionId);
        requestParamMap.put("timestamp", LogUploader.timestamp);
        requestParamMap.put("randomstr", LogUploader.randomStr);
        requestParamMap.put("appId", BluetoothKeyManager.getInstance().getAppId());
        requestParamMap.put("apiCode", deviceType);
        // The signature is sent as an empty string in this map.
        requestParamMap.put("sign", "");
        // The body is left unencrypted, unlike in buildRequest.
        requestParamMap.put("body", LogUploader.userIdJson(userId, deviceCode));
        return requestParamMap;
    }

}
