/*
 * Wraps the vehicle-service HTTP endpoints the app calls. Instance methods build a JSON body for
 * vehicle state, position, material, charge list, command and vehicle-info requests, then hand it
 * to the static senders. get, tokenGet, post and tokenPost all add the same App-Id and User-Agent
 * headers. The token variants also add a Bearer access token. Each sender enqueues the call on the
 * shared static client with a CheryCallback, which delivers the result on the main thread. init
 * must run before any request, because every sender calls client.newCall. A separate static flag
 * records whether vehicle control is awake.
 */
package com.pelrolia.ev.http;

import android.content.Context;
import android.text.TextUtils;

import chen.lion.hilib.http.HiCallback;
import com.blankj.utilcode.util.LogUtils;

import com.google.gson.JsonObject;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.http.okhttp.CheryCallback;
import com.pelrolia.ev.utils.UserUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import app.net.ServerSetting;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TboxApi {

    /**
     * Process-wide flag that is changed only through setConnect and read through isConnect; none
     * of the request methods here consult it.
     */
    private static boolean isTboxConnect;
    private Context mContext;
    public static OkHttpClient client;

    public static boolean isConnect() {
        return isTboxConnect;
    }

    public static void setConnect(boolean connect) {
        LogUtils.e("车控唤醒：" + connect);
        isTboxConnect = connect;
    }

    private static TboxApi mTboxApi = null;

    private TboxApi(Context context) {
        mContext = context;
    }

    /**
     * Creates one shared instance on the first call and keeps the context from that call; contexts
     * passed on later calls are ignored.
     */
    public static TboxApi getInstance(Context context) {
        if (mTboxApi == null) {
            mTboxApi = new TboxApi(context);
        }
        return mTboxApi;
    }

    /**
     * Every service URL below is built from this base when the class loads, so STATE_URL is the
     * base plus "vehstate/api/v1/". Changing the base moves every endpoint.
     */
    public final static String BASE_URL = ServerSetting.url("https://vehicle-service.example/api/vehicle/");
    public static final String CMD_URL = BASE_URL + "vehcontrol/api/v1/";
    public static final String STATE_URL = BASE_URL + "vehstate/api/v1/";
    public static final String MATER_URL = BASE_URL + "vehmaterial/api/v1/";
    public static final String INFO_URL = BASE_URL + "vehinfo/api/v1/";
    public static final String VEHCHARGE_URL = BASE_URL + "vehcharge/api/v1/";
    public static final String TEST_VIN = "TESTVIN0000000001";

    /**
     * 获取TBOX上传车况
     *
     * @param phoneNum
     * @param vin
     * @param token
     * @param needSendCmd
     * @param callback
     * @return void
     */
    public void getCarInfo(String phoneNum, String vin, String token, int needSendCmd, HiCallback.ToString callback) {

        // The body carries vin, phoneNum and the numeric needSendCmd value, and is sent with the
        // bearer token to vehicleState/query.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vin", vin);
        jsonObject.addProperty("phoneNum", phoneNum);
        jsonObject.addProperty("needSendCmd", needSendCmd);

        tokenPost(STATE_URL + "vehicleState/query", jsonObject.toString(), callback);
    }

    /***
     * 获取TBOX上传车况
     *
     * @param vin
     *
     * @param callback
     * @return void
     */
    public void getCarInfoV2(String vin, HiCallback.ToString callback) {

        // The body is an empty JSON object "{}"; the vin travels only in the path.
        JsonObject jsonObject = new JsonObject();

        tokenPost(STATE_URL + "vehicleState/functionList/query/" + vin, jsonObject.toString(), callback);
    }


    public void getCarLocation(String vin, HiCallback.ToString callback) {

        // These path-only queries post an empty string as the body rather than "{}".
        tokenPost(STATE_URL + "position/" + vin + "/query", "", callback);
    }

    public void getCarActionList(String vin, HiCallback.ToString callback) {
        tokenPost(MATER_URL + "material/" + vin + "/query", "", callback);
    }

    public void getChargeList(String vin, HiCallback.ToString callback) {
        tokenPost(VEHCHARGE_URL + "chargeList/" + vin + "/query", "", callback);
    }


    /**
     * 1.发送指令
     *
     * @param controlKey
     * @param controlValue
     * @param phoneNum
     * @param row
     * @param secretKey
     * @param callback
     * @return void
     */
    public void sendCmd(String controlKey, String controlValue, String phoneNum,
                        String row, String secretKey, HiCallback.ToString callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("controlKey", controlKey);
        jsonObject.addProperty("controlValue", controlValue);
        jsonObject.addProperty("phoneNum", phoneNum);

        // secretKey is added only when it is non-null and non-empty, so commands without one leave
        // the field out entirely.
        if (!TextUtils.isEmpty(secretKey)) {
            jsonObject.addProperty("secretKey", secretKey);
        }
        // The vin of the currently selected vehicle takes precedence; row is used only when
        // UserUtils returns no current vehicle.
        jsonObject.addProperty("vin", UserUtils.getCurrentVehicle(BradeRiaApplication.getApp()) != null ? UserUtils.getCurrentVehicle(BradeRiaApplication.getApp()).getVin() : row);
        tokenPost(CMD_URL + "cmd/send", jsonObject.toString(), callback);
    }

    /**
     * 1.修改车牌接口
     *
     * @param row
     * @param licenseNo
     * @param callback
     * @return void
     */
    public void updateLicenseNo(String row, String licenseNo, HiCallback.ToString callback) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("licenseNo", licenseNo);
        jsonObject.addProperty("vin", row);
        tokenPost(INFO_URL + "updateLicenseNo", jsonObject.toString(), callback);
    }

    /**
     * 2.更新secretKey
     *
     * @param row
     * @param newKey
     * @param callback
     * @return void
     */
    public void updateSecretKey(String row, String newKey, HiCallback.ToString callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newKey", newKey);
        jsonObject.addProperty("vin", row);
        tokenPost(INFO_URL + "updateSecretKey", jsonObject.toString(), callback);
    }


    /**
     * 获取controlId
     */
    public static void queryControlId(String controlKey, String controlValue, String phoneNum, String row, String secretKey, HiCallback.ToString callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("controlKey", controlKey);
        jsonObject.addProperty("controlValue", controlValue);
        jsonObject.addProperty("phoneNum", phoneNum);
        jsonObject.addProperty("vin", row);
        // Posts to BASE_URL plus "cmd/send", without the vehcontrol path that sendCmd uses. The
        // vin comes only from row, and no secretKey is sent.
        tokenPost(BASE_URL + "cmd/send", jsonObject.toString(), callback);
    }


    /**
     * 初始化网络请求客户端
     */
    public static void init() {
        // Must run before any get or post variant, since they all dereference client. Calling it
        // again replaces the client for later requests, while calls already enqueued stay on the
        // old one.
        client = new OkHttpClient().newBuilder()
                .build();
    }

    public static void get(String url, HiCallback.ToString callback) {
        get(url, null, callback);
    }

    /**
     * A null params map leaves the url unchanged; otherwise the query string built by
     * attachHttpGetParams is appended.
     */
    public static void get(String url, Map<String, String> params, HiCallback.ToString callback) {
        if (params != null) {
            url = attachHttpGetParams(url, params);
        }
        LogUtils.e("Url = " + url);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Id", "YOUR_APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + CheryApi.SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + CheryApi.SystemUtil.getDeviceBrand())
                .get()
                .build();

        // enqueue runs the request on OkHttp's dispatcher threads, and CheryCallback posts the
        // outcome back to the main looper.
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    public static void tokenGet(String url,  HiCallback.ToString callback) {
        tokenGet(url, null, callback);
    }

    public static void tokenGet(String url, Map<String, String> params, HiCallback.ToString callback) {
        if (params != null) {
            url = attachHttpGetParams(url, params);
        }
        LogUtils.e("Url = " + url);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Id", "YOUR_APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + CheryApi.SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + CheryApi.SystemUtil.getDeviceBrand())
                .addHeader("Authorization", "Bearer " + UserUtils.getToken(BradeRiaApplication.getApp()).getAccessToken())
                .get()
                .build();

        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    public static void post(String url, String json, HiCallback.ToString callback) {
        LogUtils.e("Url = " + url);
        // Only post logs the JSON body; tokenPost logs just the url.
        LogUtils.json(json);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Id", "YOUR_APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + CheryApi.SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + CheryApi.SystemUtil.getDeviceBrand())
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    /**
     * 将map中的参数添加到url后面
     *
     * @param url
     * @param paramsMap 参数集合
     * @return
     */
    public static String attachHttpGetParams(String url, Map<String, String> paramsMap) {
        // Walks keySet and values in step, pairing the i-th key with the i-th value, which relies
        // on both views iterating in the same order.
        Iterator<String> iterator = paramsMap.keySet().iterator();
        Iterator<String> it = paramsMap.values().iterator();
        StringBuffer params = new StringBuffer();
        String key;
        String value = null;
        // The "?" is written even for an empty map, so an empty map yields url + "?". Any query
        // already present in url is not merged.
        params.append("?");
        for (int i = 0; i < paramsMap.size(); i++) {
            value = null;
            try {
                // Only values are URL-encoded and keys are appended as they are. If encoding
                // throws, value stays null and the pair becomes "key=null". Example: a value "a b"
                // for key city gives "city=a+b".
                value = URLEncoder.encode(it.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            key = iterator.next();
            params.append(key + "=" + value);
            // The separator goes only between pairs, so entries a=1 and b=2 produce "?a=1&b=2"
            // with no trailing "&".
            if (i != paramsMap.size() - 1) {
                params.append("&");
            }
            LogUtils.d("参数" + params.toString());
        }
        return (url + params.toString());
    }


    public static void tokenPost(String url, String json, HiCallback.ToString callback) {
        LogUtils.e("Url = " + url);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        // Uses the same headers as post plus Authorization; every instance API method above sends
        // through here.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Id", "YOUR_APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + CheryApi.SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + CheryApi.SystemUtil.getDeviceBrand())
                .addHeader("Authorization", "Bearer " + UserUtils.getToken(BradeRiaApplication.getApp()).getAccessToken())
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

}
