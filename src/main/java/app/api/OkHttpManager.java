/*
 * Sends JSON POST requests through one lazily built OkHttp client and delivers each reply to an
 * HttpCallback on the main thread. postWithToken, postWithoutToken and postHttp store the caller's
 * callback in a shared field. sendRequest then logs, builds and enqueues the request. The enqueued
 * OkHttp callback passes replies through dispatchResponse to handleResponse, which reads the
 * server's common envelope (status, errorCode, errorMessage, extMessage, apiCode), reshapes the
 * decoded body by apiCode, and reports success or failure. Because the callback lives in one
 * field, a request sent with a null callback reuses the callback stored by the previous request.
 */
package app.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.client.HttpCallback;
import app.config2.ConfigStore;
import app.core.AppManager;
import app.log2.LogFileWriter;
import app.log2.Logger;
import app.log2.MainThreadUtil;
import app.log2.RequestInterceptor;
import app.log2.ResponseParser;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkhttpManager配置
 */
public class OkHttpManager {


    public static String TAG = "OkHttpManager";
    public static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * When false, handleResponse seeds the success result with a "placeholder" key. That key
     * survives only where no apiCode branch replaces the seeded object: the sdkAuth and aesKey
     * branches, or a "nullbody" reply.
     */
    public boolean usePlaceholder = true;

    /**
     * 回调
     */
    public HttpCallback callback;
    /**
     * Built on the first sendRequest with 60-second connect, write and read timeouts and a
     * RequestInterceptor, then reused for every later call.
     */
    public OkHttpClient client;

    public OkHttpManager() {
    }

    public static String getTag() {
        return TAG;
    }

    public OkHttpManager(HttpCallback callback) {
        this.callback = callback;
    }

    public static HttpCallback getCallback(OkHttpManager manager) {
        return manager.callback;
    }

    public static void dispatchResponse(OkHttpManager manager,
            Call call,
            Response response,
            Boolean encrypt,
            int encryptType,
            String url,
            HttpCallback callback) throws IOException {
        manager.handleResponse(call, response, encrypt, encryptType, url, callback);
    }

    /**
     * Logs a fixed message per known errorCode: 200 and 600 at info level, 500 to 505 at error
     * level, and nothing for any other code. It is called only when errorCode parses as an int.
     */
    public final void logErrorCode(int code) {
        if (code == 500) {
            Logger.e(TAG, "服务异常");
        } else if (code == 501) {
            Logger.e(TAG, "参数异常");
        } else if (code == 502) {
            Logger.e(TAG, "业务异常");
        } else if (code == 503) {
            Logger.e(TAG, "解密异常");
        } else if (code == 504) {
            Logger.e(TAG, "TOKEN 过期");
        } else if (code == 505) {
            Logger.e(TAG, "初始化RAS异常");
        } else if (code == 200) {
            Logger.i(TAG, "网络请求成功");
        } else if (code == 600) {
            Logger.i(TAG, "车联网服务到期，请续费");
        }
    }

    /**
     * 解析响应结果并在主线程回调
     */
    public final void handleResponse(Call call, Response response, Boolean isEncrypt, int encryptType, String url,
            HttpCallback callback) throws IOException {
        // A non-2xx HTTP status reports code 1000 on the main thread, closes the response and then
        // throws an IOException out of onResponse, so the JSON envelope is never read.
        if (!response.isSuccessful()) {
            MainThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(1000, "网络请求异常");
                    }
                }
            });
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        try {
            String responseStr = response.body().string();
            //接口通信返回错误码的统一JSON格式
            JSONObject responObject = new JSONObject(responseStr);
            String errorCode = responObject.optString("errorCode", "0");
            String errorMsg = responObject.optString("errorMessage", "");
            String extMessage = responObject.optString("extMessage", "");
            String apiCode = responObject.optString("apiCode", "");
            String status = responObject.optString("status");
            String body = responObject.optString("body");

            Logger.d(TAG, "onResponse: " + url + "\n" + "status=" + status + "\n" + "errorCode=" + errorCode
                    + "\n" + "errorMessage=" + errorMsg + "\n" + "extMessage=" + extMessage + "\n" + "apiCode=" + apiCode);

            // extMessage is the text handed to the callback. When it is empty or the literal
            // "null", errorMessage replaces it; for example, extMessage "" with errorMessage
            // "token invalid" delivers "token invalid".
            if (("".equals(extMessage) || "null".equals(extMessage)) && errorMsg != null && errorMsg.length() > 0) {
                extMessage = errorMsg;
            }
            if (callback != null) {
                // Stays -100 when errorCode is not numeric, e.g. "E01", and that value is what the
                // callback receives.
                int code = -100;
                try {
                    code = Integer.parseInt(errorCode);
                    this.logErrorCode(code);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
                // Only a status ending in "SUCCEED" counts as success; a missing status reads as
                // an empty string and takes the failure branch.
                if (status.endsWith("SUCCEED") && body != null) {
                    // Decodes the body using the request's encryption flag and type. The output is
                    // treated as JSON text below, with "nullbody" marking an empty result.
                    String responseMsg = ResponseParser.parseResponseBody(responseStr, 1, isEncrypt, encryptType);
                    Logger.d(TAG, "responseMsg: " + responseMsg);
                    JSONObject resultObj = new JSONObject();

                    if (!usePlaceholder) {
                        resultObj.put("placeholder", "placeholder");
                    }
                    // apiCode suffixes are checked in order and the first match decides the result
                    // shape; any unmatched code parses responseMsg as a JSON object.
                    if (apiCode.endsWith("queryBindList")) {
                        resultObj = new JSONObject(responseMsg);
                    } else if (apiCode.endsWith("sdkAuth")
                            || apiCode.endsWith("appKey/aesKey")) {
                        extMessage = responseMsg;
                    } else if (apiCode.endsWith("personalConfig/own/list")) {
                        // Wraps a JSON array in an object, e.g. [{"k":1}] becomes
                        // {"configs":[{"k":1}]}.
                        responseMsg = "{\"configs\":" + responseMsg + "}";
                        resultObj = new JSONObject(responseMsg);
                    } else if (apiCode.endsWith("v1/appVehicle/getShortToken")) {
                        resultObj = new JSONObject().put("data", responseMsg);
                    } else if (!"nullbody".equals(responseMsg)) {
                        resultObj = new JSONObject(responseMsg);
                    }

                    LogFileWriter.writeLog("onResponse:\n" + "url= " + url + "\n" + resultObj);
                    // Copies into effectively final locals because code and extMessage are
                    // reassigned above, and an anonymous Runnable can only capture effectively
                    // final variables.
                    int resultCode = code;
                    String resultMsg = extMessage;
                    JSONObject resultObject = resultObj;
                    MainThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(resultCode, resultMsg,
                                        resultObject);
                            }
                        }
                    });
                } else {
                    Logger.d(TAG,
                            "请求失败onRequestFailure:" + "code= " + code + ",extMessage="
                    );
                    LogFileWriter.writeLog("onRequestFailure:" + "\n" + "url= " + url + "\n"
                            + extMessage);
                    int resultCode = code;
                    String resultMsg = extMessage;
                    MainThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(resultCode, resultMsg);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any parse or decode failure in the block above, such as a body that is not JSON, is
            // reported to the callback as code 1000.
            e.printStackTrace();
            MainThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(1000, "网络请求异常");
                    }
                }
            });
        }
    }

    /**
     * Passes no new callback, so the reply goes to whichever callback an earlier postHttp stored.
     */
    public void postWithToken(String url, String jsonStr, String token, int reqType) {
        postHttp(url, jsonStr, token, reqType, null);
    }

    public void postWithoutToken(String url, String jsonStr, int reqType) {
        postHttp(url, jsonStr, "", reqType, null);
    }

    public void postHttp(String url, String jsonStr, String token, int reqType,
            HttpCallback callback) {
        // Stores the callback only when one is given. sendRequest reads the field, so a null
        // argument keeps the previous callback.
        if (callback != null) {
            this.callback = callback;
        }
        Logger.i(TAG, "postHttp:" + "url= " + url + "," + "encryptType=" + reqType);
        // When ConfigStore reports no support for reqType 2, this only logs a warning and the
        // request is still sent.
        if (!ConfigStore.isSupported() && reqType == 2) {
            Logger.w("SDK probably  init failed,beacuse aesKey is null");
        }
        sendRequest(url, jsonStr, true, token, reqType);
    }

    public void sendRequest(final String url, String json, boolean isToken, String token,
            final int reqType) {
        if (AppManager.getInstance().getConfig() != null) {
            AppManager.getInstance().getConfig().recordUrl(url);
        }
        RequestBody body = RequestBody.create(JSON_TYPE, json);
        // The log shows a non-empty token as "***", while a null or empty token is written as is.
        LogFileWriter.writeLog("\n" + url + "\n" + "Access_token:\n"
                + (token == null || token.isEmpty() ? token : "***") + "\n\n"
                + json + "\n\n");
        Logger.d(TAG, body.toString());
        Request request;
        // Building fails when, for example, url is not a valid HTTP URL. The request is then
        // dropped without any callback.
        try {
            String accesstoken = token == null ? "" : token;
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.addHeader("Context-Type", "application/json charset=utf-8");
            builder.addHeader("Access_token", accesstoken);

            builder.post(body);
            request = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.addInterceptor(new RequestInterceptor(null));
            client = builder.build();
        }
        Call call = client.newCall(request);
        // Captures the field now so that a later postHttp that replaces the callback does not
        // redirect this request's reply.
        final HttpCallback requestCallback = this.callback;
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as timeouts or refused connections report code 1001,
                // which keeps them apart from code 1000 for HTTP-status or parse errors.
                Logger.i(OkHttpManager.getTag(), "onFailure: " + e.toString());

                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (requestCallback != null) {
                            requestCallback.onFailure(1001, "网络请求失败！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dispatchResponse(OkHttpManager.this, call, response, true, reqType, url, requestCallback);
            }
        };
        call.enqueue(callback);
    }
}
