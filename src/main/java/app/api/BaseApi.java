/*
 * Builds the common request envelope that the API classes share. buildBaseParams creates the
 * per-call identifying fields. buildSignedBody then adds the API code and the JSON body, signs
 * that map with the app secret, can swap the body for its AES ciphertext, and serializes the whole
 * map to JSON. The signature is computed before any encryption, so it covers the plaintext body.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import app.client.HttpCallback;
import app.config2.ApiUrls;
import app.config2.ConfigStore;
import app.core.AppManager;
import app.log2.AesUtil;
import app.log2.DateUtil;
import app.log2.GsonUtil;
import app.log2.Logger;
import app.log2.RandomUtil;
import app.log2.SignUtil;

/**
 * 基类
 */
public
class BaseApi {
    public final String tag = BaseApi.class.getSimpleName();
    /**
     * HTTP sender made by the constructors. The no-argument constructor builds it without a
     * callback; the other binds the given callback to it.
     */
    public OkHttpManager sender;

    public BaseApi() {
        sender = new OkHttpManager();
    }
    public BaseApi(HttpCallback callback) {
        sender = new OkHttpManager(callback);
    }

    /**
     * Returns a new map on each call, so callers can add apiCode, body and sign without touching
     * other requests. appId is stored under "phone", and only when it is neither null nor empty.
     */
    public Map<String, Object> buildBaseParams(String appId) {
        Map<String, Object> map = new HashMap<>();
        String timestamp = DateUtil.nowCompact();

        AppManager.getInstance().isEnabled();
        //手机号
        if (appId != null) {
            if (!appId.equals("")) {
                map.put("phone", appId);
            }
        }
        //交易流水号=appId + timestamp + 8位随机数
        String transationid = ConfigStore.getInstance().getAppId()
                + timestamp + RandomUtil.randomDigits(8);
        // A length other than 40 is only logged at debug level. The id is still used as built, so
        // this check never fails a request.
        if( transationid.length() != 40) {
            Logger.debug(tag, "transationid=" + transationid,
                    true);
        }

        map.put("transationid", transationid);
        map.put("timestamp", timestamp);
        // The 32-character random string makes each envelope differ even when two calls share a
        // timestamp.
        map.put("randomstr", RandomUtil.randomAlphanumeric(32));
        map.put("appId", ConfigStore.getInstance().getAppId());
        return map;
    }

    /**
     * Passing null to buildBaseParams keeps phone out of the envelope. If signing throws, sign
     * stays null and is still put; if encryption fails, the plaintext body stays and the JSON is
     * still returned.
     */
    public String buildSignedBody(String bodyjson, String url, boolean isNeedAES) {
        String sign = null;
        Map<String, Object> paramMap = buildBaseParams(null);
        // apiCode is the url with both configured base URLs removed. For example, the vehicle base
        // URL followed by "v1/x" yields "v1/x".
        String apicode = url.replace(ApiUrls.getInstance().getBtKeyUrl(), "")
                .replace(ApiUrls.getInstance().getVehicleUrl(), "");
        paramMap.put("apiCode", apicode);
        paramMap.put("body", bodyjson);

        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //加密body内容
        if(isNeedAES && ConfigStore.isSupported()) {
            try {
                bodyjson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyjson);
                paramMap.put("body", bodyjson);
            } catch (Exception e) {
                Logger.error(tag, "body getEncryptBody is error:" + e.toString());
            }
        }

        paramMap.put("sign", sign);
        final String jsonMapper = GsonUtil.toJson(paramMap);
        return jsonMapper;
    }

}
