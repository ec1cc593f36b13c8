/*
 * Builds and sends the app's vehicle, key, fence, trip, report and QR authorization requests, one
 * public method per server route. Most methods follow one sequence: buildBaseParams supplies the
 * common fields, apiCode and the plaintext JSON body are added, SignUtil signs the map with the
 * app secret, and then the body may be swapped for ciphertext. The sign entry is attached last,
 * and Gson serializes the map for the inherited sender. Ciphertext is AES when
 * ConfigStore.isSupported() is true, or RSA in two methods. The other methods hand their JSON to
 * the inherited buildSignedBody, directly or through encodeBody. Every method returns true once
 * its post call is made. The inline-signing methods return false when signing or encryption throws
 * or the signature is null.
 */
package app.api;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.config2.ApiUrls;
import app.config2.ConfigStore;
import app.log2.AesUtil;
import app.log2.GsonUtil;
import app.log2.Logger;
import app.log2.RsaUtil;
import app.log2.SignUtil;
import app.client.HttpCallback;
import app.model2.Codes;
import app.model2.ControlType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆相关接口（授权、绑定、状态、控制、报表、行程等）。
 */
public class VehicleService extends BaseApi {
    /**
     * Log tag used by every Logger call in this class; it holds the simple class name.
     */
    public final String tag3 = VehicleService.class.getSimpleName();

    /**
     * Hands the callback to BaseApi. The sender that every request method posts through is
     * inherited, and this class declares no field besides the log tag.
     */
    public VehicleService(HttpCallback callback) {
        super(callback);
    }


    /**
     * 对接口：电子围栏列表查询
     *
     * @param vin
     * @param token
     */
    public boolean queryFenceInfo(String vin, String token) {
        Map<String, Object> reqBaseMap;
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);

        // Serialized once so the same plaintext string is both signed below and, when enabled, the
        // input to AES encryption.
        String bodyStr = GsonUtil.toJson(myMap);
        //基础
        reqBaseMap = buildBaseParams(null);
        // apiCode names the route inside the signed map. It is kept separately from the URL given
        // to postWithToken, which comes from ApiUrls.
        reqBaseMap.put("apiCode", "v1/appVehicle/getFenceInfoByVin");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            // The signature covers the map while body still holds plaintext and before any sign
            // entry exists. Moving the encryption step above this call would change what gets
            // signed.
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            // A signing exception aborts with false, and nothing is posted.
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            // Only when ConfigStore.isSupported() is true is the plaintext body overwritten with
            // AES ciphertext under the configured key. Otherwise the request goes out with the
            // plaintext it was signed over.
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                // An encryption failure also returns false without posting, even though a
                // signature was already computed.
                return false;
            }
        }

        // A null signature yields false. The sign entry is added only here, after signing, so it
        // is never part of its own input.
        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            // The map now holds the base fields, apiCode, body and sign. Gson serializes it, and
            // token and the trailing 2 pass unchanged to the inherited sender.
            sender.postWithToken(ApiUrls.getInstance().getFenceInfoUrl(), json, token, 2);
            // true only means postWithToken was called; no response is examined in this method.
            return true;
        }
        return false;
    }

    /**
     * 对接口：获取车辆月统计报表
     *
     * @param vin
     * @param userId
     * @param year
     * @param month
     * @param callbackTag
     * @return
     */
    public boolean queryMonthlyStatus(String vin, String userId, int year, int month, String callbackTag) {

        // org.json builds this body. A JSONException is only printed, so a failed put leaves that
        // field out and the request is still sent.
        JSONObject encodeJson = new JSONObject();
        try {
            encodeJson.put("vin", vin);
            encodeJson.put("userId", userId);
            // year and month are put as ints, so they appear as JSON numbers rather than strings.
            encodeJson.put("year", year);
            encodeJson.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signing and encryption are delegated to encodeBody. The month-report URL fills its
        // apiCode slot and is then used again as the post target.
        String bodyStr = encodeBody(encodeJson.toString(), ApiUrls.getInstance().getMonthReportUrl());
        sender.postWithToken(ApiUrls.getInstance().getMonthReportUrl(), bodyStr, callbackTag, 2);
        // Always true, because encodeBody gives this method no failure signal to check.
        return true;
    }

    /**
     * 对接口：获取车辆出厂时间
     *
     * @param vin
     * @param token
     * @return
     */
    public boolean queryVehicleDate(String vin, String token) {
        Map<String, String> myMap = new HashMap<>();
        myMap.put("vin", vin);
        // Here a Map<String,String> is wrapped by org.json's JSONObject instead of Gson. Either
        // way the body is a flat object holding one vin string.
        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();

        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/appVehicle/queryVehDate");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            // Same sign-then-encrypt sequence as queryFenceInfo; only the apiCode and the ApiUrls
            // getter differ.
            sender.postWithToken(ApiUrls.getInstance().getVehDateUrl(), json, token, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：获取远程车辆状态信息（电车/混动）
     *
     * @param vin
     * @param userId
     * @param callbackTag
     * @return
     */
    public boolean queryEvStatus(String vin, String userId, String callbackTag) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);
        myMap.put("userId", userId);

        String bodyStr = GsonUtil.toJson(myMap);
        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        // The only v2 apiCode in this class; every other inline route uses a v1, qr/, uaa/ or
        // app-vehicle/ form.
        reqBaseMap.put("apiCode", "v2/appVehicle/queryVehStatusEV");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            // callbackTag fills the same postWithToken argument that other methods fill with a
            // token.
            sender.postWithToken(ApiUrls.getInstance().getVehStatusUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：获取车辆年统计报表
     *
     * @param vin
     * @param userId
     * @param year
     * @param callbackTag
     * @return
     */
    public boolean queryYearlyStatus(String vin, String userId, int year, String callbackTag) {
        JSONObject encodeJson = new JSONObject();
        try {
            encodeJson.put("vin", vin);
            encodeJson.put("userId", userId);
            encodeJson.put("year", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same delegation as queryMonthlyStatus without the month field, aimed at the year-report
        // URL.
        String bodyStr = encodeBody(encodeJson.toString(), ApiUrls.getInstance().getYearReportUrl());
        sender.postWithToken(ApiUrls.getInstance().getYearReportUrl(), bodyStr, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：单车设备状态检测
     *
     * @param vin
     * @param deviceId
     * @param callbackTag
     * @return
     */
    public boolean queryDeviceStatus(String vin, String deviceId, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", vin);
            dataJson.put("deviceId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // false goes into buildSignedBody's last argument, where encodeBody passes true.
        // queryVehicleRecord and cancelScheduleTask make the same choice.
        boolean isEncode = false;
        String bodyStr = buildSignedBody(dataJson.toString(), ApiUrls.getInstance().getRegistUrl(), isEncode);
        // Requests built with the false flag pass 4 as the last sender argument, while the
        // encodeBody callers pass 2.
        sender.postWithToken(ApiUrls.getInstance().getRegistUrl(), bodyStr, callbackTag, 4);
        return true;
    }

    /**
     * 对接口：扫码授权
     *
     * @param token
     * @param msg
     * @param brandCode
     * @param seriesCode
     * @return
     */
    public boolean scanQrCode(String token, String msg, String brandCode, String seriesCode) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        //业务参数
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("msg", msg);
        myMap.put("brandCode", brandCode);
        // seriesCode is optional. A null or empty value leaves the key out of the body entirely
        // rather than sending an empty string.
        if (seriesCode != null && seriesCode.length() > 0) {
            myMap.put("seriesCode", seriesCode);
        }

        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();
        // No encryption step follows for this route or for confirmQrAuth; both post the signed
        // plaintext body.
        reqBaseMap.put("apiCode", "qr/scanService");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);

            // Both QR methods pass 3 where the AES-path methods pass 2.
            sender.postWithToken(ApiUrls.getInstance().getQrScanUrl(), json, token, 3);
            return true;
        }
        return false;
    }

    /**
     * Unlike the AES methods, this body is always RSA-encrypted with the configured public key. It
     * goes through postWithoutToken with no callback flag, so no caller tag travels with this request.
     */
    public boolean sendMessage(String phone, String messageType, String brandMsgType, String seriesCode) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("phone", phone);
        myMap.put("messageType", messageType);
        myMap.put("brandMsgType", brandMsgType);
        // Same optional-seriesCode rule as scanQrCode: the key is present only for a non-empty
        // value.
        if (seriesCode != null && seriesCode.length() > 0) {
            myMap.put("seriesCode", seriesCode);
        }

        String otaBody = GsonUtil.toJson(myMap);

        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/message/sendMsg");
        reqBaseMap.put("body", otaBody);
        // 添加客户端sign
        String signStr;
        try {
            // The signature covers the plaintext otaBody; the RSA ciphertext replaces it only
            // afterwards.
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //RSA加密
        try {
            // An RSA failure returns false before the request map is serialized or sent, leaving
            // the computed signature unused.
            String body = RsaUtil.encryptWithPublicKey(otaBody, ConfigStore.getInstance().getRsaPublicKey());
            reqBaseMap.put("body", body);
        } catch (Exception e) {
            Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
            return false;
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            String url = ApiUrls.getInstance().getSendMsgUrl();
            sender.postWithoutToken(url, json, 0);
            return true;
        }
        return false;
    }

    /**
     * 对接口：开关电子围栏告警
     *
     * @param vin
     * @param regionId
     * @param fenceSwitch
     * @param callbackTag
     * @return
     */
    public boolean setFenceAlertSwitch(String vin, long regionId, boolean fenceSwitch, String callbackTag) {

        Map<String, String> myMap = new HashMap<>();
        myMap.put("vin", vin);
        // The map is Map<String,String>, so every value is a string. regionId 42 with fenceSwitch
        // true yields "regionId":"42" and "fenceSwitch":"ON", with no numeric or boolean JSON
        // values.
        myMap.put("regionId", String.valueOf(regionId));
        if (fenceSwitch) {
            myMap.put("fenceSwitch", "ON");
        } else {
            myMap.put("fenceSwitch", "OFF");
        }
        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();

        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/appVehicle/fenceAlertswitch");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getFenceAlertSwitchUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：设置pcode
     *
     * @param pcode
     * @param userId
     * @param checkCode
     * @param callbackTag
     * @return
     */
    public boolean setPcode(String pcode, String userId, String checkCode, String callbackTag) {
        Map<String, String> myMap = new HashMap<>();
        myMap.put("pcode", pcode);
        myMap.put("userId", userId);
        myMap.put("checkCode", checkCode);
        // All three values are strings. checkCode travels in the same body as pcode, and that body
        // is AES-encrypted only when ConfigStore.isSupported() is true.
        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();

        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/btUser/setPcode");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getSetPcodeUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 添加电子围栏
     *
     * @param controlBean
     * @param token
     * @return
     */
    public boolean addFenceInfo(ControlType controlBean, String token) {
        Map<String, Object> reqBaseMap;
        Map<String, Object> myMap = new HashMap<>();
        // controlBean is dereferenced at once, so a null argument throws here before anything is
        // signed. Each fence field is copied through its getter.
        myMap.put("vin", controlBean.getVin());
        myMap.put("radius", controlBean.getRadius());
        myMap.put("longitude", controlBean.getLongitude());
        myMap.put("latitude", controlBean.getLatitude());
        myMap.put("name", controlBean.getName());
        myMap.put("startTime", controlBean.getStartTime());
        myMap.put("endTime", controlBean.getEndTime());

        // Gson serializes this map, so the JSON types of radius, coordinates and the time fields
        // follow what those getters return.
        String jsonParams = GsonUtil.toJson(myMap);

        //基础
        reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/appVehicle/addFenceInfo");
        reqBaseMap.put("body", jsonParams);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), jsonParams);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getAddFenceUrl(), json, token, 2);
            return true;
        }
        return false;
    }

    /**
     * 获取SDK鉴权信息
     *
     * @param userId
     * @param deviceToken
     * @param token
     * @return
     */
    public boolean authSdk(String userId, String deviceToken, String token) {
        Map<String, Object> reqBaseMap;
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("deviceToken", deviceToken);
        // osVersion, osType and phoneSn are read from ConfigStore; only deviceToken and userId
        // come from the caller.
        myMap.put("osVersion", ConfigStore.getInstance().getOsVersion());
        myMap.put("osType", ConfigStore.getInstance().getOsType());
        myMap.put("phoneSn", ConfigStore.getInstance().getDeviceId());
        myMap.put("userId", userId);

        String jsonParams = GsonUtil.toJson(myMap);

        //基础
        reqBaseMap = buildBaseParams(null);

        reqBaseMap.put("apiCode", "v1/appKey/sdkAuth");
        reqBaseMap.put("body", jsonParams);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //RSA加密
        try {
            // As in sendMessage, the body is RSA-encrypted after signing whatever
            // ConfigStore.isSupported() returns. Unlike sendMessage, it is posted through
            // postWithToken with 0 as the last argument.
            String body = RsaUtil.encryptWithPublicKey(jsonParams, ConfigStore.getInstance().getRsaPublicKey());
            reqBaseMap.put("body", body);
        } catch (Exception e) {
            Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
            return false;
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getSdkAuthUrl(), json, token, 0);
            return true;
        }
        return false;
    }

    /**
     * 任务设置
     *
     * @param vin         车辆VIN码
     * @param code        请求信息
     * @param token
     * @return
     */
    public boolean setScheduleTask(String vin, Codes code, String token) {
        // A JSONException inside this block is only printed. The body is then posted with whatever
        // fields were put before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vin", vin);
            // 设置参数
            if (code != null) {
                // taskId is included only when getFirst() is positive. A value of 0 or below
                // leaves the key out rather than sending it.
                if (code.getFirst() > 0) {
                    jsonObject.put("taskId", code.getFirst());
                }
                jsonObject.put("hourTime", code.getFourth());
                jsonObject.put("minuteTime", code.getFifth());
                // repeatType carries the string from joinCodes(), while hourTime and minuteTime
                // come from getFourth() and getFifth().
                jsonObject.put("repeatType", code.joinCodes());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through encodeBody with the timer-task URL, so this method always returns true.
        String bodyStr = encodeBody(jsonObject.toString(), ApiUrls.getInstance().getAirTimerTaskUrl());
        sender.postWithToken(ApiUrls.getInstance().getAirTimerTaskUrl(), bodyStr, token, 2);
        return true;
    }

    /**
     * 对接口：基本车辆状态信息查询
     *
     * @param vin
     * @param userId
     * @param callbackTag
     * @return
     */
    public boolean queryVehicleState(String vin, String userId, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", vin);
            dataJson.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // vin and userId make up the whole body; encodeBody signs and posts it against the
        // vehicle-functions URL.
        String bodyStr = encodeBody(dataJson.toString(), ApiUrls.getInstance().getVehFunsUrl());
        sender.postWithToken(ApiUrls.getInstance().getVehFunsUrl(), bodyStr, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：AC删除
     *
     * @param vin         车辆VIN码
     * @param taskId      任务Id
     * @param pcode       手机码
     * @param callbackTag 回调标识
     * @return
     */
    public boolean cancelScheduleTask(String vin, String taskId, String pcode, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", vin);
            // taskId is put as the caller's string here, whereas setScheduleTask puts the numeric
            // value from getFirst().
            dataJson.put("taskId", taskId);
            dataJson.put("pcode", pcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean isEncode = false;
        // Takes the path with the false flag, posting to the OTA run URL with 4, the same pair of
        // choices as queryDeviceStatus.
        String bodyStr = buildSignedBody(dataJson.toString(), ApiUrls.getInstance().getOtaRunUrl(), isEncode);
        sender.postWithToken(ApiUrls.getInstance().getOtaRunUrl(), bodyStr, callbackTag, 4);
        return true;
    }

    /**
     * 对接口：扫码二次确认授权
     *
     * @param token
     * @param code
     * @param confirmFlag
     * @return
     */
    public boolean confirmQrAuth(String token, String code, boolean confirmFlag) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        //业务参数
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("code", code);
        // confirmFlag goes in as a Boolean, so the body carries JSON true or false rather than a
        // string.
        myMap.put("confirmFlag", confirmFlag);
        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();
        // Route with a uaa/ prefix. Like scanQrCode, the body is signed but never encrypted, and
        // it is posted with 3.
        reqBaseMap.put("apiCode", "uaa/v1/qr/confirmAuth");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getConfirmAuthUrl(), json, token, 3);
            return true;
        }
        return false;
    }

    /**
     * 车辆远程控制；
     * pcode入参可空
     *
     * @param pcode
     * @param userId
     * @param VIN
     * @param modelCode
     * @param recReqJson
     * @param token
     * @return
     */
    public boolean remoteControl(String pcode, String userId, String VIN, String modelCode, String recReqJson, String token) {
        Map<String, Object> reqBaseMap;
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("userId", userId);
        myMap.put("vin", VIN);
        // pcode may be null per the method contract; how a null value is rendered is left to
        // GsonUtil.
        myMap.put("pcode", pcode);
        myMap.put("modelCode", modelCode);
        JsonParser jsonParser = new JsonParser();
        // recReqJson must be a JSON object string. The parser throws on malformed text,
        // getAsJsonObject throws on arrays or primitives, and neither exception is caught here.
        // Storing the parsed tree makes Gson emit command as a nested object instead of a quoted
        // string.
        myMap.put("command", jsonParser.parse(recReqJson).getAsJsonObject());

        String bodyStr = GsonUtil.toJson(myMap);

        //基础
        reqBaseMap = buildBaseParams(null);
        reqBaseMap.put("apiCode", "v1/appVehicle/remoteControl");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            // Posts to the remote-control URL after the same sequence as queryFenceInfo.
            sender.postWithToken(ApiUrls.getInstance().getRemoteControlUrl(), json, token, 2);
            return true;
        }
        return false;
    }

    /**
     * 车辆远程控制；
     * pcode 可空
     *
     * @param pcode
     * @param userId
     * @param VIN
     * @param modelCode
     * @param object
     * @param token
     * @return
     */
    public boolean remoteControlWithCommand(String pcode, String userId, String VIN, String modelCode, JSONObject object,
                                            String token) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        //业务参数
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("userId", userId);
        myMap.put("vin", VIN);
        myMap.put("modelCode", modelCode);
        // The caller's org.json object is placed directly, so command stays nested without the
        // string parsing that remoteControl needs.
        myMap.put("command", object);
        myMap.put("pcode", pcode);
        // Both remote-control methods share the apiCode and URL. They differ in how command enters
        // the body and in rendering it with org.json's JSONObject(Map) rather than Gson.
        JSONObject jsonObject = new JSONObject(myMap);
        String bodyStr = jsonObject.toString();
        reqBaseMap.put("apiCode", "v1/appVehicle/remoteControl");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                // This debug line is written only on the AES branch, before encryption runs.
                Logger.debug(tag3, " **********************************control isIsAES");
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getRemoteControlUrl(), json, token, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：车辆设置信息查询
     *
     * @param VIN
     * @param callbackTag
     * @return
     */
    public boolean queryVehicleSettings(String VIN, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", VIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A body of vin alone, signed through encodeBody against the vehicle-settings URL.
        String bodyStr = encodeBody(dataJson.toString(), ApiUrls.getInstance().getVehSettingsUrl());
        sender.postWithToken(ApiUrls.getInstance().getVehSettingsUrl(), bodyStr, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：车辆行为记录查询
     *
     * @param VIN
     * @param callbackTag
     * @return
     */
    public boolean queryVehicleRecord(String VIN, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", VIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean isEncode = false;
        // Takes the path with the false flag, posting to the drive-tag URL with 4.
        String bodyStr = buildSignedBody(dataJson.toString(), ApiUrls.getInstance().getDriveTagUrl(), isEncode);
        sender.postWithToken(ApiUrls.getInstance().getDriveTagUrl(), bodyStr, callbackTag, 4);
        return true;
    }

    /**
     * 对接口：外部应用获取授权信息接口
     *
     * @param token
     * @param phone
     * @param brandCode
     * @param seriesCode
     * @return
     */
    public boolean queryAuthReal(String token, String phone, String brandCode, String seriesCode) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        //业务参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("brandCode", brandCode);
            // seriesCode is optional, following the same non-empty rule as scanQrCode.
            if (seriesCode != null && seriesCode.length() > 0) {
                jsonObject.put("seriesCode", seriesCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String bodyStr = jsonObject.toString();
        // The app-vehicle/ prefix is shared only with queryAuthRealInfo among this class's routes.
        reqBaseMap.put("apiCode", "app-vehicle/v1/appVehicle/getAuthReal");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }
        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getAuthRealUrl(), json, token, 2);
            return true;
        }
        return false;
    }


    /**
     * 查询行程列表
     *
     * @param userId
     * @param vin
     * @param page
     * @param callbackTag
     * @return
     */
    public boolean queryTripList(String userId, String vin, JSONObject page, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("userId", userId);
            dataJson.put("vin", vin);
            // page is nested only when non-null; a null page leaves the key out of the body.
            if (page != null) {
                dataJson.put("page", page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sendJson = encodeBody(dataJson.toString(), ApiUrls.getInstance().getTripListUrl());
        sender.postWithToken(ApiUrls.getInstance().getTripListUrl(), sendJson, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：查询绑定的车辆列表
     *
     * @param userId
     * @param vin
     * @param callbackTag
     * @return
     */
    public boolean queryUserVehicles(String userId, String vin, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("userId", userId);
            dataJson.put("vin", vin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // userId and vin are sent together and handed to encodeBody for the user-vehicles URL.
        String sendJson = encodeBody(dataJson.toString(), ApiUrls.getInstance().getUserVehiclesUrl());
        sender.postWithToken(ApiUrls.getInstance().getUserVehiclesUrl(), sendJson, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：车辆信息列表查询
     *
     * @param vin
     * @param userId
     * @param callbackTag - flag
     * @return
     */
    public boolean queryVehicleInfoList(String vin, String userId, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", vin);
            dataJson.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same two fields as queryVehicleState, sent to the vehicle-info-list URL instead.
        String sendJson = encodeBody(dataJson.toString(), ApiUrls.getInstance().getVehicleInfoListUrl());
        sender.postWithToken(ApiUrls.getInstance().getVehicleInfoListUrl(), sendJson, callbackTag, 2);
        return true;
    }

    /**
     * 对接口：获取授权信息接口
     *
     * @param token
     * @param vin
     * @param phone
     * @return
     */
    public boolean queryAuthRealInfo(String token, String vin, String phone) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        //业务参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vin", vin);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String bodyStr = jsonObject.toString();
        reqBaseMap.put("apiCode", "app-vehicle/v1/appVehicle/queryAuthRealInfo");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);

            // Same inline shape as queryAuthReal, but keyed by vin and phone with no brand or
            // series codes.
            sender.postWithToken(ApiUrls.getInstance().getAuthRealInfoUrl(), json, token, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：绑车列表查询
     *
     * @param userId
     * @param brandCode
     * @param seriesCode
     * @param callbackTag
     * @return
     */
    public boolean queryBindList(String userId, String brandCode, String seriesCode, String callbackTag) {
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        //业务参数
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("userId", userId);
        myMap.put("brandCode", brandCode);
        // Objects.equals tolerates a null channel. When the channel matches this literal, a fixed
        // three-entry seriesCodeList is sent and seriesCode is not added as its own key.
        if (Objects.equals(ConfigStore.getInstance().getAppChannel(), "CHERY")) {
            List<String> code = new ArrayList<>();
            code.add("ICAR");
            code.add("S51EV");
            code.add("S61EV");
            myMap.put("seriesCodeList", code);
        } else {
            // Other channels send seriesCode only when it is non-empty, and send no list at this
            // point.
            if (seriesCode != null && seriesCode.length() > 0) {
                myMap.put("seriesCode", seriesCode);
            }
        }

        // On any channel, a comma-separated seriesCode overwrites seriesCodeList with its parts.
        // "A,B" on another channel yields both seriesCode "A,B" and seriesCodeList [A,B]; on the
        // matching channel, the fixed list becomes [A,B]. A single code leaves the fixed list in
        // place.
        if (seriesCode != null && !seriesCode.equals("")) {
            if (seriesCode.contains(",")) {
                // String.split drops trailing empty strings, so "A,B," gives [A,B]. A leading
                // comma keeps an empty first element, so ",A" gives ["",A].
                String[] split = seriesCode.split(",");
                myMap.put("seriesCodeList", Arrays.asList(split));
            }
        }

        // Gson renders the list as a JSON array inside the plaintext body, which is then signed.
        String bodyStr = GsonUtil.toJson(myMap);

        reqBaseMap.put("apiCode", "v1/btKey/queryBindList");
        reqBaseMap.put("body", bodyStr);

        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getBindListUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：获取车辆日统计报表
     *
     * @param vin
     * @param userId
     * @param year
     * @param month
     * @param day
     * @param callbackTag
     * @return
     */
    public boolean queryDailyStatus(String vin, String userId, int year, int month, int day, String callbackTag) {

        JSONObject encodeJson = new JSONObject();
        try {
            encodeJson.put("vin", vin);
            encodeJson.put("userId", userId);
            encodeJson.put("year", year);
            encodeJson.put("month", month);
            encodeJson.put("day", day);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Adds day to the monthly request's fields; all three date parts stay JSON numbers.
        String bodyStr = encodeBody(encodeJson.toString(), ApiUrls.getInstance().getDayReportUrl());
        sender.postWithToken(ApiUrls.getInstance().getDayReportUrl(), bodyStr, callbackTag, 2);
        return true;
    }

    /**
     * 查询行程详情
     *
     * @param vin
     * @param page
     * @param callbackTag
     * @return
     */
    public boolean queryDriveBehavior(String vin, JSONObject page, String callbackTag) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);
        if (page != null) {
            myMap.put("page", page);
        }
        // page is included only when non-null, and org.json, not Gson, renders this body.
        String bodyStr = new JSONObject(myMap).toString();
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        reqBaseMap.put("apiCode", "v1/appVehicle/getDriveBehavior");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getDriveBehaviorUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 查询行程详情信息
     *
     * @param vin
     * @param id
     * @param page
     * @param callbackTag
     * @return
     */
    public boolean queryDriveBehaviorDetail(String vin, String id, JSONObject page, String callbackTag) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);
        // id selects one record; page is optional, as in queryDriveBehavior.
        myMap.put("id", id);
        if (page != null) {
            myMap.put("page", page);
        }
        String bodyStr = new JSONObject(myMap).toString();
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        reqBaseMap.put("apiCode", "v1/appVehicle/getDriveBehaviorInfo");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getDriveBehaviorInfoUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 查询围栏告警列表
     *
     * @param vin
     * @param page
     * @param callbackTag
     * @return
     */
    public boolean queryFenceAlertList(String vin, JSONObject page, String callbackTag) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);
        // page is put without a null check here, where the two drive-behavior methods skip a null
        // page.
        myMap.put("page", page);
        String bodyStr = new JSONObject(myMap).toString();
        //固定头
        Map<String, Object> reqBaseMap = buildBaseParams(null);

        reqBaseMap.put("apiCode", "v1/appVehicle/getFenceAlertList");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getFenceAlertListUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：图标显示状况
     *
     * @param vin
     * @param tipsType
     * @param callbackTag
     * @return
     */
    public boolean setTipsType(String vin, int tipsType, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("vin", vin);
            // tipsType is put as an int, so it appears as a JSON number.
            dataJson.put("tipsType", tipsType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyStr = encodeBody(dataJson.toString(), ApiUrls.getInstance().getTipsUrl());
        sender.postWithToken(ApiUrls.getInstance().getTipsUrl(), bodyStr, callbackTag, 2);
        return true;
    }

    /**
     * Calls buildSignedBody with its flag set to true. Every caller in this class passes an
     * ApiUrls URL as apiCode and posts to that same URL. Being final, this method cannot be
     * overridden by subclasses.
     */
    public final String encodeBody(String dataJson, String apiCode) {
        return buildSignedBody(dataJson, apiCode, true);
    }

    /**
     * 对接口：车辆信息查询（混动）
     *
     * @param vin
     * @param userId
     * @param callbackTag
     * @return
     */
    public boolean queryAppVehicle(String vin, String userId, String callbackTag) {
        Map<String, Object> myMap = new HashMap<>();
        myMap.put("vin", vin);
        myMap.put("userId", userId);

        String bodyStr = GsonUtil.toJson(myMap);
        //基础
        Map<String, Object> reqBaseMap = buildBaseParams(null);
        // Same body fields as queryEvStatus but on a v1 route, posted to the app-vehicle URL.
        reqBaseMap.put("apiCode", "v1/appVehicle/appVehicle");
        reqBaseMap.put("body", bodyStr);
        String signStr;
        try {
            signStr = SignUtil.sign(reqBaseMap, ConfigStore.getInstance().getAppSecret());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //如果需要AES加密
        if (ConfigStore.isSupported()) {
            try {
                String body = AesUtil.encrypt(ConfigStore.getInstance().getAesKey(), bodyStr);
                reqBaseMap.put("body", body);
            } catch (Exception e) {
                Logger.error(tag3, "body getEncryptBody is error:" + e.toString());
                return false;
            }
        }

        if (signStr != null) {
            reqBaseMap.put("sign", signStr);
            String json = GsonUtil.toJson(reqBaseMap);
            sender.postWithToken(ApiUrls.getInstance().getAppVehicleUrl(), json, callbackTag, 2);
            return true;
        }
        return false;
    }

    /**
     * 对接口：获取用户电子钥匙列表
     *
     * @param userId
     * @param vin
     * @param callbackTag
     * @return
     */
    public boolean queryUserVehicleList(String userId, String vin, String callbackTag) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("userId", userId);
            dataJson.put("vin", vin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same fields as queryUserVehicles, posted to the key-list URL instead.
        String bodyStr = encodeBody(dataJson.toString(), ApiUrls.getInstance().getKeyListUrl());
        sender.postWithToken(ApiUrls.getInstance().getKeyListUrl(), bodyStr, callbackTag, 2);
        return true;
    }
}
