/*
 * Download callback: onResponse writes the body straight to the cache path and then reports that
 * path; a non-2xx status, a missing body, a write IOException or a transport failure goes through
 * fail instead. Every report to the listener is posted to the handler, so the listener runs on
 * that handler's thread, and onLoadComplete follows onSuccess or onFailure.
 */
package com.lib.netcore.callback;

import android.os.Handler;

import com.lib.netcore.listenter.FileRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded body to cacheFilePath and tells the listener, through handler, the path or
 * the failure.
 */
public class FileRequestCallback implements Callback<ResponseBody> {

    private final Handler mHandler;
    private final String mCacheFilePath;
    private final FileRequestListener<String> mListener;

    public FileRequestCallback(Handler handler, String cacheFilePath, FileRequestListener<String> listener) {
        mHandler = handler;
        mCacheFilePath = cacheFilePath;
        mListener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            fail(response.code(), response.message());
            return;
        }
        File file = new File(mCacheFilePath);
        File dir = file.getParentFile();
        // Creates missing parent folders, e.g. for "/cache/app/update.apk" the folder
        // "/cache/app", so FileOutputStream can create the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // IO errors report -1 and return, so onSuccess is never posted after a broken copy.
            fail(-1, e.getMessage());
            return;
        }
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onSuccess(mCacheFilePath);
                mListener.onLoadComplete();
            }
        });
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fail(-1, t != null ? t.getMessage() : "");
    }

    /**
     * With a null listener the report is dropped.
     */
    private void fail(int code, String msg) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onFailure(code, msg);
                mListener.onLoadComplete();
            }
        });
    }
}
