package app.ble.rssi;

import android.app.Application;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bluetooth.login.BtLoginManager;
import app.client.HttpCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's files folder on a background thread. The callback gets the
 * saved path as msg and as "path" in the body, or the HTTP code (0 for an I/O error).
 */
public class FileSaver {

    public static void save(final String fileUrl, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Application application = BtLoginManager.getInstance().getApplication();
                String name = Uri.parse(fileUrl).getLastPathSegment();
                File file = new File(application.getFilesDir(), name == null ? "download" : name);
                Request request = new Request.Builder().url(fileUrl).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        if (callback != null) {
                            callback.onFailure(response.code(), response.message());
                        }
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (callback != null) {
                        JSONObject body = new JSONObject();
                        body.put("path", file.getAbsolutePath());
                        callback.onSuccess(response.code(), file.getAbsolutePath(), body);
                    }
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailure(0, e.toString());
                    }
                }
            }
        }).start();
    }
}
