/*
 * Calls the backend's vehicle endpoints, each as an asynchronous POST to a path under baseUrl.
 * initHttpClient must run before the first request, because post uses the static httpClient
 * directly. Each request method checks its vin first; when the vin is empty it logs and returns
 * without calling the callback. post adds the App-Id, User-Agent and bearer token headers, and
 * hands the response to ResponseCallback, which wraps the caller's callback. controlWakeUp is a
 * static flag that is read and written here, and the setter logs each change.
 */
package braderia.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.LogUtils;
import com.pelrolia.ev.BradeRiaApplication;

import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.network.ResponseCallback;
import app.network.SslUtils;
import app.ui.dialog.SwitchConfig;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * App后端提供的车辆相关的数据接口
 */
public class VehicleApi {

    /**
     * Created on the first getInstance call and reused after that; the constructor does not keep
     * the context.
     */
    public static VehicleApi instance;
    public static OkHttpClient httpClient;

    /**
     * Paths are built by plain concatenation, e.g. controlUrl + "cmd/send" gives ApiClient.baseUrl
     * + "evapp/vehicle/vehcontrol/api/v1/cmd/send".
     */
    public static final String baseUrl = ApiClient.baseUrl + "evapp/vehicle/";
    public static final String controlUrl = baseUrl + "vehcontrol/api/v1/";
    public static final String stateUrl = baseUrl + "vehstate/api/v1/";
    public static final String infoUrl = baseUrl + "vehinfo/api/v1/";
    public static final String materialUrl = baseUrl + "vehmaterial/api/v1/";
    public static final String chargeUrl = baseUrl + "vehcharge/api/v1/";



    public VehicleApi(Context context) {
    }

    public static VehicleApi getInstance(Context context) {
        if (instance == null) {
            instance = new VehicleApi(context);
        }
        return instance;
    }

    /**
     * The proxy is turned off unless SwitchConfig.isAvailable() is true. The socket factory from
     * SslUtils is paired with the platform's default trust manager.
     */
    public static void initHttpClient() {
        OkHttpClient.Builder builder =  new OkHttpClient().newBuilder();
        if(!SwitchConfig.isAvailable()){
            builder.proxy(Proxy.NO_PROXY);
        }
        builder.sslSocketFactory(SslUtils.createSslSocketFactory(), systemTrustManager());
        httpClient = builder.build();
    }

    // 使用系统默认的证书校验
    private static X509TrustManager systemTrustManager() {
        try {
            // Initialising the factory with a null KeyStore selects the platform's default trust
            // store. The first X509TrustManager it returns is used; a GeneralSecurityException, or
            // having no such manager, becomes an IllegalStateException.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Stored as a static flag, so its value is shared by every caller in the process.
     */
    public static boolean controlWakeUp = false;
    public static boolean isControlWakeUp() {
        return controlWakeUp;
    }
    public static void setControlWakeUp(boolean controlWakeUp) {
        LogUtils.e("车控唤醒："+controlWakeUp);
        VehicleApi.controlWakeUp = controlWakeUp;
    }


    public static void post(String url, String json, ApiCallbacks.ApiCallback callback) {
        LogUtils.e("Url = " + url);
        // 日志中隐藏秘钥
        LogUtils.json(json.replaceAll("\"(secretKey|newKey)\":\"[^\"]*\"", "\"$1\":\"***\""));
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("App-Id", "YOUR_APP_ID");
        // The header joins the version name, build code, OS version and device brand as
        // space-separated key=value pairs.
        builder.addHeader("User-Agent", "version=" + ApiClient.getVersionName() +
                " systemName=Android" +
                " buildVersion=" + ApiClient.getVersionCode() +
                " systemVersion=" + ApiClient.DeviceInfo.getOsVersion() +
                " model=Android Phone" +
                " modelName=" + ApiClient.DeviceInfo.getBrand());
        // When TokenProvider has no token, the header is sent as "Bearer " with nothing after it.
        builder.addHeader("Authorization", "Bearer " + TokenProvider.getAccessToken());
        builder.post(body);
        Request request = builder.build();
        // enqueue runs the call on OkHttp's worker threads, so the callback is not invoked on the
        // caller's thread.
        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * 车控指令发送。
     *
     * @param controlKey   控制项
     * @param controlValue 控制项对应的值
     * @param phoneNum     手机号
     * @param vin          车架号，有当前车辆时使用当前车辆的车架号
     * @param secretKey    车控秘钥，为空时不传
     */
    public  void sendCmd(String controlKey, String controlValue, String phoneNum, String vin, String secretKey, ApiCallbacks.ApiCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("controlKey", controlKey);
        jsonObject.addProperty("controlValue", controlValue);
        jsonObject.addProperty("phoneNum", phoneNum);
        // secretKey is only included when it is non-empty.
        if (!TextUtils.isEmpty(secretKey)) {
            jsonObject.addProperty("secretKey", secretKey);
        }
        // When a current car is set, its vin replaces the vin argument, e.g. passing "A" while the
        // current car's vin is "B" sends "B". The argument is only used when no current car
        // exists.
        if (UserSession.getCurrentCar(BradeRiaApplication.getInstance()) != null) {
            vin = UserSession.getCurrentCar(BradeRiaApplication.getInstance()).getVin();
        }
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= sendCmd: vin is null ===============");
            return;
        }
        jsonObject.addProperty("vin", vin);
        String url = controlUrl + "cmd/send";
        post(url, jsonObject.toString(), callback);
    }

    /**
     * 查询车辆状态
     *
     * @param phoneNum         手机号
     * @param vin              车架号
     * @param secretKey        未使用
     * @param isSendActiveCode 对应 needSendCmd
     */
    public  void getCarInfo(String phoneNum, String vin, String secretKey, int isSendActiveCode, ApiCallbacks.ApiCallback callback) {
        // vin is written into the JSON before the emptiness check, but nothing is sent when it is
        // empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vin", vin);
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= getCarInfo: vin is null ===============");
            return;
        }
        jsonObject.addProperty("phoneNum", phoneNum);
        jsonObject.addProperty("needSendCmd", isSendActiveCode);
        String url = stateUrl + "vehicleState/query";
        post(url, jsonObject.toString(), callback);
    }

    /**
     * 查询车辆状态V2
     *
     * @param vin  车架号
     */
    public  void getCarInfoV2(String vin, ApiCallbacks.ApiCallback callback) {
        // The vin goes into the path and the body is an empty JSON object, e.g. vin "X" posts "{}"
        // to stateUrl + "vehicleState/functionList/query/X".
        JsonObject jsonObject = new JsonObject();
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= getCarInfoV2: vin is null ===============");
            return;
        }
        String url = stateUrl + "vehicleState/functionList/query" +"/"+ vin;
        post(url, jsonObject.toString(), callback);
    }

    /**
     * 获取车辆位置
     *
     * @param vin       车架号
     */
    public  void getCarLocation(String vin, ApiCallbacks.ApiCallback callback) {
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= getCarLocation: vin is null ===============");
            return;
        }
        // Unlike getCarInfoV2, the body here is an empty string rather than "{}".
        String url = stateUrl + "position" +"/"+ vin+"/query";
        post(url, "", callback);
    }

    /**
     * 更新车牌
     */
    public  void updateLicenseNo(String vin,String licenseNo, ApiCallbacks.ApiCallback callback) {
        // When vin is empty, the JSON is built but never sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("licenseNo", licenseNo);
        jsonObject.addProperty("vin",vin );
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= updateLicenseNo: vin is null ===============");
            return;
        }
        String url = infoUrl + "updateLicenseNo";
        post(url, jsonObject.toString(), callback);
    }

    /**
     * 更新车控密码
     */
    public  void updateSecretKey(String vin,String newKey, ApiCallbacks.ApiCallback callback) {
        JsonObject jsonObject = new JsonObject();
        // newKey is matched by the masking pattern in post, so only "***" appears in the log.
        jsonObject.addProperty("newKey", newKey);
        jsonObject.addProperty("vin", vin);
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= updateSecretKey: vin is null ===============");
            return;
        }
        String url = infoUrl + "updateSecretKey";
        post(url, jsonObject.toString(), callback);
    }

    /**
     * 获取车辆材料信息
     */
    public  void getCarActionList(String vin, ApiCallbacks.ApiCallback callback) {
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= getCarActionList: vin is null ===============");
            return;
        }
        // The vin is embedded in the path between "material/" and "/query", and the body is empty.
        String url = materialUrl +"material"+"/"+ vin + "/query";
        post(url, "", callback);
    }

    /*
     *车辆充电记录列表
     */
    public  void getChargeList(String vin, ApiCallbacks.ApiCallback callback) {
        if(TextUtils.isEmpty(vin)){
            LogUtils.e("============= getChargeList: vin is null ===============");
            return;
        }
        // Follows the same empty-body, vin-in-path pattern as getCarActionList under chargeUrl.
        String url = chargeUrl+"chargeList"+"/"+ vin + "/query";
        post(url, "", callback);
    }
}
