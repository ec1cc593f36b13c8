/*
 * Static configuration for the networking library: application context, base URL, model parser,
 * debug flag and a global listener. init must run before any token access, because HttpHeader
 * opens its SharedPreferences through getContext(). Token calls only delegate to HttpHeader.
 */
package com.lib.netcore;

import android.content.Context;

import com.lib.netcore.callback.ModelParser;
import com.lib.netcore.listenter.HttpGlobalListener;

public class Http {

    private static Context mContext;

    /**
     * Not set by init; stays null until setHttpGlobalListener is called.
     */
    private static HttpGlobalListener mListener;

    private static ModelParser mModelParser;

    private static String mBaseUrl;

    /**
     * Public and writable, so it can change after init; isDEBUG reads this same field.
     */
    public static boolean DEBUG;

    public static void init(Context context, String baseUrl, ModelParser parser, boolean debug) {
        if (context == null) {
            throw new IllegalArgumentException("context is null!");
        }
        mBaseUrl = baseUrl;
        mModelParser = parser;
        DEBUG = debug;
        // Keeping the application context rather than the caller's stops a short-lived context
        // such as an Activity from being held by this static field.
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static HttpGlobalListener getListener() {
        return mListener;
    }

    public static ModelParser getModelParser() {
        return mModelParser;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static String getToken() {
        return HttpHeader.getToken();
    }

    //清除token
    public static void cleanToken(){
        HttpHeader.clearToken();
    }

    /**
     * 设置全局监听
     */
    public static void setHttpGlobalListener(HttpGlobalListener listener) {
        mListener = listener;
    }

    public static void setBaseUrl(String baseUrl){
        mBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return mBaseUrl;
    }
}
