// Stand-in for xUtils 2 (com.lidroid.xutils): the HTTP client, on OkHttp.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The log uploaders' HTTP client, on OkHttp: send runs the request in the background and reports
 * to the callback on the main thread; a status outside 2xx or a failed connection goes to
 * onFailure.
 */
public class HttpUtils {
    private long cacheExpiry;
    private int timeout = 15000;
    private int soTimeout = 15000;

    /**
     * Only stored: no response is cached here, unlike xUtils, which caches GET results for this
     * long.
     */
    public void configCacheExpiry(long cacheExpiry) {
        this.cacheExpiry = cacheExpiry;
    }

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    /**
     * Only onSuccess or onFailure reach the callback, unlike xUtils, which also calls onStart
     * before the request and onLoading while it runs.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(url);
        RequestBody body = null;
        if (params != null) {
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            if (params.getBodyEntity() != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    params.getBodyEntity().writeTo(out);
                    body = RequestBody.create(MediaType.parse(params.getContentType()), out.toByteArray());
                } catch (IOException e) {
                    deliverFailure(callback, e.getMessage());
                    return;
                }
            }
        }
        builder.method(method.name(), body == null && method != HttpRequest.HttpMethod.GET
                ? RequestBody.create(null, new byte[0]) : body);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, e.getMessage());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverFailure(callback, e.getMessage());
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverFailure(callback, response.code() + " " + response.message());
                    return;
                }
                final ResponseInfo<T> info = new ResponseInfo<>();
                info.result = (T) text;
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
            }
        });
    }

    private static void deliverFailure(RequestCallBack<?> callback, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new HttpException(message), message));
    }
}
