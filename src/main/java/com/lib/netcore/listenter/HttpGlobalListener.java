package com.lib.netcore.listenter;

import android.content.Context;

import java.util.Map;

/**
 * Told of events of every request: a rejected login and failed requests.
 */
public interface HttpGlobalListener {
    void onAccountAuthFail(int code, String msg);

    void requestFail(Context context, String url, int what, String message, Map map);
}
