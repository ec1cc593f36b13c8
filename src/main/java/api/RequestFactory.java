package api;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds the signed JSON requests of the BLE key's server calls.
 */
public interface RequestFactory {

    JSONObject buildRequest(String transantionId, String timestamp, String randomStr, String appId, String sign, String body, String timestampLocked, String apiCode);

    String signRequest(String timestamp, String appSecret, String randomStr);
}
