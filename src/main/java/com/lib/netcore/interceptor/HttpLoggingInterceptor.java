/*
 * Logs each request line before it is sent, and the status, url and elapsed time afterwards, under
 * the tag "Http".
 */
package com.lib.netcore.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and its response's code and time (debug builds add it).
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "Http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            // Rethrown after logging so the failure still reaches the caller.
            throw e;
        }
        // Nanoseconds to whole milliseconds, truncated: 123,456,789 ns gives 123 ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
