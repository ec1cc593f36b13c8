package app.ble.rssi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.api.BaseApi;
import app.api.OkHttpManager;
import app.bluetooth.login.BtLoginManager;
import app.client.HttpCallback;
import app.config2.ApiUrls;
import app.log2.Logger;
import app.log2.MainThreadUtil;

/**
 * Uploads the BLE log file (Logger's file, which ends with the description the caller logged just
 * before) for a phone to the key server's log upload (btLogApi), on a background thread. The
 * callback gets the server's answer on the main thread, or 0 and the reason when there is no file
 * to send.
 */
public class FileSaver {

    public static void save(final String phone, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(Logger.getLogFile());
                    JSONObject body = new JSONObject();
                    body.put("phone", phone);
                    body.put("fileName", file.getName());
                    body.put("logFile", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    String url = ApiUrls.getInstance().getLogUploadUrl();
                    new OkHttpManager(callback).postWithToken(url, new BaseApi().buildSignedBody(body.toString(), url, true),
                            BtLoginManager.getInstance().getToken(), 2);
                } catch (IOException | JSONException | RuntimeException e) {
                    if (callback != null) {
                        MainThreadUtil.runOnMainThread(() -> callback.onFailure(0, e.toString()));
                    }
                }
            }
        }).start();
    }
}
