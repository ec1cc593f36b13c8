package app.ble.connect;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.HttpCallback;
import app.log2.ByteUtil;
import r.a0;
import r.b0;
import r.c0;
import r.d0;
import r.y;

/**
 * @brief 配对功能HTTP客户端
 * @details 负责与配对相关的HTTP请求处理，包括发送配对请求、接收配对回复等
 */
public class PairingHttpClient {
    private static a0 httpClient = new a0();

    private PairingHttpClient() {
    }
    private static class ClientHolder {
        private final static PairingHttpClient instance = new PairingHttpClient();

        public static PairingHttpClient getInstance() {
            return instance;
        }
    }
    public static PairingHttpClient getInstance() {
        return ClientHolder.getInstance();
    }
    /**
     * @brief 执行POST请求
     * @param url 请求地址
     * @param json JSON请求体
     * @return HTTP响应对象
     */
    private static d0 postJson(String url, String json) throws IOException {
        c0 requestBody = c0.create(y.g("application/json; charset=utf-8"), json);
        b0.a_2 requestBuilder = new b0.a_2();
        requestBuilder.p(url);
        requestBuilder.l(requestBody);
        b0 request = requestBuilder.b();
        return httpClient.a(request).execute();

    }

    /**
     * @brief 发送配对请求
     * @param userId 用户ID
     * @param thingId 设备ID
     * @param callback 回调
     */
    public boolean pairDevice(String userId, String thingId, HttpCallback callback) {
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
                    d0 response = postJson(app.net.ServerSetting.url("http://203.0.113.10:10062/kdc/pair_df"), String.valueOf(jsonbody));
                    if (response.G()) {
                        String retMsg = ByteUtil.readStreamToString(response.a().byteStream());
                        if (retMsg.indexOf("df") > 0) {
                            JSONObject ojbstring = new JSONObject(retMsg);
                            callback.onSuccess(response.g(), "", ojbstring);
                        }
                    } else {
                        callback.onFailure(response.g(), response.H());
                    }
                } catch (IOException e) {
                    e.toString();
                    callback.onFailure(0, e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(0, e.getMessage());
                }
            }
        }).start();
        return true;
    }
}
