/*
 * Thin HTTP client for two cloud lookups: an access token from a user code, and the device bound
 * to a vehicle. Both fetch methods start a new thread, issue a blocking GET through requestUrl on
 * one shared OkHttpClient, and report to an HttpCallback from that background thread. A 2xx reply
 * is read fully and parsed as JSON; any other status or an I/O error goes to onFailure.
 */
package m.r0.a.d.net;

import java.io.IOException;

import app.client.HttpCallback;
import app.log2.ByteUtil;
import app.log2.Logger;
import app.net.ServerSetting;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CloudApi {
    /**
     * The base address and app id are static and mutable and are read each time a URL is built, so
     * a change only affects later requests.
     */
    public static String baseUrl = ServerSetting.url("https://voice-cv.example:4443");
    public static String appId = "YOUR_APP_ID";

    /**
     * All requests reuse this one client, so its connection pool and threads are shared.
     */
    private static OkHttpClient client = new OkHttpClient();

    /**
     * Runs synchronously on the calling thread and throws IOException on network failure. The
     * caller owns the returned Response and must close it, as the try-with-resources blocks below
     * do.
     */
    public static Response requestUrl (String url) throws IOException {
        //构建请求
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        final Request request = builder.build();
        //打印（不含查询参数）
        int queryStart = url.indexOf('?');
        // Logs only the part before '?', so query values such as codes and tokens do not reach the
        // log; for example, a URL ending in accessToken?appId=x&code=y is logged as ending in
        // /accessToken.
        Logger.debug("url:" + (queryStart >= 0 ? url.substring(0, queryStart) : url));
        return client.newCall(request).execute();
    }

    public static void fetchAccessToken (String code, HttpCallback callback) {

        final String userCode=code;
        // Each call spawns its own thread, so callbacks never run on the caller's thread and
        // concurrent calls are not serialized.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = requestUrl(baseUrl+"/oauth2/blue/accessToken?appId="+appId+"&code="+userCode+"&nonce=123456")) {
                    //判断是否请求成功
                    if (response.isSuccessful()) {
                        JSONObject bodyJson = null;
                        String resultBody = ByteUtil.readStreamToString(response.body().byteStream());
                        try {
                            // A body that is not valid JSON leaves bodyJson null, yet onSuccess is
                            // still called, so callers must handle a null body on success.
                            bodyJson = new JSONObject(resultBody);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSuccess(response.code(), "", bodyJson);
                        }
                    } else {
                        if (callback != null) {
                            // Non-2xx replies report the HTTP status code and reason phrase.
                            callback.onFailure(response.code(), response.message());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        // -1 marks a network or read failure rather than an HTTP status.
                        callback.onFailure(-1, e.getMessage());
                    }
                }
            }
        }).start();
    }

    public static void fetchDevice (String accessToken, String vin, HttpCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same flow as fetchAccessToken, with the access token and VIN as query
                // parameters.
                try (Response response = requestUrl(baseUrl+"/oauth2/blue/getDevice?appId="+appId+"&accessToken="+accessToken+"&vin="+vin)) {
                    //判断是否请求成功
                    if (response.isSuccessful()) {
                        JSONObject bodyJson = null;
                        String resultBody = ByteUtil.readStreamToString(response.body().byteStream());
                        try {
                            bodyJson = new JSONObject(resultBody);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSuccess(response.code(), "", bodyJson);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(response.code(), response.message());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(-1, e.getMessage());
                    }
                }
            }
        }).start();
    }
}
