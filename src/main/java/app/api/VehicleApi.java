/*
 * Sends the signed user and key-management requests. Each public method takes the same path: it
 * serializes its own business fields into a JSON body, takes a fresh envelope from
 * buildBaseParams(null), and adds a fixed apiCode and the plaintext body. It then signs the map
 * with the app secret, replaces the body with its AES ciphertext when ConfigStore.isSupported(),
 * adds the sign, and posts the JSON with the token through a new OkHttpManager bound to the
 * caller's callback. The boolean only says whether the request was handed to the sender; the
 * server's answer arrives through the callback.
 */
package app.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.HttpCallback;
import app.config2.ApiUrls;
import app.config2.ConfigStore;
import app.log2.AesUtil;
import app.log2.GsonUtil;
import app.log2.Logger;
import app.log2.SignUtil;
import app.model2.RecordItem;

public
class VehicleApi extends BaseApi {
    /**
     * Log tag for the encryption failures here, separate from the inherited tag, which names
     * BaseApi.
     */
    public final String tag2 = VehicleApi.class.getSimpleName();
    /**
     *查询校准信息
     * @param token         鉴权
     * @param phone         用户手机
     * @param mobileBrand   手机品牌
     * @param vsn           手机版本号
     * @param mode          手机型号,可选
     */
    public boolean queryCalibrate(String token, String phone, String mobileBrand, String vsn,
                                  String mode, HttpCallback callback) {
        // mode is optional: null or empty leaves modelCode out of the body. The other three fields
        // are always put, even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("mobileBrand", mobileBrand);
        map.put("hardwareVersion", vsn);
        if (null != mode && mode.length() > 0) {
            map.put("modelCode", mode);
        }

        String bodyJson = GsonUtil.toJson(map);

        // Passing null keeps phone out of the envelope, so the user id travels only inside the
        // body, which may then be encrypted.
        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/btUser/queryBtCalibrate");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        // A signing failure returns false before anything is sent. The sign must be taken here,
        // over the plaintext body, because the encryption step below overwrites "body".
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            // An encryption failure is logged and returns false, so when AES is enabled no request
            // goes out with the plaintext body.
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        // A null sign from SignUtil also returns false without sending.
        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            // Each call builds its own sender with the given callback, so the response goes to
            // that callback and not to the inherited sender.
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            okHttpManager.postWithToken(ApiUrls.getInstance().getCalibrateUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    /**
     *手机获取离线钥匙
     * @param token         鉴权
     * @param phone         用户手机
     * @param localTimeStr  当前本地时间
     */
    public boolean pullOfflineKeys(String token, String phone, String sysTimeStr, String jsonArrId,
                                   String localTimeStr, HttpCallback callback) {
        // sysTimeStr goes out as trnd, jsonArrId as sbmID and localTimeStr as curTime, all as
        // strings unchanged. jsonArrId is placed as a string, not parsed into an array.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", phone);
        map.put("trnd", sysTimeStr);
        map.put("sbmID", jsonArrId);
        map.put("curTime", localTimeStr);

        String bodyJson = GsonUtil.toJson(map);

        // The envelope timestamp comes from buildBaseParams and is separate from the curTime and
        // trnd values in the body.
        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/kdc/getPullOfflineVk");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            // Same failure rule as queryCalibrate: a signing exception sends nothing and returns
            // false.
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            okHttpManager.postWithToken(ApiUrls.getInstance().getPullOfflineVkUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    public boolean grantPermission(String token, String phone, String mac,
                                   String caruser, String cartype, String nickName,
                                   Long dayTime, Long effectTime, HttpCallback callback){
        // mac is sent under vin and caruser under userPhone. The two Long times are placed as
        // given, without conversion or range checks.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", mac);
        map.put("userPhone", caruser);//被授权的手机号
        map.put("userType", cartype);//用户类型
        map.put("nickName", nickName);//备注名称
        map.put("startTime", dayTime);//有效开始时间

        map.put("expireTime", effectTime);//用户有效结束时间

        String bodyJson = GsonUtil.toJson(map);

        // The grant apiCode is fixed here, while the target URL comes from ApiUrls; the two are
        // set independently and must name the same endpoint.
        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/permission/grant");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            // The request is handed off only after both signing and the optional encryption have
            // succeeded.
            okHttpManager.postWithToken(ApiUrls.getInstance().getGrantActionUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    public boolean queryKeyList(String token, String phone, String mac, HttpCallback callback){
        // The body holds only userId and vin, and signing, encryption and posting follow the same
        // order as the other methods.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", mac);

        String bodyJson = GsonUtil.toJson(map);

        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/kdc/queryKeyList");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            // Success here only means the post was started; the key list itself reaches the
            // callback.
            okHttpManager.postWithToken(ApiUrls.getInstance().getKeyListUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    public boolean queryWhiteList(String token, String phone, String mac, HttpCallback callback){
        // Same two body fields as queryKeyList; only the apiCode and the URL differ.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", mac);

        String bodyJson = GsonUtil.toJson(map);

        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/kdc/queryWhiteList");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                // The encrypted body replaces the plaintext under the same key, so the signed map
                // and the sent map differ only in body and the added sign.
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            okHttpManager.postWithToken(ApiUrls.getInstance().getWhiteListUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    public boolean revokePermission(String token, String phone, String mac,
                                    String caruser, HttpCallback callback) {
        // The body carries the user, the vin and the granted phone, matching grantPermission's
        // first three fields without the nickname or times.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", mac);
        map.put("userPhone", caruser);//被授权的手机号

        String bodyJson = GsonUtil.toJson(map);

        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/permission/revoke");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            // An encryption failure returns false, and the revoke is not sent.
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            okHttpManager.postWithToken(ApiUrls.getInstance().getRevokeUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    /**
     *更新状态
     * @param token         鉴权
     * @param phone         用户手机
     */
    public boolean updateKeyStatus(String token, String phone, String withCarForm,
                                   String vs, HttpCallback callback) {
        // withCarForm is sent under vin and vs under wl_ver.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", withCarForm);
        map.put("wl_ver", vs);

        String bodyJson = GsonUtil.toJson(map);
        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/kdc/updateKeyStatus");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            // The key-status URL and the apiCode string are set independently, as in the other
            // methods.
            okHttpManager.postWithToken(ApiUrls.getInstance().getUpdateKeyStatusUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    /**
     * 上传日志
     * @param token         鉴权
     * @param phone         用户手机
     * @param appLogs       日志数列
     */
    public boolean uploadAppLogs(String token, String phone, List<RecordItem> appLogs,
                                 HttpCallback callback) {
        // The RecordItem list is serialized by GsonUtil together with userId into one body string.
        // The whole log batch is therefore signed and, when enabled, encrypted as a single value.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("appLogs", appLogs);

        String bodyJson = GsonUtil.toJson(map);
        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/btLogApi/logUpload");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            // Returns true once the upload is handed to the sender; nothing here checks the size
            // of appLogs, so an empty list is still sent.
            okHttpManager.postWithToken(ApiUrls.getInstance().getLogUploadUrl(), jsonMapper, token,2);
            return true;
        }
        return false;
    }

    /**
     * 离线钥匙推送,
     * phone将钥匙推送给phone2
     */
    public boolean upOfflineKeys(String token, String phone, String mac,
                                 String phone2, String startDate, String endDate,
                                 HttpCallback callback) {
        // phone is the sharing user and phone2 goes out as shareUserId. The dates are passed as
        // strings with no format check here.
        Map<String, Object> map = new HashMap<>();
        map.put("userId",phone);
        map.put("vin", mac);
        map.put("shareUserId", phone2);
        map.put("startTime", startDate);
        map.put("endTime", endDate);

        String bodyJson = GsonUtil.toJson(map);

        Map<String, Object> paramMap = buildBaseParams(null);
        paramMap.put("apiCode", "v1/kdc/upOfflineVk");
        paramMap.put("body", bodyJson);
        //签名处理
        String sign;
        try {
            sign = SignUtil.sign(paramMap,
                    ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //加密body内容
        if(ConfigStore.isSupported()) {
            try {
                bodyJson = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(),
                        bodyJson);
                paramMap.put("body", bodyJson);
            } catch (Exception e) {
                Logger.error(tag2, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        // As in every method here, a null sign ends the call with false and no request.
        if (sign != null) {
            paramMap.put("sign", sign);
            String jsonMapper = GsonUtil.toJson(paramMap);
            OkHttpManager okHttpManager = new OkHttpManager(callback);
            okHttpManager.postWithToken(ApiUrls.getInstance().getUpOfflineVkUrl(),
                    jsonMapper, token,2);
            return true;
        }
        return false;
    }
}
