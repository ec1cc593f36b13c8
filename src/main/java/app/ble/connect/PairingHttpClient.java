/*
 * Posts a user ID and a thing ID as JSON to the pairing endpoint and turns the reply into an
 * HttpCallback result. pairDevice checks its input on the caller's thread, then starts a new
 * thread that makes a blocking call through postJson with the single shared OkHttpClient. Network,
 * status and JSON outcomes reach the callback on that worker thread, while blank input is reported
 * at once on the caller's thread.
 */
package app.ble.connect;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.HttpCallback;
import app.log2.ByteUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @brief 配对功能HTTP客户端
 * @details 负责与配对相关的HTTP请求处理，包括发送配对请求、接收配对回复等
 */
public class PairingHttpClient {
    /**
     * One client is shared by every request this class makes.
     */
    private static OkHttpClient httpClient = new OkHttpClient();

    private PairingHttpClient() {
    }
    private static class ClientHolder {
        private final static PairingHttpClient instance = new PairingHttpClient();

        public static PairingHttpClient getInstance() {
            return instance;
        }
    }
    /**
     * The holder class is loaded, and the instance built, on the first call only.
     */
    public static PairingHttpClient getInstance() {
        return ClientHolder.getInstance();
    }
    /**
     * @brief 执行POST请求
     * @param url 请求地址
     * @param json JSON请求体
     * @return HTTP响应对象
     */
    private static Response postJson(String url, String json) throws IOException {
        // Blocks until the server answers; the caller must run it off the main thread and close
        // the returned Response.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(requestBody);
        Request request = requestBuilder.build();
        return httpClient.newCall(request).execute();

    }

    /**
     * @brief 发送配对请求
     * @param userId 用户ID
     * @param thingId 设备ID
     * @param callback 回调
     */
    public boolean pairDevice(String userId, String thingId, HttpCallback callback) {
        // Null or empty IDs fail at once with code 1002 and send no request. The callback is used
        // without a null check, so it must be non-null.
        if (userId == null || userId.equals("") || thingId == null || thingId.equals("")) {
            callback.onFailure(1002, "参数是否为空");
            return false;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonbody = new JSONObject();
                    jsonbody.put("user_id", userId);
                    jsonbody.put("thing_id", thingId);
                    // 发送配对请求
                    try (Response response = postJson(app.net.ServerSetting.url("http://203.0.113.10:10062/kdc/pair_df"), String.valueOf(jsonbody))) {
                    if (response.isSuccessful()) {
                        String retMsg = ByteUtil.readStreamToString(response.body().byteStream());
                        // A 2xx reply is accepted only if its first "df" sits past index 0. A body
                        // such as {"df":1} has it at index 2 and is parsed as JSON; a body without
                        // "df" goes to onFailure with the body text.
                        if (retMsg.indexOf("df") > 0) {
                            JSONObject ojbstring = new JSONObject(retMsg);
                            callback.onSuccess(response.code(), "", ojbstring);
                        } else {
                            callback.onFailure(response.code(), retMsg);
                        }
                    } else {
                        // For a non-2xx reply, the callback gets the HTTP status code and its
                        // reason phrase.
                        callback.onFailure(response.code(), response.message());
                    }
                    }
                } catch (IOException e) {
                    e.toString();
                    // Network errors report code 0 with the exception message.
                    callback.onFailure(0, e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // JSON errors, from building the request or from parsing the reply, also
                    // report code 0.
                    callback.onFailure(0, e.getMessage());
                }
            }
        }).start();
        return true;
    }
}
