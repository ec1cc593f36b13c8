/*
 * Streams a GET response into the file held by a HiCallback.ToFile on OkHttp's background thread,
 * and reports the outcome on the main thread through one Handler on the main looper. A non-2xx
 * status reports the HTTP code and message; a network or write IOException reports -1 with the
 * exception's message.
 */
package chen.lion.hilib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url into the file of a {@link HiCallback.ToFile}.
 */
public class HiHttp {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(String url, HiCallback.ToFile callback) {
        // enqueue runs the call asynchronously, so both callbacks below run off the main thread
        // and must post to mainHandler.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // The response is already closed here; only its status code and message are
                    // read afterwards.
                    mainHandler.post(() -> callback.onFailure(response.code(), response.message()));
                    return;
                }
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(callback.file)) {
                    // Copies in 8 KB chunks until read returns -1; the target file is written from
                    // the start.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailure(-1, e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                // Reached only after the copy finished and the streams and response were closed.
                mainHandler.post(() -> callback.onResponse(callback.file));
            }
        });
    }
}
